package com.welrezo.Model;

/**
 * A bank the driver can withdraw to; icon is a path on the image host.
 */
public class BankModel {
    /**
     * Field names are the answer's JSON keys. A renamed field stays null.
     */
    private String bank_name;
    private String icon;

    public String getBank_name() {
        return bank_name;
    }

    public String getIcon() {
        return icon;
    }
}
