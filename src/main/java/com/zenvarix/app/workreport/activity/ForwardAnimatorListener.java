package com.zenvarix.app.workreport.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The selected-users header is tappable again only when the animation ends. Starting the animation changes
 * nothing.
 */
final class ForwardAnimatorListener extends AnimatorListenerAdapter {
	final ReportSelectForwardActivity activity;

	ForwardAnimatorListener(ReportSelectForwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		activity.selectedNameText.setEnabled(true);
	}

	@Override
	public final void onAnimationStart(Animator animator) {
	}
}
