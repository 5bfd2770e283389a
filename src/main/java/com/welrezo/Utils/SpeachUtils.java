/*
 * Wraps one shared SpeechSynthesizer in static methods: init creates it and sets voice, speed,
 * volume and the cloud engine. The startSpeaking overloads speak text with either a caller's
 * listener or a listener that ignores every callback. init must run first; until then, or if
 * createSynthesizer returned null, startSpeaking throws NullPointerException.
 */
package com.welrezo.Utils;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class SpeachUtils {

    static SpeechSynthesizer mTts;

    /**
     * Calling init again replaces the shared synthesizer, and every later startSpeaking call uses
     * the new one.
     */
    public static void init(Context context) {
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(context, null);
// 设置参数
        if (mTts != null) {
            mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoqi");//设置发音人
            mTts.setParameter(SpeechConstant.SPEED, "70");//设置语速
            mTts.setParameter(SpeechConstant.VOLUME, "100");//设置音量，范围0~100
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD); //设置云端
        }
    }

    public static void startSpeaking(String message) {
        mTts.startSpeaking(message, mSynListener);
    }

    public static void startSpeaking(String message, SynthesizerListener listener) {
        mTts.startSpeaking(message, listener);
    }

    /**
     * This field is initialized when the class loads, so it exists before any startSpeaking call
     * even though it is declared after them.
     */
    private static SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        //开始播放
        public void onSpeakBegin() {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };
}
