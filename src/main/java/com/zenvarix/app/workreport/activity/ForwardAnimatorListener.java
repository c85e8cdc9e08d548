package com.zenvarix.app.workreport.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The confirm button is enabled again only when the animation ends. Starting the animation changes
 * nothing.
 */
final class ForwardAnimatorListener extends AnimatorListenerAdapter {
	final ReportSelectForwardActivity activity;

	ForwardAnimatorListener(ReportSelectForwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		activity.confirmButton.setEnabled(true);
	}

	@Override
	public final void onAnimationStart(Animator animator) {
	}
}
