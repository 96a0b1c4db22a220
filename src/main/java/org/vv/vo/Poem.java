/*
 * Immutable, serializable record of a poem's text fields. id and img are stored but have no getter
 * here.
 */
package org.vv.vo;

import java.io.Serializable;

public class Poem implements Serializable {
    private final String id;
    private final String title;
    private final String author;
    private final String chaodai;
    private final String content;
    private final String desc;
    private final String img;

    public Poem(String id, String title, String author, String chaodai, String content, String desc, String img) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.chaodai = chaodai;
        this.content = content;
        this.desc = desc;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getChaodai() {
        return chaodai;
    }

    public String getContent() {
        return content;
    }

    /**
     * The translation for Html.fromHtml: its line breaks become &lt;br&gt;.
     */
    public String getFormatDesc() {
        // trim runs first, so leading and trailing line breaks vanish instead of becoming tags:
        // "\nA\nB\n" becomes "A<br>B". A null desc throws.
        return desc.trim().replace("\n", "<br>");
    }
}
