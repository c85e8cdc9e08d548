package com.netease.nimlib.sdk.mixpush;

/**
 * Stand-in for the NetEase IM SDK's NIMPushClient (com.netease.nimlib.sdk.mixpush.NIMPushClient): holds the handler of vendor-channel pushes.
 */
public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }

    public static MixPushMessageHandler getMixPushMessageHandler() {
        return handler;
    }
}
