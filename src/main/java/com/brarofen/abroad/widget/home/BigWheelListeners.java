package com.brarofen.abroad.widget.home;

import com.airbnb.lottie.LottieListener;
import com.twitter.sdk.android.core.models.AppHelper;

/**
 * Listeners shared by the big-wheel components: a Lottie animation that fails to load is logged and
 * the component keeps its layout.
 */
final class BigWheelListeners {

    static final LottieListener<Throwable> failureListener =
            error -> AppHelper.logD("BigWheelComponent", String.valueOf(error.getMessage()));

    private BigWheelListeners() {
    }
}
