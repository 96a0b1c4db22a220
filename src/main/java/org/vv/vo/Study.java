/*
 * One quiz question, as DBManager.read builds it: a title, its options and the answer. getOptions
 * returns the stored array itself.
 */
package org.vv.vo;

public class Study {
    private final String title;
    private final String[] options;
    private final String answer;

    public Study(String title, String[] options, String answer) {
        this.title = title;
        this.options = options;
        this.answer = answer;
    }

    public String getTitle() {
        return title;
    }

    public String[] getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }
}
