/*
 * Receives the web page's image-picker request for the activity. It logs the raw value, pushes the
 * multi-select settings from the JSON through the web AIDL, and opens the image grid with request
 * code 100 on every path.
 */
package com.brivirel.selrevel.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivirel.selrevel.SelreVelConnector;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.twitter.sdk.android.core.models.AppHelper;

public final class ImagePickCallback implements ValueCallback<String> {
    public final ActivityWeb activity;

    public ImagePickCallback(ActivityWeb activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(String value) {
        ActivityWeb activity = this.activity;
        AppHelper.logD("ActivityWeb", value);
        // With empty input, no state is sent, so the picker uses the last settings the AIDL side
        // holds.
        if (TextUtils.isEmpty(value)) {
            Intent intent = new Intent(activity, ImageGridActivity.class);
            activity.startActivityForResult(intent, 100);
        } else {
            try {
                JSONObject jsonObject = JSON.parseObject(value);
                // A non-null object sends its own settings. For example,
                // {"isMultiMode":false,"maxNum":3} calls updateState(false, 3).
                if(jsonObject != null) {
                    boolean mode = jsonObject.getBooleanValue("isMultiMode");
                    int maxNum = jsonObject.getIntValue("maxNum");
                    SelreVelConnector.getInstance().getWebAidl(activity.getBaseContext()).updateState(mode, maxNum);

                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    activity.startActivityForResult(intent, 100);
                } else {
                    // When the parse gives no object, the state is reset to single selection with
                    // a maximum of one instead of keeping the earlier settings.
                    SelreVelConnector.getInstance().getWebAidl(activity.getBaseContext()).updateState(false, 1);

                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    activity.startActivityForResult(intent, 100);
                }
            } catch (Exception e) {
                Intent intent = new Intent(activity, ImageGridActivity.class);
                activity.startActivityForResult(intent, 100);
            }
        }
    }
}
