/**
 * Defines a cipher contract over int, String and byte data, holding separate encryption and
 * decryption key arrays that subclasses read.
 */
public abstract class BlockEncryption {
	/**
	 * SimpleBlockEncryption indexes both arrays by byte value 0 to 255, so each needs 256 entries.
	 */
	protected byte encryptionKey[];
	protected byte decryptionKey[];

public abstract int [] encrypt(int[] plainText);
public abstract String encrypt(String plainText);
public abstract byte[] encrypt(byte[] plainText);

public abstract int [] decrypt(int[] cipher);
public abstract String decrypt(String cipher);
public abstract byte[] decrypt(byte[] cipher);

	public byte[] getEncryptionKey() {
		return encryptionKey;
	}


	public void setEncryptionKey(byte[] key) {
		this.encryptionKey = key;
	}


	public byte[] getDecryptionKey() {
		return decryptionKey;
	}


	public void setDecryptionKey(byte[] decryptionKey) {
		this.decryptionKey = decryptionKey;
	}


}
