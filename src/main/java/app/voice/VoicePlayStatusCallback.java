/*
 * Receives the reply to the voice play status report, and both success and failure complete
 * without any further action.
 */
package app.voice;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class VoicePlayStatusCallback extends OblatixCallBack<JSONObject> {
    @Override
    public final void onFail(String code, String msg, JSONObject reserved) {
        JSONObject json = reserved;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject json = response;
    }
}
