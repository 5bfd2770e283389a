package com.welrezo.Http;

import com.google.gson.annotations.SerializedName;

/**
 * An answer that carries a payload: the payload is {@code data.result}, which {@link ResponseFunc}
 * hands on once the code says success.
 */
public class BaseModels<T> extends BaseModel {
    @SerializedName(UrlConfig.RESPONSE_BODY)
    private Data<T> data;

    /**
     * Null when the answer has no body field; check getCode before reading it.
     */
    public Data<T> getData() {
        return data;
    }

    /**
     * The body of an answer; the payload sits under {@code result}.
     */
    public static class Data<T> {
        /**
         * Gson fills it by field name, so it must stay named result.
         */
        private T result;

        public T getResult() {
            return result;
        }
    }
}
