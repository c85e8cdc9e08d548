package com.alipay.sdk.m.j;

/**
 * Stand-in for the Alipay SDK's result status (com.alipay.sdk.m.j, obfuscated name c): a status
 * code with its message, looked up by code.
 */
public enum c_2 {
    CANCELED(6001, "user canceled"),
    DOUBLE_REQUEST(5000, "duplicate request");

    private final int code;
    private final String memo;

    c_2(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    /** The message. */
    public String a() {
        return memo;
    }

    /** The status code. */
    public int b() {
        return code;
    }

    /** The status with this code; CANCELED when no status has it. */
    public static c_2 b(int code) {
        for (c_2 status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return CANCELED;
    }
}
