/*
 * On click, navigates through the router to the "/login/enter" route from the visitor fragment's
 * activity, using a scene transition animation built from that activity.
 */
package com.zenvarix.course.ui;

import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import app.router.RouterManager;

public final class LoginClickListener implements android.view.View.OnClickListener {
    public LoginClickListener(VisitorChatRoomFragment fragment) {
        visitorFragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        RouterManager.getInstance().build("/login/enter")
                .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(visitorFragment.getActivity()))
                .navigation(visitorFragment.getActivity());
    }

    public final VisitorChatRoomFragment visitorFragment;
}
