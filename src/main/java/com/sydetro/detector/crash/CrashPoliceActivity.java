/*
 * Displays the details of a crash passed in the launch intent under key crash_bean: message,
 * top-frame class, method and line, exception type, full trace, time, device fields and the app's
 * version name. The stored throwable is also written to the error log. With no bean in the intent,
 * every text view keeps whatever the layout gives it.
 */
package com.sydetro.detector.crash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import res.LayoutIds;
import res.ViewIds;

import java.text.SimpleDateFormat;

public class CrashPoliceActivity extends Activity {
    /**
     * Formats the bean's millisecond time; for example, 0 in a UTC+8 zone becomes 1970-01-01
     * 08:00:00.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_crash);

        Intent intent = getIntent();
        CrashPoliceBean crashBean = intent.getParcelableExtra("crash_bean");

        TextView textViewExceptionMessage = findViewById(ViewIds.textMessage);
        TextView tv_className = findViewById(ViewIds.tv_className);
        TextView tv_methodName = findViewById(ViewIds.tv_methodName);
        TextView tv_lineNumber = findViewById(ViewIds.tv_lineNumber);
        TextView tv_exceptionType = findViewById(ViewIds.tv_exceptionType);
        TextView tv_fullException = findViewById(ViewIds.tv_fullException);
        TextView tv_time = findViewById(ViewIds.tv_time);
        TextView tv_model = findViewById(ViewIds.tv_model);
        TextView tv_brand = findViewById(ViewIds.tv_brand);
        TextView tv_version = findViewById(ViewIds.tv_version);
        TextView tv_app_version = findViewById(ViewIds.tv_app_version);

        // Only a present bean fills the views; the log call and the date formatting rely on its
        // throwable and time fields.
        if (crashBean != null) {
            Log.e("CrashPolice", Log.getStackTraceString(crashBean.getEx()));
            textViewExceptionMessage.setText(crashBean.getExceptionMsg());
            tv_className.setText(crashBean.getClassName());
            tv_methodName.setText(crashBean.getMethodName());
            tv_lineNumber.setText(String.valueOf(crashBean.getLineNumber()));
            tv_exceptionType.setText(crashBean.getExceptionType());
            tv_fullException.setText(crashBean.getFullException());
            tv_time.setText(dateFormat.format(crashBean.getTime()));
            tv_model.setText(crashBean.getDevice().getModel());
            tv_brand.setText(crashBean.getDevice().getBrand());
            tv_version.setText(crashBean.getDevice().getVersion());
            // The version name stays empty if the package lookup throws or returns null; flag
            // 16384 is passed unchanged.
            String versionName = "";
            try {
                PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 16384);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_app_version.setText(versionName);
        }

    }
}
