package com.welrezo.Model;

/**
 * A popular car brand with its picture, a drawable resource id.
 */
public class HotCarTypeBean {
    private String name;
    /**
     * A drawable resource id, not a path. It is 0 when the key is absent.
     */
    private int imgRes;

    public String getName() {
        return name;
    }

    public int getImgRes() {
        return imgRes;
    }
}
