/*
 * Shows and hides a full-screen loading overlay in the given Activity: a rotating "loading" view
 * plus four logo views, each with its own animation. Each animation is loaded from resources the
 * first time it is needed, then kept and reused on later starts. Views are looked up by id on
 * every call, so the Activity's layout must contain all six ids or findViewById returns null and
 * the call throws.
 */
package com.zenvarix.course.wedgit;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import courseres.AnimRes;
import app.res8.ViewIds;

public final class LoadingAnimHelper {
    private Activity activity;
    private Animation loadingAnim;
    private Animation logoAnim1;
    private Animation logoAnim2;
    private Animation logoAnim3;
    private Animation logoAnim4;

    public LoadingAnimHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls stopLoading first, which hides the overlay and clears every running animation. The
     * overlay is then shown again and all five animations restart from their beginning, even when
     * loading was already showing.
     */
    public final void startLoading() {
        stopLoading();
        this.activity.findViewById(ViewIds.lay_loading).setVisibility(View.VISIBLE);
        // Loaded only once. The LinearInterpolator keeps the rotation at a constant speed instead
        // of the default easing.
        if (this.loadingAnim == null) {
            this.loadingAnim = AnimationUtils.loadAnimation(this.activity, AnimRes.load_rote);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            this.loadingAnim.setInterpolator(linearInterpolator);
        }
        this.activity.findViewById(ViewIds.loading).startAnimation(this.loadingAnim);
        // Each logo animation is cached separately, so the four views never share one Animation
        // object.
        if (this.logoAnim1 == null) {
            this.logoAnim1 = AnimationUtils.loadAnimation(this.activity, AnimRes.load_move1);
        }
        if (this.logoAnim2 == null) {
            this.logoAnim2 = AnimationUtils.loadAnimation(this.activity, AnimRes.load_move2);
        }
        if (this.logoAnim3 == null) {
            this.logoAnim3 = AnimationUtils.loadAnimation(this.activity, AnimRes.load_move3);
        }
        if (this.logoAnim4 == null) {
            this.logoAnim4 = AnimationUtils.loadAnimation(this.activity, AnimRes.load_move4);
        }
        this.activity.findViewById(ViewIds.logo_loading_1).startAnimation(this.logoAnim1);
        this.activity.findViewById(ViewIds.logo_loading_2).startAnimation(this.logoAnim2);
        this.activity.findViewById(ViewIds.logo_loading_3).startAnimation(this.logoAnim3);
        this.activity.findViewById(ViewIds.logo_loading_4).startAnimation(this.logoAnim4);
    }

    /**
     * Hides the overlay and clears all five animations. Clearing a view with no animation has no
     * effect, so this can run before any start.
     */
    public final void stopLoading() {
        this.activity.findViewById(ViewIds.lay_loading).setVisibility(View.GONE);
        this.activity.findViewById(ViewIds.loading).clearAnimation();
        this.activity.findViewById(ViewIds.logo_loading_1).clearAnimation();
        this.activity.findViewById(ViewIds.logo_loading_2).clearAnimation();
        this.activity.findViewById(ViewIds.logo_loading_3).clearAnimation();
        this.activity.findViewById(ViewIds.logo_loading_4).clearAnimation();
    }
}
