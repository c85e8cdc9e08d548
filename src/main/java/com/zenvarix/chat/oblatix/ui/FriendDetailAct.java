/*
 * Shows a one-to-one chat partner's avatar and display name and offers two click handlers:
 * clearing the P2P chat history through a single-item dialog, and opening the contact picker. The
 * partner's account arrives as the sessionID extra and is kept in sessionId, which both handlers
 * read, so they rely on onCreate having run first.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.widget.ChatHeaderView;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import com.zenvarix.dialog.SelectDialog;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.res3.ColorRes;
import chatres.IdRes;
import chatres.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;
import app.core.CommonUtils;
import app.core.ImageUtils;

public class FriendDetailAct extends BaseActivity {
    private TextView backButton;
    private TextView titleView;
    private TextView friendNameView;
    private ChatHeaderView headerView;
    private String sessionId;
    private SelectDialog clearLogDialog;
    public static final int DEFAULT_FLAG = 0;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("sessionID");
        String photoUrl = CommonUtils.getPersonAvatarUrl(sessionId, false);
        // The avatar URL is requested before the layout is inflated; the same URL is passed to the
        // header view a few steps below.
        ImageUtils.prefetchImage(photoUrl);
        setContentView(LayoutRes.friend_detail_act);
        backButton = findViewById(IdRes.tv_left);
        titleView = findViewById(IdRes.tv_middle);
        titleView.setText(StringIds.str_friend_detail_title);
        backButton.setOnClickListener(new BackClickListener(this));
        friendNameView = findViewById(IdRes.tv_friendname);
        headerView = findViewById(IdRes.sd_friend);
        // One display-name lookup feeds both the header view and the name label, so the two always
        // show the same text.
        String displayName = NimUserInfoCache.getInstance().getUserDisplayName(sessionId);
        headerView.setData(CommonUtils.getPersonAvatarUrl(sessionId, false), displayName);
        friendNameView.setText(displayName);
    }

    /**
     * The dialog is built on the first click and reused afterwards; a listener object is created
     * on every call, but only the one from the first call is handed to the dialog.
     */
    public void clearLogClicked(View v) {
        SelectDialog.OnItemSelectListener listener = new SelectDialog.OnItemSelectListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //清除消息记录
                if (position == 0) {
                    // Position 0 is the dialog's only item, the clear-all entry. Stored history is
                    // cleared first, then the message panel for this session is told to drop its
                    // rows so the screen matches storage.
                    NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, SessionTypeEnum.P2P);
                    MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
                }
            }
        };
        if (clearLogDialog == null) {
            ArrayList<String> items = new ArrayList<>();
            items.add(getString(StringIds.chat_group_clear_log_all));
            clearLogDialog = new SelectDialog(this, ResStyle.transparentFrameWindowStyle, listener, items);
            getResources().getColor(ColorRes.red);
            getResources().getColor(ColorRes.color_notification);
        }
        // No dialog is shown while the activity is finishing, so it is never attached to a window
        // that is being torn down.
        if (!isFinishing()) {
            clearLogDialog.show();
        }
    }

    public void addMemberClick(View view) {
        Intent intent = new Intent(this, ContactSelectActivity.class);
        // Passes the friend's account to ContactSelectActivity under extra_disable_selacc.
        intent.putExtra("extra_disable_selacc", sessionId);
        startActivity(intent);
    }
}
