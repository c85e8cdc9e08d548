package com.reactnativecommunity.viewpager;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for React Native's RNCViewPagerPackage
 * (com.reactnativecommunity.viewpager.RNCViewPagerPackage): the pager view of React Native's
 * community packages. Its native pager serves JavaScript screens, which cannot run here, so the
 * stand-in has no modules or views.
 */
public class RNCViewPagerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
