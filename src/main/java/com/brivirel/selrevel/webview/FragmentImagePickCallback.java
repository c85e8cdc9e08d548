/*
 * Receives the web page's image-picker request for a fragment. It reads the optional multi-select
 * settings from JSON, forwards them through the web AIDL, and always opens the image grid with
 * request code 100.
 */
package com.brivirel.selrevel.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivirel.selrevel.SelreVelConnector;
import com.lzy.imagepicker.ui.ImageGridActivity;

public final class FragmentImagePickCallback implements ValueCallback<String> {
    public final WebViewFragment fragment;

    public FragmentImagePickCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(String value) {
        WebViewFragment fragment = this.fragment;
        // Empty or null input skips configuration and opens the picker with whatever state the
        // AIDL side already holds.
        if (TextUtils.isEmpty(value)) {
            Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
            fragment.startActivityForResult(intent, 100);
        } else {
            try {
                // For example, {"isMultiMode":true,"maxNum":9} calls updateState(true, 9) before
                // the picker opens.
                JSONObject jsonObject = JSON.parseObject(value);
                boolean mode = jsonObject.getBooleanValue("isMultiMode");
                int maxNum = jsonObject.getIntValue("maxNum");
                SelreVelConnector.getInstance().getWebAidl(fragment.getContext()).updateState(mode, maxNum);

                Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
                fragment.startActivityForResult(intent, 100);
            } catch (Exception e) {
                Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
                fragment.startActivityForResult(intent, 100);
            }
        }
    }
}
