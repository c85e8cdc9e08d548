package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UI kit's ModuleProxy (com.netease.nim.uikit.session.module.ModuleProxy):
 * what a conversation screen does for its parts.
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);

    boolean shouldCollapseInputPanel();
}
