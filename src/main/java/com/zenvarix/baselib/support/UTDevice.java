/*
 * Produces a device identifier string. Without phone-state permission it is a new random UUID on
 * every call. Otherwise it is either a UUID kept in app config or an ANDROID_ID hashed with
 * Md5.hashString, which falls back to a UUID stored in shared preferences.
 */
package com.zenvarix.baselib.support;

import app.util.Md5;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalterel.dblib.sp.SpUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.UUID;

import app.config.AppConfigUtils;

public final class UTDevice {

    public static String getDeviceId(Context context, boolean readPhoneState) {
        if (!readPhoneState) {
            return UUID.randomUUID().toString();
        }

        // In saved-id mode a UUID is generated on first use and returned on every later call,
        // without reading ANDROID_ID.
        if (AppConfigUtils.useSavedDeviceId()) {
            if (TextUtils.isEmpty(AppConfigUtils.getSavedDeviceId())) {
                AppConfigUtils.setSavedDeviceId(UUID.randomUUID().toString());
            }
            return AppConfigUtils.getSavedDeviceId();
        }

        Md5 m = new Md5();

        String android_id = null;
        try {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            AppHelper.logW("UTDevice", "secure.getString failed");
            e.printStackTrace();
        }

        // An empty id and this one fixed value are both treated as unusable. The replacement UUID
        // is stored, so later calls hash the same value and return the same id.
        if (TextUtils.isEmpty(android_id) || "9774d56d682e549c".equals(android_id)) {//异常情况
            if (!TextUtils.isEmpty(SpUtil.getString("sp_android_random_uuid"))) {
                android_id = SpUtil.getString("sp_android_random_uuid");
            } else {
                android_id = UUID.randomUUID().toString();
                SpUtil.putString("sp_android_random_uuid", android_id);
            }
        }

        String rtNum = m.hashString(android_id);
        return rtNum;
    }


    public static class GetUuidException extends Exception {

    }

}
