/*
 * Immutable record of a type, a content string and its story. All three are set in the constructor
 * and only read afterwards.
 */
package org.vv.vo;

public class SZJ {
    private final String type;
    private final String content;
    private final String story;

    public SZJ(String type, String content, String story) {
        this.type = type;
        this.content = content;
        this.story = story;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getStory() {
        return story;
    }
}
