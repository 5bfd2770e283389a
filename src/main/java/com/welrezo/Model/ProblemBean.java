package com.welrezo.Model;

/**
 * A common question with its answer, shown to drivers without a registered car.
 */
public class ProblemBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
