package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for React Native's ReactActivityDelegate (com.facebook.react.ReactActivityDelegate):
 * starts the React instance for an activity and shows its root view. The JavaScript component
 * cannot run here: the root view stays empty, while the modules are made and know the activity.
 */
public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return null;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    protected void onCreate(Bundle savedInstanceState) {
        ReactNativeHost host = getReactNativeHost();
        if (host != null) {
            host.getReactInstanceManager().createReactContextInBackground();
        }
        activity.setContentView(new FrameLayout(activity));
    }

    protected void onResume() {
        ReactNativeHost host = getReactNativeHost();
        if (host != null) {
            host.getReactInstanceManager().onHostResume(activity);
        }
    }

    protected void onPause() {
    }

    protected void onDestroy() {
        ReactNativeHost host = getReactNativeHost();
        if (host != null && host.hasInstance()) {
            host.getReactInstanceManager().onHostDestroy(activity);
        }
    }
}
