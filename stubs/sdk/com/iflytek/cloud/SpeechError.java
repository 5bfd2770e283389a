/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud). The real one is a cloud speech service
 * that needs the maker's servers and app id, so this synthesizer logs the text it is given and
 * reports begin and completion to its listener.
 */
package com.iflytek.cloud;

/**
 * An error of a speech session (completion reports null when there was none).
 */
public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
