package com.welrezo.Model;

/**
 * Login answer: the session token and the signing key that later requests use.
 */
public class LoginBean {
    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
