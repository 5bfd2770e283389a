package com.welrezo.Model;

/**
 * Login answer: the session token and the signing key that later requests use.
 */
public class LoginBean {
    private String token;
    /**
     * Token and key come from the same login, so keep them together.
     */
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
