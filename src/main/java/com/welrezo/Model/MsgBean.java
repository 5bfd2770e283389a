/*
 * Plain holder of a message's title, content and add time, exposed through getters with no
 * setters.
 */
package com.welrezo.Model;

/**
 * A message to the driver.
 */
public class MsgBean {
    private String title;
    private String content;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }
}
