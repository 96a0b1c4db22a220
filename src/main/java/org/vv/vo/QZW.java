/*
 * Immutable pair of a content string and the story that goes with it, both set once in the
 * constructor.
 */
package org.vv.vo;

public class QZW {
    private final String content;
    private final String story;

    public QZW(String content, String story) {
        this.content = content;
        this.story = story;
    }

    public String getContent() {
        return content;
    }

    public String getStory() {
        return story;
    }
}
