/*
 * Decrypts a text resource under org/vv/data/gx with the AES cipher from FileEncryptUtils. It
 * builds one QZW per line from the first two fields split on "@@". The constructor gets the cipher
 * once, and read reuses it.
 */
package org.vv.business;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import org.vv.vo.QZW;

public class QZWDataLoader {
    Cipher cipher = null;

    public QZWDataLoader() {
        try {
            cipher = FileEncryptUtils.getDecodeAESCipher();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<QZW> read(String fileName) {
        List<QZW> list = new ArrayList<>();
        // InputStreamReader decodes the decrypted bytes with the platform default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new CipherInputStream(this.getClass().getClassLoader().getResourceAsStream("org/vv/data/gx/" + fileName), cipher)));
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                // Example: "x@@y" splits into "x" and "y". Each line must contain "@@", and any
                // fields after the second are ignored.
                String[] split = line.split("@@");
                list.add(new QZW(split[0], split[1]));
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
