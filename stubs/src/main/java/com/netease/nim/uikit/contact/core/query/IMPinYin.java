package com.netease.nim.uikit.contact.core.query;

import android.content.Context;

/**
 * Stand-in for the NIM UI kit's IMPinYin (com.netease.nim.uikit.contact.core.query.IMPinYin): the
 * pinyin table the contact search uses.
 */
public class IMPinYin {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean validate() {
        return initialized;
    }
}
