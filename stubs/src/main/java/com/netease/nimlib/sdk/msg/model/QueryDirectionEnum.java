package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in for the NetEase IM SDK's QueryDirectionEnum (com.netease.nimlib.sdk.msg.model.QueryDirectionEnum): which way a history query runs from its anchor.
 */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
