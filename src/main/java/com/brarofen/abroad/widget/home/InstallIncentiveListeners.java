package com.brarofen.abroad.widget.home;

import com.airbnb.lottie.LottieListener;
import com.twitter.sdk.android.core.models.AppHelper;

/**
 * Listeners shared by the install-incentive components: a Lottie animation that fails to load is logged and
 * the component keeps its layout.
 */
final class InstallIncentiveListeners {

    static final LottieListener<Throwable> failureListener =
            error -> AppHelper.logD("InstallIncentiveComponent", String.valueOf(error.getMessage()));

    private InstallIncentiveListeners() {
    }
}
