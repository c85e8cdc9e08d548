package com.zalterel.brivirel.networklib.util;

import com.zalterel.brivirel.networklib.constant.GlobalContext;

public class ShellModuleConfigUtil {
    /**
     * Tells which app build is running by comparing the application's package name against fixed
     * names; each check is an exact match, so any other package makes both return false.
     */
    public static boolean isAbroad() {
        String pkgName = GlobalContext.getApplication().getPackageName();
        if (pkgName.equals("com.brarofen.abroad")) {
            return true;
        }
        return false;

    }

    public static boolean isChina() {
        String pkgName = GlobalContext.getApplication().getPackageName();
        if (pkgName.equals("com.hikretail.app")) {
            return true;
        }
        return false;

    }
}
