/*
 * Handles the response to a single category fetch started by onFirstLevelSelected. It records the
 * fetch time used for throttling and renders the data only if that category is still selected. It
 * also caches the JSON under the category number for later cache hits. Failures are only logged.
 */
package com.zenvarix.course.ui;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.util3.AppUtils;
import app.util.DateFormats;

final class CateListByIdCallback implements OblatixCallBack.IRequestResponse {
    final AllCourseFragment fragment;

        CateListByIdCallback(AllCourseFragment fragment, String cateNo, int position) {
            this.fragment = fragment;
            this.cateNo = cateNo;
            this.position = position;
        }

        public void onSuccess(Object obj) {
            JSONObject json = (JSONObject) obj;
            // Null data or a detached fragment stops here, so no timestamp or cache is written.
            if (json == null || fragment.isDetached() || fragment.getActivity() == null) {
                return;
            }
            fragment.cateNoTimestamps.put(cateNo, DateFormats.currentTimestamp());
            // A response for a category the user has moved away from is still cached but is not
            // drawn over the current selection.
            if (fragment.selectedCateNo.equals(cateNo)) {
                fragment.renderSecondLevel(json, position, fragment.hasThreeLevels);
            }
            AppUtils.saveAbroadCourse(json.toJSONString(), cateNo);
        }

        public void onFail(String str, String str2, Object obj) {
            JSONObject json = (JSONObject) obj;
            Log.e(">>>>>>>>>", str + str2);
        }
        final String cateNo;
        final int position;
    }
