package org.vv.business;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's data files are AES encrypted under this key (README: how the data files are made).
 */
public class FileEncryptUtils {
    private static final byte[] KEY = "vvBrainTwisterK1".getBytes();

    public static Cipher getDecodeAESCipher() throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }
}
