package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's SystemMessageType (com.netease.nimlib.sdk.msg.constant.SystemMessageType): the kind of system message.
 */
public enum SystemMessageType {
    undefined, ApplyJoinTeam, RejectTeamApply, TeamInvite, DeclineTeamInvite, AddFriend
}
