package com.welrezo.Model;

/**
 * One line of the wallet's account log: the amount (negative for a withdrawal), what it was for
 * and when.
 */
public class FeeDetail {
    /**
     * Text, not a number. A leading minus marks a withdrawal.
     */
    private String money;
    private String desc;
    private String add_time;

    public String getMoney() {
        return money;
    }

    public String getDesc() {
        return desc;
    }

    public String getAdd_time() {
        return add_time;
    }
}
