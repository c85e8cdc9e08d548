/*
 * Restarts the app. It schedules the package's launch intent through AlarmManager 150 ms ahead,
 * finishes itself, then kills the ":core", ":tools" and main processes by name.
 */
package com.zenvarix.login.debug;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION;
import android.os.Bundle;

public class ClearTaskAct extends Activity {

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent activity;
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 and this intent,
        // so the newest one is used.
        if (VERSION.SDK_INT >= 23) {
            // FLAG_IMMUTABLE exists from API 23, so older versions get FLAG_CANCEL_CURRENT alone.
            activity = PendingIntent.getActivity(this, 0, launchIntentForPackage, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            activity = PendingIntent.getActivity(this, 0, launchIntentForPackage, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(1, System.currentTimeMillis() + 150, activity);
        finish();
        // The app's own process is killed last, because killing it ends this code before any later
        // call could run.
        killProcessesByName(getPackageName() + ":core");
        killProcessesByName(getPackageName() + ":tools");
        killProcessesByName(getPackageName());
    }

    /**
     * Kills every running process whose name exactly equals the argument; a near match is not
     * killed.
     */
    private void killProcessesByName(String str) {
        int i;
        for (RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (runningAppProcessInfo.processName.equals(str)) {
                i = runningAppProcessInfo.pid;
                android.os.Process.killProcess(i);
            }
        }
    }
}
