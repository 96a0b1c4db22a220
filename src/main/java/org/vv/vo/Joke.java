/*
 * Immutable pair of a name and a content string, both set once in the constructor.
 */
package org.vv.vo;

public class Joke {
    private final String name;
    private final String content;

    public Joke(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
