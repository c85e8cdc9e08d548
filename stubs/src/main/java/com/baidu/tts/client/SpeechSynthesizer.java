package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Baidu TTS's SpeechSynthesizer (com.baidu.tts.client.SpeechSynthesizer). There is no
 * speech engine here: speak() accepts the text, logs it as spoken and reports success (0).
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    private static final String TAG = "SpeechSynthesizer";
    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private TtsMode mode;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public int setContext(Context context) {
        this.context = context;
        return 0;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int setAudioStreamType(int streamType) {
        return 0;
    }

    public int initTts(TtsMode mode) {
        this.mode = mode;
        return 0;
    }

    public int speak(String text) {
        if (mode == null) {
            return -1;
        }
        Log.i(TAG, "spoken: " + text);
        return 0;
    }
}
