package com.brarofen.abroad.widget.home;

import com.airbnb.lottie.LottieListener;
import com.twitter.sdk.android.core.models.AppHelper;

/**
 * Listeners shared by the invite-friends components: a Lottie animation that fails to load is logged and
 * the component keeps its layout.
 */
final class InviteFriendsListeners {

    static final LottieListener<Throwable> failureListener =
            error -> AppHelper.logD("InviteFriendsComponent", String.valueOf(error.getMessage()));

    private InviteFriendsListeners() {
    }
}
