package com.zalterel.brivirel.networklib.constant;

/**
 * HTTP错误码常用
 *
 */
public class HttpCode {

    /**
     * 未授权
     */
    public static final int UNAUTHORIZED = 401;

    /**
     * 权限不足
     */
    public static final int FORBIDDEN = 403;

    /**
     * 错误的地址
     */
    public static final int NOT_FOUND = 404;

    /**
     * 请求超时
     */
    public static final int REQUEST_TIMEOUT = 408;

    /**
     * 系统异常
     */
    public static final int INTERNAL_SERVER_ERROR = 500;

    /**
     * 服务异常
     */
    public static final int BAD_GATEWAY = 502;

    /**
     * 服务不可用
     */
    public static final int SERVICE_UNAVAILABLE = 503;

    /**
     * 网关超时
     */
    public static final int GATEWAY_TIMEOUT = 504;
}
