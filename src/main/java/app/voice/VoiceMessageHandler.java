/*
 * Handles a voice push payload by parsing it, speaking the message aloud if voice reminders are
 * enabled, and reporting to the server that it was played. The payload is JSON whose "data" field
 * is itself a JSON string of MsgInfo. Empty input, an empty data field or a message that is not a
 * voice message ends the call early.
 */
package app.voice;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.MsgInfo;
import app.messaging.TtsManager;

public final class VoiceMessageHandler {
    public static void handleVoiceMessage(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        try {
            String data = JSON.parseObject(payload).getString("data");
            if (TextUtils.isEmpty(data)) {
                return;
            }
            MsgInfo msgInfo = JSON.parseObject(data, MsgInfo.class);
            if (!msgInfo.isVoiceMsg()) {
                return;
            }
            // The play status report below is sent even when voice reminders are off and nothing
            // was spoken.
            if (SessionManager.getInstance().getInitInfo().isVoiceRemindOpened()) {
                TtsManager.getInstance().speak(msgInfo.voice_message);
            }
            String messageId = msgInfo.message_id;
            // The report is enqueued asynchronously, so this method returns before the server
            // replies.
            RetrofitManager.getInstance()
                    .createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                    .updateVoicePlayStatus(
                    SessionManager.getInstance().getUsername(), messageId)
                    .enqueue(new VoicePlayStatusCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
