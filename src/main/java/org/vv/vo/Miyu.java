/*
 * Immutable pair of two strings, mm and md, set once in the constructor and read through getters.
 */
package org.vv.vo;

public class Miyu {
    private final String mm;
    private final String md;

    public Miyu(String mm, String md) {
        this.mm = mm;
        this.md = md;
    }

    public String getMm() {
        return mm;
    }

    public String getMd() {
        return md;
    }
}
