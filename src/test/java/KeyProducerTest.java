/*
 * Runs KeyProducer's main with "7" and the code ranges A–Z and a–z, then reads the myKey.txt it
 * writes to the working directory. It checks that there are 52 lines and that the first and third
 * characters of the lines each cover all 52 letters. The file is deleted afterwards.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

public class KeyProducerTest {

	@Test
	public void writesAPermutationOfTheRanges() throws Exception {
		File keyFile = new File("myKey.txt");
		try {
			KeyProducer.main(new String[] {"7", "65-90", "97-122"});
			List<String> lines = Files.readAllLines(keyFile.toPath());
			TreeSet<Character> expected = new TreeSet<>();
			TreeSet<Character> left = new TreeSet<>();
			TreeSet<Character> right = new TreeSet<>();
			for (char c = 'A'; c <= 'Z'; c++) {
				expected.add(c);
				// Adding 32 turns an uppercase ASCII letter into its lowercase form, for example
				// 'A' (65) into 'a' (97).
				expected.add((char) (c + 32));
			}
			for (String line : lines) {
				left.add(line.charAt(0));
				right.add(line.charAt(2));
			}
			assertEquals(52, lines.size());
			assertEquals(expected, left);
			assertEquals(expected, right);
		} finally {
			keyFile.delete();
		}
	}
}
