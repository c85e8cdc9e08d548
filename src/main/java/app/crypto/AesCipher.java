/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * uppercase hexadecimal text. Key and IV both come from embedded bytes passed through
 * Rc4Cipher.crypt and are rebuilt on every call, so encrypt and decrypt stay in step as long as
 * that transform gives the same output each time. Both transforms catch every exception and return
 * null in its place.
 */
package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    public static String encrypt(String str) {
        byte[] encrypted = null;
        try {
            byte[] keyBytes = getKey();
            // getBytes here and new String in decrypt both use the platform default charset, so
            // non-ASCII text survives a round trip only when both sides share that default.
            byte[] bytes = str.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE; decrypt passes 2, which is Cipher.DECRYPT_MODE.
            instance.init(1, secretKeySpec, new IvParameterSpec(getIv()));
            encrypted = instance.doFinal(bytes);
        } catch (Exception e) {
        }

        if (encrypted == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer(encrypted.length * 2);
        String hexDigits = "0123456789ABCDEF";
        for (byte b : encrypted) {
            // The mask removes sign extension: for b = -1, b >> 4 is -1 and & 15 gives 15, so the
            // byte is written as "FF".
            stringBuffer.append(hexDigits.charAt(b >> 4 & 15));
            stringBuffer.append(hexDigits.charAt(b & 15));
        }

        return stringBuffer.toString();
    }

    public static byte[] getKey() throws Exception {
        // 经 RC4 处理后作为 AES 密钥
        byte[] encryptedKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        return Rc4Cipher.crypt(encryptedKey);
    }

    public static String decrypt(String str) {

        try {
            byte[] keyBytes = getKey();
            // An odd-length string drops its last character, and a non-hex pair throws, which the
            // catch turns into null.
            int length = str.length() / 2;
            byte[] cipherBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int offset = i * 2;
                cipherBytes[i] = Integer.valueOf(str.substring(offset, offset + 2), 16).byteValue();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(2, secretKeySpec, new IvParameterSpec(getIv()));
            return new String(instance.doFinal(cipherBytes));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] getIv() {
        try {
            String str = "IUQSvE6r1TfFPdPEjfklLw==";
            return Rc4Cipher.crypt(Base64Util.decode(str.getBytes("UTF-8")));
        } catch (Exception e) {
            return new byte[16];
        }
    }
}
