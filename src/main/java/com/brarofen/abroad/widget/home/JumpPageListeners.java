package com.brarofen.abroad.widget.home;

import com.airbnb.lottie.LottieListener;
import com.twitter.sdk.android.core.models.AppHelper;

/**
 * Listeners shared by the jump-page components: a Lottie animation that fails to load is logged and
 * the component keeps its layout.
 */
final class JumpPageListeners {

    static final LottieListener<Throwable> failureListener =
            error -> AppHelper.logD("JumpPageComponent", String.valueOf(error.getMessage()));

    private JumpPageListeners() {
    }
}
