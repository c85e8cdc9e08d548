/*
 * Static helpers over the default MMKV store from SpFactory, used through the SharedPreferences
 * and Editor interfaces that MMKV implements, plus MMKV's own Parcelable encoding. Getters take a
 * key and an optional default, which is 0 for numbers and null for strings. getSpById opens any
 * other store by its id.
 */
package com.zalterel.dblib.sp;

import android.content.SharedPreferences;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class SpUtil {
    private SpUtil() {

    }

    /**
     * Empties the whole default store, not only the keys listed in SPConstants.
     */
    public static void clear() {
        getEditor().clear().apply();
    }

    /**
     * The class tells MMKV which type to rebuild, and it should match the type saved with
     * putParcelable.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> clzz) {
        return getMMKV().decodeParcelable(key, clzz);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0.f);
    }

    public static float getFloat(String key, float defValue) {
        return getSP().getFloat(key, defValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getSP().getInt(key, defValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    public static long getLong(String key, long defValue) {
        return getSP().getLong(key, defValue);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSP().getBoolean(key, defValue);
    }

    /**
     * getSP, getEditor and getMMKV all fetch the same default store, with MMKV serving as both
     * reader and editor.
     */
    private static SharedPreferences getSP() {
        return SpFactory.getMMKV();
    }

    private static SharedPreferences.Editor getEditor() {
        return SpFactory.getMMKV();
    }

    private static MMKV getMMKV() {
        return SpFactory.getMMKV();
    }

    public static SharedPreferences getSpById(String id) {
        return SpFactory.getMMKVById(id);
    }

    public static void putBoolean(String key, Boolean value) {
        getEditor().putBoolean(key, value);
    }

    public static void putFloat(String key, float value) {
        getEditor().putFloat(key, value);
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value);
    }

    public static void putLong(String key, long value) {
        getEditor().putLong(key, value);
    }

    /**
     * Pairs with getParcelable; values written here go through MMKV encoding rather than the
     * Editor methods.
     */
    public static void putParcelable(String key, Parcelable value) {
        getMMKV().encode(key, value);
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(key).apply();
    }

}
