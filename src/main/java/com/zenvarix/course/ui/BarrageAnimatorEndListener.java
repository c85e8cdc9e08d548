/*
 * Runs when a barrage animation ends. It notifies the fragment, removes the front view from
 * barrageViews and moves it down at once by the chat_room_barrage_move dimension. It then appends
 * the view to the end of the queue, which rotates the views, and shows one pending message if
 * there is one.
 */
package com.zenvarix.course.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.zenvarix.chat.oblatix.widget.ChatRoomBarrageView;

import app.res8.DimenAndFontIds;

final class BarrageAnimatorEndListener implements android.animation.Animator.AnimatorListener {
    BarrageAnimatorEndListener(ChatRoomMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.animation.Animator$AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Called before the view is taken, even when the fragment is detached.
        ChatRoomMessageFragment.onBarrageAnimEnd(fragment);
        ChatRoomBarrageView barrageView =
                fragment.barrageViews.pop();
        com.twitter.sdk.android.core.models.AppHelper.logD("ChatRoomMessageFragment",
                (new StringBuilder("popedA.getTranslationY:"))
                        .append(barrageView.getTranslationY())
                        .toString());
        // When the fragment is detached or has no context, the popped view is not offered back and
        // pending messages stay queued.
        if (!fragment.isDetached() && fragment.getContext() != null) {
            float[] arrayOfFloat = new float[2];
            arrayOfFloat[0] = barrageView.getTranslationY();
            arrayOfFloat[1] =
                    barrageView.getTranslationY()
                            + (float)fragment.getResources().getDimensionPixelSize(DimenAndFontIds.chat_room_barrage_move);
            animator = ObjectAnimator.ofFloat(
                    barrageView, "translationY", arrayOfFloat
            );
            // Zero duration applies the offset at once, with no visible motion.
            animator.setDuration(0L);
            animator.start();
            fragment.barrageViews.offer(barrageView);
            // One pending message is shown per animation end, so a backlog is drained one barrage
            // at a time.
            if (fragment.pendingMessages.size() > 0) {
                fragment.showBarrage(
                        fragment.pendingMessages.pop()
                );
                return;
            }
        }
    }

    @Override  // android.animation.Animator$AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override  // android.animation.Animator$AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    final ChatRoomMessageFragment fragment;
}
