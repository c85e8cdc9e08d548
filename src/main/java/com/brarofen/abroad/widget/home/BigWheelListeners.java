package com.brarofen.abroad.widget.home;

import com.airbnb.lottie.LottieListener;
import com.twitter.sdk.android.core.models.n_2;

/**
 * Listeners shared by the big-wheel components: a Lottie animation that fails to load is logged and
 * the component keeps its layout.
 */
final class BigWheelListeners {

    static final LottieListener<Throwable> failureListener =
            error -> n_2.z("BigWheelComponent", String.valueOf(error.getMessage()));

    private BigWheelListeners() {
    }
}
