/*
 * Decrypts bundled class-path resources with one AES cipher and turns them into surnames or
 * surname texts. The constructor fetches the cipher once. read streams a line file through it into
 * LastName objects, and readZip streams the encrypted zip until it reaches the entry for the given
 * id. I/O failures are printed and the method returns what it has so far: a partial list or an
 * empty string.
 */
package org.vv.business;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import org.vv.vo.LastName;

/**
 * Reads the surnames (lines "id@@name" under org/vv/data/gx/) and the text of each surname, the
 * entry "id.txt" of org/vv/data/gx/bjx.zip.
 */
public class BJXDataLoader {
    /**
     * Stays null when the constructor's call to getDecodeAESCipher throws; both readers pass it on
     * as it is.
     */
    Cipher cipher = null;

    public BJXDataLoader() {
        try {
            cipher = FileEncryptUtils.getDecodeAESCipher();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<LastName> read(String fileName) {
        List<LastName> list = new ArrayList<>();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new CipherInputStream(
                getClass().getClassLoader().getResourceAsStream("org/vv/data/gx/" + fileName), cipher), StandardCharsets.UTF_8))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Each line needs an integer, then "@@", then the name: "3@@x" gives LastName(3,
                // "x"). A line without the separator, or with a non-numeric id, ends the call with
                // an unchecked exception, which the IOException handler does not catch.
                String[] split = line.split("@@");
                list.add(new LastName(Integer.parseInt(split[0]), split[1]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The text of one surname, or an empty string when the zip has no entry for it.
     */
    public String readZip(String id) {
        try (ZipInputStream zip = new ZipInputStream(new CipherInputStream(
                getClass().getClassLoader().getResourceAsStream("org/vv/data/gx/bjx.zip"), cipher))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entries are scanned in order, and for id "5" only the entry named "5.txt"
                // matches; the first match is returned.
                if (entry.getName().equals(id + ".txt")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // copy reads only to the end of the current entry, because ZipInputStream
                    // reports end of stream at each entry's end.
                    ContentUtils.copy(zip, out);
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when no entry matches or after an I/O error.
        return "";
    }
}
