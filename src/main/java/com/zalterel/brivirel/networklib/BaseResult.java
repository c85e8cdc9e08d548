package com.zalterel.brivirel.networklib;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * The backend's envelope: {"code": "...", "msg": "...", "data": ...}. Code "0" is success; data is
 * left as fastjson parsed it (JSONObject, JSONArray or a plain value) for the callback to convert.
 */
public class BaseResult implements Serializable {

    public static final String SUCCESS = "0";

    /**
     * Codes whose screens show their own dialog or retry; OblatixCallBack hands them to onFail
     * without a toast or the login redirect.
     */
    private static final String[] SPECIAL_CODES = {"-30", "-13600", "90543"};

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public boolean specialErrorCode() {
        for (String special : SPECIAL_CODES) {
            if (special.equals(code)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
