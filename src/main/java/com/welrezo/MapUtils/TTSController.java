package com.welrezo.MapUtils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.iflytek.cloud.SpeechSynthesizer;
import com.welrezo.Utils.SpeachUtils;

/**
 * Speaks what the navigation wants said (onGetNavigationText) through {@link SpeachUtils}. Added
 * to AMapNavi as a listener by the trip screens; one instance until {@link #destroy()}.
 */
public class TTSController implements AMapNaviListener {

    /**
     * One per process. destroy clears it so the next getInstance makes a fresh controller.
     */
    private static TTSController instance;

    private final Context mContext;
    /** Set by init, cleared by destroy: only then are navigation texts spoken. */
    private boolean isReady = false;

    private TTSController(Context context) {
        // The application context is kept so this long-lived instance does not pin an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    /**
     * Makes sure the app's synthesizer exists (the Application normally made it already).
     */
    public void init() {
        // The synthesizer is made only when none exists, so repeated init calls leave the existing
        // one in place.
        if (SpeechSynthesizer.getSynthesizer() == null) {
            SpeachUtils.init(mContext);
        }
        isReady = true;
    }

    /** Cuts off what is being spoken. */
    public void stopSpeaking() {
        SpeechSynthesizer synthesizer = SpeechSynthesizer.getSynthesizer();
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * Stops speaking and ends this controller; the synthesizer itself stays, it is the app's.
     */
    public void destroy() {
        stopSpeaking();
        isReady = false;
        // This takes the same class lock as getInstance, so clearing cannot interleave with making
        // a new instance.
        synchronized (TTSController.class) {
            // An old controller destroyed late must not clear a newer instance made after it.
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        // Before init or after destroy, texts are dropped. Null or empty text is never spoken.
        if (isReady && !TextUtils.isEmpty(text)) {
            SpeachUtils.startSpeaking(text);
        }
    }

    /**
     * The remaining callbacks have nothing to do with speech and do nothing.
     */
    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }
}
