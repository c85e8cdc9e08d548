/*
 * Acts when the user sets a rating above zero: a visitor has the bar reset to 0 and is routed to
 * the login screen with a scene transition, anyone else gets the rating dialog.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

final class VideoRatingListener implements SimpleRatingBar.OnRatingBarChangeListener {
    final CourseDetailVideoView owner;

    @Override
    public final void onRatingChanged(float rating, boolean fromUser) {
        // Zero ratings and changes not made by the user are ignored, so the setRating(0F) below
        // does not enter this branch again.
        if (rating > 0 && fromUser) {
            if (com.twitter.sdk.android.core.models.AppHelper.isVisitor()) {
                this.owner.ratingBar.setRating(0F);
                app.router.RouterManager.getInstance().build("/login/enter").withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)this.owner.context)).
                        navigation(this.owner.context);
            }
            else {
                CourseDetailVideoView.showRatingDialog(this.owner);
            }
        }
    }

    VideoRatingListener(CourseDetailVideoView owner) {
        this.owner = owner;
    }
}
