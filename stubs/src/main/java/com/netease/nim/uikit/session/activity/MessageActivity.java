package com.netease.nim.uikit.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nim.uikit.session.module.input.InputPanel;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM UI kit's conversation screens (P2PMessageActivity, TeamMessageActivity), in
 * their plainest form: the screen NimUIKit's START_SESSION intent opens. Its title is the contact's
 * or the team's name, the customization's buttons sit beside it and its actions over the input.
 * The conversation's messages are listed oldest first, newest at the bottom, each through the
 * holder the app registered for it (older ones load when the list reaches its top); a message the
 * input or an action sends goes out through MsgService and joins the list, and the messages the
 * conversation receives arrive on it. While the screen is shown its conversation is the chatting
 * one, so what arrives there is not counted unread.
 */
public class MessageActivity extends UI implements ModuleProxy {
    private static final int PAGE = 20;

    private String account;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private final List<IMMessage> items = new ArrayList<>();
    private RecyclerView listView;
    private MsgAdapter adapter;
    private InputPanel inputPanel;

    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (isThisSession(message)) {
                    adapter.add(message);
                }
            }
            scrollToBottom();
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isTheSame(message)) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stubsui_message_activity);
        account = getIntent().getStringExtra(NimUIKit.EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(NimUIKit.EXTRA_SESSION_TYPE);
        customization = (SessionCustomization) getIntent().getSerializableExtra(NimUIKit.EXTRA_CUSTOMIZATION);

        if (customization != null && customization.buttons != null) {
            LinearLayout buttons = findViewById(R.id.stubsui_session_buttons);
            for (final SessionCustomization.OptionsButton button : customization.buttons) {
                ImageView icon = new ImageView(this);
                icon.setImageResource(button.iconId);
                icon.setContentDescription(getString(R.string.tap_more));
                icon.setOnClickListener(v -> button.onClick(MessageActivity.this, v, account));
                buttons.addView(icon);
            }
        }

        listView = findViewById(R.id.recycler_msg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(listView, items);
        adapter.setOnFetchMoreListener(this::loadOlder);
        listView.setAdapter(adapter);

        List<BaseAction> actions = customization == null ? null : customization.actions;
        inputPanel = new InputPanel(new Container(this, account, sessionType, this), findViewById(android.R.id.content), actions);
        if (actions != null) {
            LinearLayout actionBar = findViewById(R.id.stubsui_session_actions);
            for (final BaseAction action : actions) {
                TextView actionView = new TextView(this);
                actionView.setText(action.getTitleId());
                actionView.setPadding(24, 12, 24, 12);
                actionView.setOnClickListener(v -> action.onClick());
                actionBar.addView(actionView);
            }
        }
        final EditText input = findViewById(R.id.editTextMessage);
        findViewById(R.id.buttonSendMessage).setOnClickListener(v -> inputPanel.onTextMessageSendButtonPressed(input.getText().toString()));

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        loadOlder();
    }

    private boolean isThisSession(IMMessage message) {
        return account.equals(message.getSessionId()) && sessionType == message.getSessionType();
    }

    /** The page of messages before the oldest listed (the newest page at first). */
    private void loadOlder() {
        IMMessage anchor = items.isEmpty() ? MessageBuilder.createEmptyMessage(account, sessionType, Long.MAX_VALUE) : items.get(0);
        final boolean first = items.isEmpty();
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (result == null || result.size() < PAGE) {
                            adapter.fetchMoreEnd(result, true);
                        } else {
                            adapter.fetchMoreComplete(result);
                        }
                        if (first) {
                            scrollToBottom();
                        }
                    }
                });
    }

    private void scrollToBottom() {
        if (!items.isEmpty()) {
            listView.scrollToPosition(items.size() - 1);
        }
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        adapter.add(msg);
        scrollToBottom();
        return true;
    }

    @Override
    public boolean shouldCollapseInputPanel() {
        return inputPanel.collapse(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title as it is now: group info may have renamed the team while the screen was behind.
        ((TextView) findViewById(R.id.tv_middle)).setText(sessionType == SessionTypeEnum.Team
                ? TeamDataCache.getInstance().getTeamName(account) : NimUserInfoCache.getInstance().getUserDisplayName(account));
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, sessionType);
    }

    /**
     * A result for an action (its index in the request code's second byte) goes to that action;
     * every result goes to the customization.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (customization != null && customization.actions != null && index >= 0 && index < customization.actions.size()) {
            customization.actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }
}
