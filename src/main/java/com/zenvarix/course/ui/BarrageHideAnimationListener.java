/*
 * When the hide animation ends, makes the front barrage view invisible. If the second view is
 * still visible, it starts the next barrage animation through the fragment, so barrageViews must
 * hold at least two views.
 */
package com.zenvarix.course.ui;

import android.view.View;
import android.view.animation.Animation;


final class BarrageHideAnimationListener implements android.view.animation.Animation.AnimationListener {
    BarrageHideAnimationListener(ChatRoomMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationEnd(Animation animation) {
        fragment.barrageViews.get(0).setVisibility(View.INVISIBLE);
        if (fragment.barrageViews.get(1).getVisibility() == View.VISIBLE) {
            ChatRoomMessageFragment.animateNextBarrage(fragment);
        }
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    final ChatRoomMessageFragment fragment;
}
