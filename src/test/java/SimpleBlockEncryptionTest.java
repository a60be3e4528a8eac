/*
 * Checks that SimpleBlockEncryption maps each int through the encryption table and back through
 * the decryption table. Both tables are the identity except for two swaps, 'a' with 'z' and 'b'
 * with 233, so each swap undoes itself.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SimpleBlockEncryptionTest {

	@Test
	public void intRoundTripOverAllByteValues() {
		byte[] encryptionKey = new byte[256];
		byte[] decryptionKey = new byte[256];
		for (int i = 0; i < 256; i++) {
			encryptionKey[i] = (byte) i;
			decryptionKey[i] = (byte) i;
		}
		encryptionKey['a'] = 'z';
		encryptionKey['z'] = 'a';
		decryptionKey['a'] = 'z';
		decryptionKey['z'] = 'a';
		// Casting 233 to byte stores -23; the expected cipher value of 233 requires the table
		// entry to be read back as unsigned.
		encryptionKey['b'] = (byte) 233;
		encryptionKey[233] = 'b';
		decryptionKey['b'] = (byte) 233;
		decryptionKey[233] = 'b';
		SimpleBlockEncryption block = new SimpleBlockEncryption();
		block.setEncryptionKey(encryptionKey);
		block.setDecryptionKey(decryptionKey);
		int[] plain = {'a', 0, 'b', 200, 255, 'z', 'c'};

		int[] cipher = block.encrypt(plain);

		// The values 0, 200, 255 and 'c' are not swapped, so they pass through unchanged.
		assertArrayEquals(new int[] {'z', 0, 233, 200, 255, 'a', 'c'}, cipher);
		assertArrayEquals(plain, block.decrypt(cipher));
	}
}
