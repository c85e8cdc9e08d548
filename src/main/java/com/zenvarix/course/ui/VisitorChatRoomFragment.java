/*
 * Shows a chat-room placeholder for visitors who are not logged in: a hint with the watch count
 * and a login link handled by LoginClickListener.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseNetFragment;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

public class VisitorChatRoomFragment extends BaseNetFragment {
    private TextView loginView;
    private TextView watchNumberView;
    public static final int defaultIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root gets no layout parameters from a
        // container.
        View view = inflater.inflate(LayoutRes.fragment_visitor_chatroom, null);
        watchNumberView = view.findViewById(ViewIds.tv_watch_number);
        // Arguments are required. params_isend picks the ended or the live hint, and both format
        // params_watchnum into the text.
        if (getArguments().getBoolean("params_isend")) {
            watchNumberView.setText(getString(StringResources.unlogin_chatroom_hint_end,
                            getArguments().getInt("params_watchnum")));
        } else {
            watchNumberView.setText(getString(StringResources.unlogin_chatroom_hint,
                    getArguments().getInt("params_watchnum")));
        }
        loginView = view.findViewById(ViewIds.tv_login);
        loginView.setOnClickListener(new LoginClickListener(this));
        return view;
    }

    @Override
    protected void initImmersionBar() {

    }
}
