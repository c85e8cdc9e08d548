/*
 * Marks the detail screen's course as a favorite once the server accepts it, and turns on the
 * favorite icon in the content fragment. Replies to a finishing activity and failures change
 * nothing.
 */
package com.zenvarix.course.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class FavoriteCallback implements OblatixCallBack.IRequestResponse {
    final ActivityCourseDetail activity;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (!this.activity.isFinishing()) {
            this.activity.courseDetail.fav = 1;
            if (this.activity.progressCallback != null) {
                // The fragment is reached through progressCallback, which must be a
                // DownloadProgressListener for this cast. With no callback, only fav is set.
                CourseContentFragment.setFavIconOn(((DownloadProgressListener) this.activity.progressCallback).owner);
            }
        }
    }

    FavoriteCallback(ActivityCourseDetail activityCourseDetail) {
        this.activity = activityCourseDetail;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
