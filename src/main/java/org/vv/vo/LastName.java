/*
 * Immutable surname record: the numeric id from a data line and the name that follows it.
 */
package org.vv.vo;

public class LastName {
    private final int id;
    private final String name;

    public LastName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
