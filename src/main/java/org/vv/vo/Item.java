/*
 * Holds one question with its answer. Equality and hashing on both fields let the favourites list
 * find and remove an item that was read back from disk as a new object.
 */
package org.vv.vo;

import java.io.Serializable;
import java.util.Objects;

public class Item implements Serializable {
    private final String content;
    private final String answer;

    public Item(String content, String answer) {
        this.content = content;
        this.answer = answer;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Two items stand for the same question when content and answer match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Item)) return false;
        Item item = (Item) o;
        return Objects.equals(content, item.content) && Objects.equals(answer, item.answer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, answer);
    }
}
