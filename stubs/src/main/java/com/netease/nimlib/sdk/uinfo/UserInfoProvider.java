package com.netease.nimlib.sdk.uinfo;

/**
 * Stand-in for the NetEase IM SDK's UserInfoProvider (com.netease.nimlib.sdk.uinfo.UserInfoProvider): gives the names and avatars of accounts.
 */
public interface UserInfoProvider {
}
