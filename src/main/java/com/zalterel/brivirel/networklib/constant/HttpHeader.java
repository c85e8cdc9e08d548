/*
 * Header names and values used by the interceptors; despite the HEADER_ prefix, HEADER_CLIENT_TYPE
 * and HEADER_CUSTOM_NO are sent as values, under the names clientType and customNo.
 */
package com.zalterel.brivirel.networklib.constant;

/**
 * HTTP请求头
 */
public class HttpHeader {

    /**
     * 忽略指定错误码
     */
    public static final String HEADER_IGNORE_ERROR = "ignore-error";
    public static final String HEADER_IGNORE_ERROR_YES = "yes";

    //clientType:
    public static final String HEADER_CLIENT_TYPE = "33";

    //customNo:
    public static final String HEADER_CUSTOM_NO = "1000001";

    //ezvizpie缓存ID
    public static final String HEADER_BRIVIREL_CACHE_ID = "brivirel_cache_id_1589355264";

}
