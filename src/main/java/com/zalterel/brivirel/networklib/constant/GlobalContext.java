/*
 * Keeps the app object and a map of special error flags in static fields; setApplication must run
 * before any getter, and getApplication throws NullPointerException until it has.
 */
package com.zalterel.brivirel.networklib.constant;

import android.app.Application;

import androidx.collection.ArrayMap;

import com.zalterel.brivirel.networklib.IApp;

public class GlobalContext {

    private static IApp iApp;
    private static ArrayMap<String, Boolean> specialErrors;

    public static void setApplication(IApp iApp, ArrayMap<String, Boolean> specialErrors) {
        GlobalContext.iApp = iApp;
        GlobalContext.specialErrors = specialErrors;
    }

    public static IApp getApp() {
        return iApp;
    }

    public static Application getApplication() {
        return iApp.getRealApplication();
    }

    public static ArrayMap<String, Boolean> getSpecialErrors() {
        return specialErrors;
    }

}
