package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Stand-in for the NetEase IM SDK's MixPushService (com.netease.nimlib.sdk.mixpush.MixPushService): whether pushes from phone vendors' channels are on.
 */
public class MixPushService {
    private boolean enabled;

    public boolean isEnable() {
        return enabled;
    }

    public InvocationFuture<Void> enable(boolean enable) {
        enabled = enable;
        return InvocationFuture.success(null);
    }
}
