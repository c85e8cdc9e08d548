/*
 * Turns a user's star tap in the appraise header into a rating submission; for visitors, who are
 * sent to login, the stars then reset to zero.
 */
package com.zenvarix.course.ui;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.twitter.sdk.android.core.models.AppHelper;

final class RatingChangeListener implements SimpleRatingBar.OnRatingBarChangeListener {
    final CourseAppraiseFragment fragment;

    RatingChangeListener(CourseAppraiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(float rating, boolean fromUser) {
        // Ratings set from code and a rating of zero are ignored, so the reset to 0f does not
        // trigger another submission.
        if(rating > 0 && fromUser) {
            CourseAppraiseFragment.submitRating(fragment);
            if (AppHelper.isVisitor()) {
                fragment.ratingBar.setRating(0f);
            }
        }
    }
}
