package com.zalterel.brivirel.networklib.constant;

/**
 * 跳转时用到的key定义
 *
 */
public class IntentKeyConstant {

    //用户注销原因，错误码
    public static final String INTENT_LOGOUT_REASON = "intent_logout_reason";
    //hash失效时使用的key
    public static final String INTENT_HASH_TIMEOUT = "intent_hash_timeout";
}
