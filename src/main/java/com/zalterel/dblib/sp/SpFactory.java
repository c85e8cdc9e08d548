/*
 * Opens MMKV stores in multi-process mode. The default store's id is the app package name plus
 * "_mmkv", computed once at class load, so AppConfigUtils must already have a context when this
 * class is first used.
 */
package com.zalterel.dblib.sp;

import com.tencent.mmkv.MMKV;

import app.config.AppConfigUtils;

public class SpFactory {

    private static final String MMKV_ID;
    private static final int VERSION = 1;

    static {
        String pkg = AppConfigUtils.getContext().getPackageName();
        MMKV_ID = pkg + "_mmkv";
    }

    public static MMKV getMMKV() {
        return getMMKVById(MMKV_ID);
    }

    public static MMKV getMMKVById(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
