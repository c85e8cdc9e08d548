package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's ResponseCode (com.netease.nimlib.sdk.ResponseCode): the result codes of calls.
 */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_ENONEXIST = 404;
    int RES_EXCEPTION = 1000;
}
