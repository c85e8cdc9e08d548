/*
 * Shows a crash report screen. onCreate reads a CrashPoliceBean from the launching intent's
 * "crash_bean" extra and logs its stack trace. It then fills the text views with the exception
 * message, class, method, line, type and full trace, plus the formatted crash time, device model,
 * brand and version, and this app's version name. If the extra is absent, the layout appears with
 * no values filled.
 */
package com.zenvarix.baselib.crash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.zenvarix.baselib.AppResources;

import java.text.SimpleDateFormat;

public class CrashPoliceActivity extends Activity {
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_crash);
        // This is null when the intent has no "crash_bean" extra; the null check below then skips
        // all filling.
        CrashPoliceBean bean = getIntent().getParcelableExtra("crash_bean");
        TextView message = findViewById(AppResources.IdRes.textMessage);
        TextView className = findViewById(AppResources.IdRes.tv_className);
        TextView methodName = findViewById(AppResources.IdRes.tv_methodName);
        TextView lineNumber = findViewById(AppResources.IdRes.tv_lineNumber);
        TextView exceptionType = findViewById(AppResources.IdRes.tv_exceptionType);
        TextView fullException = findViewById(AppResources.IdRes.tv_fullException);
        TextView tvTime = findViewById(AppResources.IdRes.tv_time);
        TextView tvModel = findViewById(AppResources.IdRes.tv_model);
        TextView tvBrand = findViewById(AppResources.IdRes.tv_brand);
        TextView tvVersion = findViewById(AppResources.IdRes.tv_version);
        TextView tvAppVersion = findViewById(AppResources.IdRes.tv_app_version);
        if (bean != null) {
            Log.e("CrashPolice", Log.getStackTraceString(bean.getEx()));
            message.setText(bean.getExceptionMsg());
            className.setText(bean.getClassName());
            methodName.setText(bean.getMethodName());
            // The int is converted to text first, because TextView.setText(int) would treat it as
            // a string resource id.
            lineNumber.setText(String.valueOf(bean.getLineNumber()));
            exceptionType.setText(bean.getExceptionType());
            fullException.setText(bean.getFullException());
            tvTime.setText(dateFormat.format(bean.getTime()));
            tvModel.setText(bean.getDevice().getModel());
            tvBrand.setText(bean.getDevice().getBrand());
            tvVersion.setText(bean.getDevice().getVersion());
            tvAppVersion.setText(getAppVersionName(this));
        }
    }

    /**
     * Returns the installed package's versionName. If the lookup throws, the exception is printed
     * and "" is returned, so the screen still renders.
     */
    private static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 16384);

            if (packageInfo != null)
                return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is also the result when getPackageInfo returns null.
        return "";
    }

}
