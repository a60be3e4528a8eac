/*
 * Tests CBC with a shift-by-5 substitution over codes 0–127, a text of 14 characters and
 * 4-character blocks, so the last block holds only 2 characters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CBCTest {

	@Test
	public void stringRoundTripWithAShortLastBlock() {
		byte[] encryptionKey = new byte[256];
		byte[] decryptionKey = new byte[256];
		for (int i = 0; i < 128; i++) {
			encryptionKey[i] = (byte) ((i + 5) % 128);
			// The decryption table is the inverse of the encryption table: for example 'a' (97)
			// encrypts to 102, and decryptionKey[102] gives 97 back.
			decryptionKey[(i + 5) % 128] = (byte) i;
		}
		CBC cbc = new CBC();
		cbc.setKeys(encryptionKey, decryptionKey);
		cbc.setIV("QWERTY");
		cbc.setBlockSize(4);
		String text = "attack at dawn";

		String cipher = cbc.encrypt(text);

		assertEquals(text.length(), cipher.length());
		assertNotEquals(text, cipher);
		assertEquals(text, cbc.decrypt(cipher));
	}
}
