/*
 * Runs at app startup through androidx.startup: with a context it logs and connects the SelreVel
 * connector, and with a null context it logs an error and skips the connection. In both cases it
 * hands back the shared singleton.
 */
package com.brivirel.selrevel.initializer;

import android.content.Context;

import com.brivirel.selrevel.SelreVelConnector2;
import com.twitter.sdk.android.core.models.AppHelper;

import app.common2.SingletonHolder;
import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

public class SelreVelInitializer implements Initializer<Object> {
    @Override
    public final Object create(Context context) {
        if (context == null) {
            AppHelper.logE("a", "context is null");
        } else {
            AppHelper.logV("a", "SelreVel is initialized");
            SelreVelConnector2.getInstance().connect(context);
        }
        return SingletonHolder.getInstance();
    }

    /**
     * An empty list means this initializer waits on no other initializer.
     */
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
