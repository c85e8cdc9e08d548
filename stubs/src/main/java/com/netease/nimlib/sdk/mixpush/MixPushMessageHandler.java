package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

/**
 * Stand-in for the NetEase IM SDK's MixPushMessageHandler (com.netease.nimlib.sdk.mixpush.MixPushMessageHandler): handles a tap on a vendor-channel push.
 */
import java.util.Map;

public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
