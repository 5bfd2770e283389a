/*
 * Unchecked exception that keeps a numeric error code beside its message, read back through
 * getErrcode.
 */
package com.welrezo.Http;

public class ApiException extends RuntimeException {

    private int errcode;

    public ApiException(String detailMessage, int errcode) {
        super(detailMessage);
        this.errcode = errcode;
    }

    public int getErrcode(){
        return this.errcode;
    }

}
