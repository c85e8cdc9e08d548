package com.zenvarix.uicomp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Counts CountDownView down: each pulse cycle is one second, so every repeat takes one from the
 * count and tells the listener; the animation ends when the count has run out.
 */
final class CountDownAnimatorListener extends AnimatorListenerAdapter {

    final CountDownView countDownView;

    CountDownAnimatorListener(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (countDownView.currentCount > 0) {
            countDownView.currentCount--;
        }
        if (countDownView.countListener != null) {
            countDownView.countListener.onCountChanged();
        }
        countDownView.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        countDownView.invalidate();
    }
}
