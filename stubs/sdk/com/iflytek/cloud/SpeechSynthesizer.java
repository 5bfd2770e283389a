/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud). The real one is a cloud speech service
 * that needs the maker's servers and app id, so this synthesizer logs the text it is given and
 * reports begin and completion to its listener.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The text-to-speech engine, one per process. Speaking logs the text (tag "SpeechSynthesizer") and
 * reports onSpeakBegin and then onCompleted(null) to the listener through the main thread;
 * stopping drops the reports not yet made. Parameters are taken but change nothing here.
 */
public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    /** The engine, made on first call. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    /** The engine made by createSynthesizer, or null. */
    public static synchronized SpeechSynthesizer getSynthesizer() {
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Speaks text (logs it); 0 when the session started. */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        Log.i(TAG, "speak: " + text);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSpeakBegin();
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        });
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }
}
