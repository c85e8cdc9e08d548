/*
 * When the show animation ends, makes the front barrage view visible and then reports the finished
 * animation to the fragment through onBarrageAnimEnd.
 */
package com.zenvarix.course.ui;

import android.view.View;
import android.view.animation.Animation;


final class BarrageShowAnimationListener implements android.view.animation.Animation.AnimationListener {
    BarrageShowAnimationListener(ChatRoomMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Visibility is set before the callback, so onBarrageAnimEnd runs with the view already
        // shown.
        fragment.barrageViews.get(0).setVisibility(View.VISIBLE);
        ChatRoomMessageFragment.onBarrageAnimEnd(fragment);
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    final ChatRoomMessageFragment fragment;
}
