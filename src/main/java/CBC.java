/*
 * Chains blocks in cipher-block-chaining style around a substitution cipher: each plaintext block
 * is XORed with the IV or the previous cipher block and then encrypted, and decryption XORs each
 * decrypted block with the preceding cipher block. setKeys must run before any encrypt or decrypt,
 * because the delegate's key arrays start null.
 */
import java.util.Arrays;

public class CBC  extends BlockEncryptionSchema{

	/**
	 * Every block passes through this delegate, which receives its tables only through setKeys.
	 */
	BlockEncryption blockEncryption = new SimpleBlockEncryption();
	
	@Override
	public String encrypt(String plainText) {
		String[] blocks = splitEqually(plainText, blockSize);
		String [] afterXOR = new String[blocks.length];
		String[] cipher = new String[blocks.length];
		String previousBlock;
		// The IV needs at least as many characters as a block, since charAt(j) reads it at every
		// position.
		previousBlock = IV;
		for (int i=0;i<blocks.length;i++){
			afterXOR[i] = "";
			for(int j=0;j<blocks[i].length();j++){
				// A short last block is XORed only over its own length, so the String cipher text
				// is as long as the plain text.
				afterXOR[i] = afterXOR[i] + (char)(previousBlock.charAt(j)^blocks[i].charAt(j));				
			}
			String encryptedBlock = blockEncryption.encrypt(afterXOR[i]);
			previousBlock = encryptedBlock;
			cipher[i] = encryptedBlock; 
		}
		String retString = "";
		for (int i=0;i<cipher.length;i++){
			retString = retString + cipher[i];
		}
		return retString;
	}

	@Override
	public byte[] encrypt(byte[] plainText) {
		byte[][] blocks = splitEqually(plainText, blockSize);
		byte [] afterXOR = new byte[blockSize];
		byte[][] cipher = new byte[blocks.length][blockSize];
		byte[] previousBlock;
		// The default-charset bytes of the IV must number at least blockSize, as every block here
		// is padded to full length.
		previousBlock = IV.getBytes();
		for (int i=0;i<blocks.length;i++){
			//init afterXOR to zeros:
			for(int k=0;k<afterXOR.length;k++){
				afterXOR[k] = 0;
			}
			for(int j=0;j<blocks[i].length;j++){
				afterXOR[j] = (byte) (previousBlock[j]^blocks[i][j]);				
			}
			// afterXOR is one buffer reused for every block, but the delegate returns a new array,
			// so cipher[i] does not share it.
			byte[] encryptedBlock = blockEncryption.encrypt(afterXOR);
			previousBlock = encryptedBlock;
			cipher[i] = encryptedBlock; 
		}
		// Output length is a multiple of blockSize, e.g. 23 input bytes with blockSize 10 give 30
		// cipher bytes.
		byte[] retCipher = new byte[blocks.length*blockSize];
		int index = 0;
		for (int i=0;i<cipher.length;i++){
			for(int j=0;j<cipher[i].length;j++){
			 retCipher[index++] = cipher[i][j]; 
			}
		}
		return retCipher;
	}

	
	@Override
	public  byte[] decrypt(byte[] cipher) {
		byte[][] blocks = splitEqually(cipher, blockSize);
		byte[][] plainText = new byte[blocks.length][blockSize];
		
		byte[] feedBack = IV.getBytes();
		
		for (int i=0;i<blocks.length;i++){
			byte[] decryptedBlock = blockEncryption.decrypt(blocks[i]);

			//xor with feedBack:
			for(int j=0;j<blocks[i].length;j++){
					plainText[i][j] = (byte)(feedBack[j]^decryptedBlock[j]);				
			}
			//change feedback to the original cipher block (not the decrypted one)
			feedBack = blocks[i];
		}
		byte[] retPlainText = new byte[blocks.length*blockSize];
		int index = 0;

		for (int i=0;i<plainText.length;i++){
			for(int j=0;j<plainText[i].length;j++){
			 retPlainText[index++] = plainText[i][j]; 
			}
		}
		//the zeros that filled the last block are not part of the plain text
		while (index > 0 && index > retPlainText.length-blockSize+1 && retPlainText[index-1] == 0){
			index--;
		}
		return Arrays.copyOf(retPlainText, index);
	}

	
	@Override
		public  String decrypt(String cipher) {
			String[] blocks = splitEqually(cipher, blockSize);
			String[] plainText = new String[blocks.length];
			String feedBack;
			
			feedBack = IV;
			for (int i=0;i<blocks.length;i++){
				String decryptedBlock = blockEncryption.decrypt(blocks[i]);
				plainText[i] = "";
				for(int j=0;j<blocks[i].length();j++){
					plainText[i] = plainText[i] + (char)(feedBack.charAt(j)^decryptedBlock.charAt(j));				
				}
				feedBack = blocks[i];
			}
			String retString = "";
			for (int i=0;i<plainText.length;i++){
				retString = retString + plainText[i];
			}
			return retString;
		}

	public void setKeys(byte []encryptionKey,byte []decryptionKey ){
	  this.blockEncryption.setEncryptionKey(encryptionKey);
	  this.blockEncryption.setDecryptionKey(decryptionKey);
	}
	
	
		

}
