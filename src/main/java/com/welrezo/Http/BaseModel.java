package com.welrezo.Http;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every server answer has: a result code ({@link UrlConfig#RESPONSE_SUCCESS} when
 * the call succeeded) and a message for the driver.
 */
public class BaseModel {
    @SerializedName(UrlConfig.RESPONSE_CODE)
    private int code;
    @SerializedName(UrlConfig.RESPONSE_MSG)
    private String msg;

    /**
     * 0 when the answer has no code field, since Gson then leaves the int at its default.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
