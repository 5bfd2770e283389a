package com.welrezo.Model;

/**
 * A car colour: its name and its "#RRGGBB" value.
 */
public class ColorBean {
    private String colorName;
    /**
     * This holds text, not a resource id, though the name ends in Res.
     */
    private String colorRes;

    public String getColorName() {
        return colorName;
    }

    public String getColorRes() {
        return colorRes;
    }
}
