package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Stand-in for React Native's ViewManager (com.facebook.react.uimanager.ViewManager): makes the
 * native views of one JavaScript component.
 */
public abstract class ViewManager<T extends View> {
    public abstract String getName();

    public abstract T createViewInstance(ReactApplicationContext context);
}
