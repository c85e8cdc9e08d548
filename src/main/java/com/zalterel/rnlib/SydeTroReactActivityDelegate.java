/*
 * Passes the hosting activity's intent extras to the JS app as its launch options and takes the
 * shared host from RNManager. The extras are captured before super.onCreate, because the base
 * onCreate starts the app and asks getLaunchOptions for them at that point.
 */
package com.zalterel.rnlib;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;

public class SydeTroReactActivityDelegate extends ReactActivityDelegate {

    private final Activity mActivity;

    private Bundle bundle;

    public SydeTroReactActivityDelegate(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bundle = mActivity.getIntent().getExtras();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Bundle getLaunchOptions() {
        return bundle;
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        return RNManager.getReactNativeHost();
    }

}
