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

import java.util.HashMap;
import java.util.Map;

/**
 * The text-to-speech engine, one per process until {@link #destroy()}. Speaking logs the text
 * (tag "SpeechSynthesizer") and reports onSpeakBegin and then onCompleted(null) to the listener
 * through the main thread; stopping drops the reports not yet made.
 */
public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private int pending;

    private SpeechSynthesizer() {
    }

    /** The engine, made on first call; listener (may be null) is told it is ready. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        if (listener != null) {
            instance.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return instance;
    }

    /** The engine made by createSynthesizer, or null. */
    public static synchronized SpeechSynthesizer getSynthesizer() {
        return instance;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /** Speaks text (logs it); 0 when the session started. */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        Log.i(TAG, "speak: " + text);
        pending++;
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
                pending--;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        });
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        pending = 0;
    }

    public boolean isSpeaking() {
        return pending > 0;
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }
}
