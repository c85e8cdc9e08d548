/*
 * Declares a service that sends a named method call with a parameter map from an Activity to the
 * Flutter side and reports back through a SuccessListener; extending IProvider lets the routing
 * framework supply it as a provider.
 */
package com.sydetro.flutter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.flutter.SuccessListener;

import java.util.HashMap;

public interface NativeToFlutterService extends IProvider {

    void sendToFlutter(Activity context, String methodName, HashMap params, SuccessListener callback);
}
