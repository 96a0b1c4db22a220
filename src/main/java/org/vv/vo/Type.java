/*
 * Serializable id and name of a category, taken from a type element of catelog.xml by
 * DBManager.getTypes.
 */
package org.vv.vo;

import java.io.Serializable;

public class Type implements Serializable {
    private final String id;
    private final String name;

    public Type(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
