/*
 * Base for block cipher modes: holds a key, an IV string and a block size, and supplies helpers
 * that cut byte or String input into blocks that a subclass then processes one by one.
 */
import java.util.ArrayList;
import java.util.List;

public abstract class BlockEncryptionSchema {
	String key[] = null;
	String IV = null;
	/**
	 * Used when setBlockSize is never called; it must be positive, since both splitters divide by
	 * it.
	 */
	int blockSize = 10;
	
	
	
	public void setKey(String [] newKey){
		key = newKey;
	}
	
	public String[] getKey(){
		return key;
	}
	
	public String getIV() {
		return IV;
	}

	public void setIV(String IV) {
		this.IV = IV;
	}


	public int getBlockSize() {
		return blockSize;
	}



	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}


public abstract String encrypt(String plainText);
public abstract byte [] encrypt(byte[] plainText);


public abstract byte[] decrypt(byte[] cipher);
public abstract String decrypt(String cipher);

public static byte[][] splitEqually(byte[] plainText, int blockSize) {
		// Ceiling division: 23 bytes with blockSize 10 give (23+9)/10 = 3 blocks, the last holding
		// 3 bytes and 7 zeros because new arrays start zeroed; empty input gives no blocks.
		int blockNum = (plainText.length + blockSize - 1)/blockSize;
		byte [][] retBlocks = new byte[blockNum][blockSize];
		for (int i=0;i<plainText.length;i++) {
			retBlocks[i/blockSize][i%blockSize] = plainText[i];
		}
		return retBlocks;
	}
 
public static String [] splitEqually(String text, int size) {
		// Give the list the right capacity to start with.
		List<String> ret = new ArrayList<String>((text.length() + size - 1) / size);
	 
		  // Unlike the byte version, the last piece is not padded: "abcdefg" with size 3 gives
		  // "abc", "def", "g".
		  for (int start = 0; start < text.length(); start += size) {
		    ret.add(text.substring(start, Math.min(text.length(), start + size)));
		  }
		  String [] retString = new String[ret.size()];
		  retString =  ret.toArray(retString);
		  return retString;
		}
		


}
