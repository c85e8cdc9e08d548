package app.voice;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

/**
 * Callback for the voice play-status report that VoiceMessageHandler sends.
 */
final class VoicePlayStatusCallback extends OblatixCallBack {
    @Override
    public final void onFail(String code, String msg, Object reserved) {
        JSONObject json = (JSONObject) reserved;
    }

    @Override
    public final void onSuccess(Object response) {
        JSONObject json = (JSONObject) response;
    }
}
