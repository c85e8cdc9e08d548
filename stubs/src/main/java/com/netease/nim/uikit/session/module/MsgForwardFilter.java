package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UI kit's MsgForwardFilter
 * (com.netease.nim.uikit.session.module.MsgForwardFilter): says which messages may not be
 * forwarded.
 */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
