package com.welrezo.Model;

/**
 * One line of the wallet's account log: the amount (negative for a withdrawal), what it was for
 * and when.
 */
public class FeeDetail {
    private String money;
    private String desc;
    private String add_time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
