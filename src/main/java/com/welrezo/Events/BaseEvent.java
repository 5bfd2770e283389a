package com.welrezo.Events;

/**
 * An EventBus message: its text and, where given, its kind.
 */
public class BaseEvent {

    private String msg;
    private int type;

    /**
     * Without a type the kind stays 0.
     */
    public BaseEvent(String msg) {
        this.msg = msg;
    }

    public BaseEvent(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
