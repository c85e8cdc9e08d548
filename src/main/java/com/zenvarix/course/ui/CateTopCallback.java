/*
 * Handles the top-category response. It caches the JSON under catId, which onCreateView reads on
 * the next open, then renders it through renderCateData. Failures are only logged.
 */
package com.zenvarix.course.ui;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.util3.AppUtils;

final class CateTopCallback implements OblatixCallBack.IRequestResponse {
        CateTopCallback(AllCourseFragment fragment) {
            this.fragment = fragment;
        }

        public void onSuccess(Object obj) {
            JSONObject json = (JSONObject) obj;
            if (json == null || fragment.isDetached() || fragment.getActivity() == null) {
                return;
            }
            // The cache is written before rendering, so it is stored even if renderCateData
            // ignores the data.
            AppUtils.saveAbroadCourse(json.toJSONString(), fragment.catId);
            fragment.renderCateData(json);
        }

        public void onFail(String str, String str2, Object obj) {
            final JSONObject json = (JSONObject) obj ;
            Log.e(">>>>>>>>>", str + str2);
        }

        final AllCourseFragment fragment;
    }
