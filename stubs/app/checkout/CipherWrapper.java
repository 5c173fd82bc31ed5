// Stand-in for the checkout SDK's payload cipher: AES/CBC/PKCS5Padding with key = IV; the key is the first 16 hex chars of the secret's MD5 (the SDK is served by no registry).
package app.checkout;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    public byte[] iv;

    public CipherWrapper(int kind) {
    }

    public void setPadding(int padding) {
    }

    public void setMode(int mode) {
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public String encodeKey(String secret) throws CryptoException, NoSuchAlgorithmException {
        if (secret == null) {
            throw new CryptoException("no secret");
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(secret.getBytes())) {
            hex.append(String.format("%02x", b));
        }
        return hex.substring(0, 16);
    }

    public byte[] encrypt(byte[] data) throws CipherException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(iv, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CipherException(String.valueOf(e));
        }
    }
}
