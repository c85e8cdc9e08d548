package com.analytics.agent;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics agent (com.analytics.agent.AnalyticsAgent): page views are written to
 * android.util.Log instead of being sent to an analytics service.
 */
public class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getName());
    }
}
