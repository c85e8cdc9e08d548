package com.brivirel.message;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * A tap on a vendor-channel push: the push's payload goes to the push router as the local
 * notifications do (PushMsgRouterAct, extra "extra_msg_data"). Without a payload the SDK opens the
 * launcher itself.
 */
final class MixPushClickHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        if (payload == null || payload.isEmpty()) {
            return false;
        }
        Intent intent = new Intent("com.zenvarix.activity.PushMsgRouterAct");
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_msg_data", JSON.toJSONString(payload));
        context.startActivity(intent);
        return true;
    }
}
