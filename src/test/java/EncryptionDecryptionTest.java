/*
 * Runs EncryptionDecryption's main as a command-line tool on files in a temporary folder. The
 * first test encrypts and then decrypts each text using a key file, an IV file and block size 10.
 * It expects the outputs name.cipher and name.plain.txt. The second test passes a key path that
 * does not exist and expects a failing exit status and no cipher file.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncryptionDecryptionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void decryptGivesTheInputFileBack() throws Exception {
		File key = folder.newFile("key.txt");
		// Each key line pairs two characters, and every pair appears in both directions, so the
		// mapping undoes itself; the last two lines swap space and underscore.
		Files.writeString(key.toPath(), "a q\nq a\nb z\nz b\nT .\n. T\n  _\n_  ");
		File iv = folder.newFile("iv.txt");
		Files.writeString(iv.toPath(), "ABCDEFGHIJKLMNOPQRST\n");
		// The lengths are 41, 42 and 1, so no text fills a whole number of 10-character blocks and
		// each one ends with a short block.
		String[] texts = {"The quick brown fox jumps over a lazy dog", "The quick brown fox jumps over a lazy dog.", "a"};
		for (int i = 0; i < texts.length; i++) {
			File input = folder.newFile("secret" + i + ".txt");
			Files.writeString(input.toPath(), texts[i]);

			EncryptionDecryption.main(new String[] {"Encrypt", input.getPath(), key.getPath(), iv.getPath(), "10"});
			File cipher = new File(folder.getRoot(), "secret" + i + ".cipher");
			EncryptionDecryption.main(new String[] {"Decrypt", cipher.getPath(), key.getPath(), iv.getPath(), "10"});

			// The cipher is padded to whole blocks even though none of the plain lengths is a
			// multiple of 10.
			assertEquals(0, cipher.length() % 10);
			assertArrayEquals(Files.readAllBytes(input.toPath()),
					Files.readAllBytes(new File(folder.getRoot(), "secret" + i + ".plain.txt").toPath()));
		}
	}

	@Test
	public void missingKeyFileStopsWithoutOutput() throws Exception {
		File input = folder.newFile("secret.txt");
		Files.writeString(input.toPath(), "The quick brown fox");
		File iv = folder.newFile("iv.txt");
		Files.writeString(iv.toPath(), "ABCDEFGHIJ\n");
		// Starting a child JVM with this test's classpath lets the test check the tool's exit
		// status; inheritIO shows the tool's output in the test log.
		Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"EncryptionDecryption", "Encrypt", input.getPath(), folder.getRoot() + "/missing.txt", iv.getPath(), "10").inheritIO().start();

		assertNotEquals(0, run.waitFor());
		assertFalse(new File(folder.getRoot(), "secret.cipher").exists());
	}
}
