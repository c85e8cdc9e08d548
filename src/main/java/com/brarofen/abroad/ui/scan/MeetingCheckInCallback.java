/*
 * Handles the meeting check-in request made from the scan screen. A success opens the check-in
 * page with the parsed meeting info and finishes the scanner, while a failure waits 2.5 seconds
 * and lets MeetingRetryTask resume scanning.
 */
package com.brarofen.abroad.ui.scan;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.model.PromotionMeetingInfo;
import com.brarofen.abroad.ui.PromotionMettingCheckInAct;

final class MeetingCheckInCallback implements OblatixCallBack.IRequestResponse {
    final AbroadScanActivity activity;

    @Override
    public final void onFail(String code, String msg, Object obj) {
        JSONObject response = (JSONObject) obj;
        // Posting through a view of the activity runs the retry on the main thread after 2500 ms.
        activity.selectPhotoView.postDelayed(new MeetingRetryTask(this), 2500);
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        // A null body or an activity already finishing does nothing, and scanning is not resumed
        // here.
        if (response != null && !activity.isFinishing()) {
            PromotionMeetingInfo meetingInfo = JSON.toJavaObject(response, PromotionMeetingInfo.class);
            Intent intent = new Intent(activity, PromotionMettingCheckInAct.class);
            intent.putExtra("extra_meetinginfo", meetingInfo);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    MeetingCheckInCallback(AbroadScanActivity abroadScanActivity) {
        activity = abroadScanActivity;
    }
}
