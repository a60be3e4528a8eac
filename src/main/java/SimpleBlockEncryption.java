/**
 * Substitutes each byte, int or character through the inherited encryptionKey table and maps back
 * through decryptionKey; it works symbol by symbol, so output length always equals input length.
 */
public class SimpleBlockEncryption extends BlockEncryption{

	@Override
	public String encrypt(String toEncrypt) {
		String cipher = "";
		for (int i=0;i<toEncrypt.length();i++){
			// The char value itself is the index, so characters must be below the table length.
			Integer translation = (int) encryptionKey[toEncrypt.charAt(i)];
			if (translation == null){
				cipher = cipher + toEncrypt.charAt(i);
			} else {
				cipher = cipher+(char)(int)translation;
			}
		}
		return cipher;
	}
	@Override
	public String decrypt(String toDecrypt) {
		String plainText = "";
		for (int i=0;i<toDecrypt.length();i++){
			Integer translation = (int)decryptionKey[toDecrypt.charAt(i)];
			if (translation == null){
				plainText = plainText + toDecrypt.charAt(i);
			} else {
				plainText = plainText+(char)(int)translation;
			}
		}
		return plainText;
	}
	@Override
	public byte[] encrypt(byte[] plainText) {
		byte [] cipher = new byte[plainText.length];
		for(int i=0;i<plainText.length;i++){
			try {
			// (256+b)%256 turns a signed byte into an index 0..255, e.g. -1 becomes 255 while 65
			// stays 65.
			cipher[i] = encryptionKey[(256+plainText[i])%256];
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return cipher;
	}
	@Override
	public byte[] decrypt(byte[] cipher) {
		byte [] plainText = new byte[cipher.length];
		for(int i=0;i<cipher.length;i++){
			plainText[i] = decryptionKey[(256+cipher[i])%256];
		}
		return plainText;
	}
	@Override
	public int[] encrypt(int[] toEncrypt) {
		int [] cipher = new int[toEncrypt.length];
		for(int i=0;i<toEncrypt.length;i++){
			// The same shift keeps the returned values in 0..255, e.g. a table byte of -56 gives
			// 200.
			cipher[i] = (256+encryptionKey[toEncrypt[i]])%256;
		}
		return cipher;
	}
	@Override
	public int[] decrypt(int[] toDecrypt) {
		int [] plainText = new int[toDecrypt.length];
		for(int i=0;i<toDecrypt.length;i++){
			plainText[i] = (256+decryptionKey[toDecrypt[i]])%256;
		}
		return plainText;
	}

}
