package com.zenvarix.util;

import com.alibaba.android.arouter.facade.Postcard;

import app.router.RouterManager;

/**
 * Shorthand for RouterManager.getInstance().build(path).
 */
public final class RouterUtil {

    private RouterUtil() {
    }

    public static Postcard build(String path) {
        return RouterManager.getInstance().build(path);
    }
}
