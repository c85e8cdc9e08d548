package com.baidu.tts.client;

/**
 * Stand-in for Baidu TTS's TtsMode (com.baidu.tts.client.TtsMode).
 */
public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
