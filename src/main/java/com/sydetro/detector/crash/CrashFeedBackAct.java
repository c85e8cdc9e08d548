/*
 * Shows a feedback form after repeated startup crashes. It sends the typed phone and WeChat
 * handles, plus device make, model, Android release and app version code, as a mail through the
 * network service. Opening the screen sets the feedback flag, so CrashHandler stops redirecting
 * here. The second button opens the system app-details page for this package. The request result
 * goes to FeedbackCallback, which closes the progress dialog and, on success, ends the process.
 */
package com.sydetro.detector.crash;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;

import res.LayoutIds;
import res.ViewIds;

import java.util.Objects;

public class CrashFeedBackAct extends Activity implements View.OnClickListener {
    private EditText phoneInput;
    private EditText wechatInput;
    private TextView submitView;
    private TextView clearCacheView;


    @Override
    public void onClick(View v) {
        if (v == clearCacheView) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);

        } else if (v == submitView) {
            StringBuilder builder = new StringBuilder();
            builder.append("手机号：").append(phoneInput.getText().toString().trim()).append("\n");
            builder.append("微信号：").append(wechatInput.getText().toString().trim()).append("\n");
            builder.append("厂家:").append(Build.MANUFACTURER).append("\n");
            builder.append("手机型号:").append(Build.MODEL).append("\n");
            builder.append("Android版本:").append(Build.VERSION.RELEASE).append("\n");
            builder.append("版本号:");
            try {
                // Flag value 16384 is passed as is. If the lookup throws or returns null, the
                // version code is written as 0, so the body ends with a number line either way.
                PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 16384);
                int code = 0;
                if (packageInfo != null) {
                    code = packageInfo.versionCode;
                }
                builder.append(code);
            } catch (Exception e) {
                e.printStackTrace();
                builder.append(0);
            }
            builder.append("\n");

            // Touching outside does not dismiss the dialog; FeedbackCallback closes it when the
            // request finishes.
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("反馈中");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            BaseJavaService baseServer = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
            baseServer.sendEmail("crash-feedback@mail.example,support-team@mail.example", "启动闪退反馈", builder.toString(), false)
                    .enqueue(new FeedbackCallback(this, dialog));
        }
    }


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This creates the handler singleton if it did not exist yet, which fixes its start time
        // at this moment. The stored flag is then set, so a later streak of startup crashes goes
        // to the default handler instead of reopening this screen.
        Objects.requireNonNull(CrashHandler.getInstance());
        SpUtil.putBoolean("sp_start_cash_feedback_tag0", true);

        setContentView(LayoutIds.activity_crash_feedback);
        phoneInput = findViewById(ViewIds.edt_tel);
        wechatInput = findViewById(ViewIds.edt_wechat);
        submitView = findViewById(ViewIds.tv_submit);
        submitView.setOnClickListener(this);
        clearCacheView = findViewById(ViewIds.tv_clear_cache);
        clearCacheView.setOnClickListener(this);
    }
}
