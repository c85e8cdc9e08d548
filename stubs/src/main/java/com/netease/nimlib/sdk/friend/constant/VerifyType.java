package com.netease.nimlib.sdk.friend.constant;

/**
 * Stand-in for the NetEase IM SDK's VerifyType (com.netease.nimlib.sdk.friend.constant.VerifyType): how a friend request is made.
 */
public enum VerifyType {
    DIRECT_ADD, VERIFY_REQUEST
}
