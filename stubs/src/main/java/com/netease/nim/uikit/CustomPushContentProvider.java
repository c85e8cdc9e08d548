package com.netease.nim.uikit;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Stand-in for the NIM UI kit's CustomPushContentProvider
 * (com.netease.nim.uikit.CustomPushContentProvider): gives the push text and payload of a message
 * the app sends.
 */
public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}
