package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in for the NetEase IM SDK's TeamMessageNotifyTypeEnum (com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum): which team messages notify the user.
 */
public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}
