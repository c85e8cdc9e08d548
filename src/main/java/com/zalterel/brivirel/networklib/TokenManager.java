/*
 * Keeps the session ssid and two tokens in volatile static fields for reads, and separately
 * persists them through SpUtil under fixed keys. The save methods write only the stored copy and
 * the set methods change only the in-memory copy, so a caller that needs both must call each.
 * getString reads a stored value back by key, and removeAllToken clears both copies.
 */
package com.zalterel.brivirel.networklib;

import com.zalterel.dblib.sp.SpUtil;

/**
 * token管理类
 */
public class TokenManager {
    /**
     * All state is static, so the single instance only groups the methods.
     */
    private static TokenManager instance = null;
    private static volatile String ssid = "";
    private static volatile String shortToken = "";
    private static volatile String longToken = "";

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    private TokenManager() {
    }

    public void removeAllToken(){
        SpUtil.remove("pref_share_token");
        SpUtil.remove("pref_share_hash");
        SpUtil.remove("pref_share_ssid");
        ssid = "";
        shortToken = "";
        longToken = "";
    }

    /**
     * 字符串保存
     *
     * @param key 保存的key
     * @param str 保存的value
     */
    private void putString(String key, String str) {
        SpUtil.putString(key, str);
    }

    /**
     * 字符串获取
     *
     * @param key 获取的key
     * @return 相应key的字符串值
     */
    public String getString(String key) {
        // Passes an empty default, so a missing key reads as an empty string rather than null.
        return SpUtil.getString(key, "");
    }


    /**
     * 长Token
     */
    public String getLongToken() {
        return longToken;
    }

    /**
     * 保存长token
     */
    public void saveLongToken(String longToken) {
        // The long token is stored under pref_share_hash. removeAllToken deletes the same three
        // keys these save methods write.
        putString("pref_share_hash", longToken);
    }

    /**
     * 短Token
     */
    public String getShortToken() {
        return shortToken;
    }

    /**
     * SSID
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * 保存SSID
     */
    public void saveSSID(String ssid) {
        putString("pref_share_ssid", ssid);
    }

    /**
     * 保存短Token
     */
    public void saveShortToken(String shortToken) {
        putString("pref_share_token", shortToken);
    }

    public void setLongToken(String longToken){
        this.longToken = longToken;
    }

    public void setShortToken(String shortToken){
        this.shortToken = shortToken;
    }

    public void setSsid(String ssid){
        this.ssid = ssid;
    }





}
