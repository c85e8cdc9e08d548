/*
 * Handles a successful remove-from-my-courses reply by clearing the favorite state in a
 * CourseContentFragment and its host activity. Unlike adding, it shows no toast.
 */
package com.zenvarix.course.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class RemoveFromMyCourseCallback implements OblatixCallBack.IRequestResponse {
    final CourseContentFragment owner;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A detached fragment ignores the reply, and failures are ignored too.
        if (!this.owner.isDetached()) {
            this.owner.isFavorite = false;
            CourseContentFragment.setFavIconOff(this.owner);
            // The activity is updated only when the fragment has one, after the fragment flag and
            // the icon.
            if (CourseContentFragment.getCourseActivity(this.owner) != null) {
                CourseContentFragment.getCourseActivity(this.owner).setFavorite(false);
            }
        }
    }

    RemoveFromMyCourseCallback(CourseContentFragment courseContentFragment) {
        this.owner = courseContentFragment;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
