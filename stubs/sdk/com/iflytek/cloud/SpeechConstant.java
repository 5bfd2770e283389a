/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud). The real one is a cloud speech service
 * that needs the maker's servers and app id, so this synthesizer logs the text it is given and
 * reports begin and completion to its listener.
 */
package com.iflytek.cloud;

/**
 * Parameter names and values of the synthesizer.
 */
public class SpeechConstant {

    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String VOLUME = "volume";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
}
