/*
 * Command-line driver for CBC: it reads the input file as bytes, builds substitution tables from a
 * key file, takes the IV from the first line of another file, then encrypts or decrypts with the
 * given block size and writes the result beside the input. Read failures end the process with exit
 * code -3, while write failures are only printed.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class EncryptionDecryption {

	public static void main(String []args)
	{
		System.out.println("CBC encryption/Decryption");
		//========================================================
		//getting parameters from the command line
		//=========================================================
		if (args.length != 5){
			System.out.println("This program requires five parameters in order to run!\n [Operation][Input file Path] [Key][IV]\n" +
					"Operation={Encrypt, Decrypt}\n" +
					"Input file path = the path to the input file you want to either erncrypt or decrypt\n" +
					"Key = the key file (contains the key)\n"+
					"IV = the IV file (contains the IV)\n" +
					"blockSize = block size ,e.g., 1,2,...");
			System.exit(-1);
		}
		
		String operation = args[0];
		String inputFilePath = args[1];
		String keyInputFilePath =args[2];
		String IVInputFile = args[3];
		// Kept when args[4] is not an integer: the exception is printed and the run goes on with
		// 10.
		int blockSize = 10;
		
		try {
			blockSize = Integer.parseInt(args[4]);
			  } catch (NumberFormatException e) {
			    e.printStackTrace();
			  }
		// A wrong argument count has already exited with -1; an unknown operation exits with -2,
		// and names match ignoring case.
		if ((operation.equalsIgnoreCase("Encrypt") == false) && (operation.equalsIgnoreCase("Decrypt") == false) )
		{
			System.out.println("Operation should be either Encrypt or Decrypt");
			System.exit(-2);
		}
		
		// One slot per unsigned byte value; readKey fills both arrays in place before CBC receives
		// them.
		byte[] encryptionKey = new byte[256];
		byte[] decryptionKey = new byte[256];
		
		String IV = "";
		//now read input, key tables and IV from files


		byte[] inputBytes = readInputFile(inputFilePath);
		
		readKey(keyInputFilePath,encryptionKey,decryptionKey);
		
		IV = readIV(IVInputFile);
		
		//Perform encryption / decryption task
		CBC cbc = new CBC();
		cbc.setBlockSize(blockSize);
		cbc.setIV(IV);
		cbc.setKeys(encryptionKey,decryptionKey);
		byte[] operationResults = null;
		String outputFilePath = null;
		if (operation.equalsIgnoreCase("Encrypt")){
		 operationResults = cbc.encrypt(inputBytes);
			// "msg.txt" is written as "msg.cipher"; decrypting "msg.cipher" then writes
			// "msg.plain.txt".
			outputFilePath = writeFile(operationResults,inputFilePath,"cipher");
		}
		
		if (operation.equalsIgnoreCase("Decrypt")){
		  operationResults = cbc.decrypt(inputBytes);
			outputFilePath = writeFile(operationResults,inputFilePath,"plain.txt");
		}
		
		// The operation plus "ion" forms the noun, e.g. "Encrypt" becomes "encryption".
		System.out.println("Finished the "+operation.toLowerCase()+"ion task.\n"+
		                   "The output was saved to: "+outputFilePath);

	}

	private static String readIV(String ivInputFile) {
		  String iv = "";
		    BufferedReader reader;
			try {
				reader = new BufferedReader( new FileReader (ivInputFile));
				  // Only the first line is used; an empty file makes readLine return null, so the
				  // IV is null.
				  iv = reader.readLine();
				  reader.close();

			} catch (IOException x) {
			    System.err.format("IOException: %s%n", x);
			    System.exit(-3);
			}
		return iv;
	}

	private static byte[] readInputFile(String inputFilePath) {
		byte[] fileArray = null;
		try {
			fileArray = getBytesFromFile(new File(inputFilePath));
			
		}
		catch(Exception e){
			System.out.println(e.toString());
			System.exit(-3);
		}
		return fileArray;
	}
	
	private static String writeFile(byte[] fileByteArray,String outputFilePath, String ext){
		// Without a dot, lastIndexOf gives -1 and substring(0, 0) is empty, so the output path is
		// just ext, e.g. "cipher" in the working directory.
		int indexOfExtension = outputFilePath.lastIndexOf(".");
		outputFilePath = outputFilePath.substring(0, indexOfExtension+1)+ext;
		 FileOutputStream fos;
		try {
			fos = new FileOutputStream(outputFilePath);
		
			fos.write(fileByteArray);
			fos.close();
		}catch(FileNotFoundException ex)
        {
            System.out.println("FileNotFoundException : " + ex);
        }
        catch(IOException ioe)
        {
            System.out.println("IOException : " + ioe);
        }
		return outputFilePath;
	}

	
	private static void readKey(String keyInputFilePath, byte[] encryptionKey,byte[] decryptionKey) {
		// Starts as the identity mapping, so bytes not named in the key file map to themselves.
		for(int i=0;i<256;i++){
			encryptionKey[i] = (byte)i;
			decryptionKey[i] = (byte)i;
		}
		  
		    BufferedReader reader;
			try {
				reader = new BufferedReader( new FileReader (keyInputFilePath));
				  String line = null;
				  while ((line = reader.readLine()) != null) {
				    // Each line reads "a b": the first character maps to the third on encryption
				    // and back on decryption; a line shorter than three characters throws
				    // StringIndexOutOfBoundsException, which the IOException handler does not
				    // catch.
				    String[] keyLine = {line.substring(0, 1), line.substring(2)};
				    // Characters index the 256-entry arrays directly, so key file characters must
				    // be below 256.
				    encryptionKey[keyLine[0].charAt(0)] = (byte)keyLine[1].charAt(0);
				    decryptionKey[keyLine[1].charAt(0)] = (byte)keyLine[0].charAt(0);
				  }
				  reader.close();
			} catch (IOException x) {
			    System.err.format("IOException: %s%n", x);
			    System.exit(-3);
			}
	}
	
	
	public static byte[] getBytesFromFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);

        // Get the size of the file
        long length = file.length();

        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];

        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than asked, so the loop resumes at offset until the array is
        // full or read returns -1 at end of stream.
        while (offset < bytes.length
               && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
            offset += numRead;
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            // Reached only when the stream ended before file.length() bytes arrived.
            throw new IOException("Could not completely read file "+file.getName());
        }

        // Close the input stream and return bytes
        is.close();
        return bytes;
    }
	
}
