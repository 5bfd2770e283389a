/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud). The real one is a cloud speech service
 * that needs the maker's servers and app id, so this synthesizer logs the text it is given and
 * reports begin and completion to its listener.
 */
package com.iflytek.cloud;

/**
 * Told when a synthesizer is ready (the app passes none, so this stand-in tells nothing).
 */
public interface InitListener {
}
