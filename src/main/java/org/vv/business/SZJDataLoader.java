/*
 * Decrypts a text resource under org/vv/data/gx and builds one SZJ per line from three
 * "@@"-separated fields. getNames reduces the list that read returns to its distinct types, and
 * getListByType filters it down to one type. The cipher is obtained once in the constructor.
 */
package org.vv.business;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import org.vv.vo.SZJ;

public class SZJDataLoader {

    Cipher cipher = null;

    public SZJDataLoader() {
        try {
            cipher = FileEncryptUtils.getDecodeAESCipher();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<SZJ> read(String fileName) {
        List<SZJ> list = new ArrayList<>();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new CipherInputStream(this.getClass().getClassLoader().getResourceAsStream("org/vv/data/gx/" + fileName), cipher)));
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                String[] split = line.split("@@");
                // Each line needs at least three "@@"-separated fields; any extra fields are
                // ignored.
                list.add(new SZJ(split[0], split[1], split[2]));
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }



    public List<String> getNames(List<SZJ> szjList) {
        List<String> nameList = new ArrayList<>();
        for (SZJ item : szjList) {
            // Keeps types in first-seen order. Example: types A, B, A give [A, B]. contains is a
            // linear scan, so cost grows with items times distinct types.
            if (!nameList.contains(item.getType())){
                nameList.add(item.getType());
            }
        }
        return nameList;
    }

    public List<SZJ> getListByType(List<SZJ> szjList, String type){
        List<SZJ> retList = new ArrayList<>();
        for (SZJ item : szjList) {
            // The match is exact and case-sensitive. A null type argument matches no item.
            if (item.getType().equals(type)){
                retList.add(item);
            }
        }
        return retList;
    }
}
