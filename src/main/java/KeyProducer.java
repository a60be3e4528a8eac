/*
 * Writes a random substitution key to myKey.txt in the "a b" line format the encryption driver
 * reads, pairing source and destination characters drawn from the value ranges given on the
 * command line.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.Vector;

public class KeyProducer {
	
	public static void main(String []args){
		System.out.println("Symmetric Key Producer\n--------------------------------------------");
		//========================================================
		//getting parameters from the command line
		//=========================================================
		if (args.length < 2){
			System.out.println("This program requires at least two parameters in order to run!\n [seed : Integer][start range-end range] [...]\n" +
					"Example:\nKeyProducer 7 65-90 97-122");
			System.exit(-1);
		}
		int rangeNum = args.length;
		Vector<Integer> keySrcCandidates = new Vector<>();
		Vector<Integer> keyDestCandidates = new Vector<>();

		int seed = Integer.parseInt(args[0]);
		Random rand = new SecureRandom();
		// the user seed only supplements the secure generator's own seed
		rand.setSeed(seed*System.currentTimeMillis());
		
		// Each argument after the seed is "start-end", inclusive at both ends; "65-90" adds 26
		// values to each list.
		for(int i=1;i<rangeNum;i++){
			int start = Integer.parseInt(args[i].split("-")[0]);
			int end = Integer.parseInt(args[i].split("-")[1]);
			for(int j=start;j<=end;j++){
				keySrcCandidates.add(j);
				keyDestCandidates.add(j);
			}
		}

		//Random shuffle of keys:
		
		//key table:
		try {
			FileOutputStream fos = new FileOutputStream("myKey.txt");

			while (keySrcCandidates.size()>0){

				// Each list loses one random entry per line, so every entry is used once as a
				// source and once as a destination; since both lists hold the same values, the
				// lines form a one-to-one mapping when ranges do not overlap.
				String s = ""+(char)keySrcCandidates.remove(rand.nextInt(keySrcCandidates.size())).intValue()+" "+(char)keyDestCandidates.remove(rand.nextInt(keyDestCandidates.size())).intValue();
				// No newline follows the last pair.
				if (keySrcCandidates.size()>0)
					s = s + "\n";
				fos.write(s.getBytes(), 0, s.length());
				
			}
			fos.close();
			
		}catch(IOException ex){
			System.err.format("IOException: %s%n", ex);
		}
		
		System.out.print("ok");
	}

}
