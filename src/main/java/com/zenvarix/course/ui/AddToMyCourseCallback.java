/*
 * Handles the reply to an add-to-my-courses request made from a CourseContentFragment. On success
 * it marks the course as a favorite in the fragment and in its host activity, and then shows a
 * toast. A failure changes nothing.
 */
package com.zenvarix.course.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res8.StringResources;

final class AddToMyCourseCallback implements OblatixCallBack.IRequestResponse {
    final CourseContentFragment owner;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A detached fragment gets no update, so a reply that arrives after the screen has gone is
        // dropped.
        if (!this.owner.isDetached()) {
            this.owner.isFavorite = true;
            CourseContentFragment.setFavIconOn(this.owner);
            if (CourseContentFragment.getCourseActivity(this.owner) != null) {
                CourseContentFragment.getCourseActivity(this.owner).setFavorite(true);
            }
            this.owner.showToastRes(StringResources.str_course_addtome_toast, false);
        }
    }

    AddToMyCourseCallback(CourseContentFragment courseContentFragment) {
        this.owner = courseContentFragment;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
