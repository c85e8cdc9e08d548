package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in for the NetEase IM SDK's MsgDeleteSelfOption (com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption): options of deleting a message for oneself.
 */
public class MsgDeleteSelfOption {
}
