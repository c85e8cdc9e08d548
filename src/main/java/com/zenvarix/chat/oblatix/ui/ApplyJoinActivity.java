/*
 * Shows a searched group passed in the "groupinfo" extra and lets the user either open its team
 * chat, when already a member, or send a join request with an editable reason. onCreate picks
 * between those two states from user_status. ApplyJoinClickListener reads groupInfo, groupId and
 * reasonInput from here, and onJoinComplete then switches the page to a pending state.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.CommonUtils;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import app.util.DensityUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.model.SearchGroupInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.NimUIKit;

public final class ApplyJoinActivity extends GroupJoinBaseAct {
    /**
     * Set from groupInfo.group_id in onCreate; both startTeamChat and the join request use it.
     */
    String groupId = "";
    SearchGroupInfo groupInfo;
    private Button applyButton;
    private TextView backText;
    private TextView titleText;
    InputEditText reasonInput;
    private TextView groupNameText;
    private TextView applyReasonHintText;
    private TextView inputReasonText;
    private SimpleDraweeView groupHead;
    private TextView joinStatusText;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupinfo");
        // Without the parcelable there is nothing to show, so the activity closes before any
        // layout is set.
        if (groupInfo == null) {
            finish();
            return;
        }

        this.groupId = this.groupInfo.group_id;
        this.setContentView(LayoutRes.ezvizim_apply_joingroup_act);
        ((LinearLayout) findViewById(IdRes.lay_searchbar)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(IdRes.lay_title)).setVisibility(View.VISIBLE);
        backText = findViewById(IdRes.tv_left);
        titleText = findViewById(IdRes.tv_middle);
        titleText.setText(StringIds.scan_result_group_title);
        applyButton = findViewById(IdRes.btn_applyjoin);
        applyButton.setVisibility(View.GONE);
        joinStatusText = findViewById(IdRes.tv_join_status);
        groupHead = findViewById(IdRes.im_searched_group_head);
        groupNameText = findViewById(IdRes.tv_search_groupname);
        reasonInput = findViewById(IdRes.et_applyreason);
        inputReasonText = findViewById(IdRes.tv_inputreason);
        applyReasonHintText = findViewById(IdRes.tv_applyreason_hint);
        // Pre-fills the reason from a resource formatted with the user's own nickname, cut to its
        // first 80 characters; a 95-character result keeps characters 0 through 79.
        String group = getString(StringIds.chat_apply_reason_edit_default, SessionManager.getInstance().getInitInfo().ytxNickname);
        if (group.length() > 80) {
            group = group.substring(0, 80);
        }
        reasonInput.setText(group);
        // Places the cursor after the last character so typing appends to the default text.
        reasonInput.setSelection(group.length());
        groupHead.setImageURI(CommonUtils.getGroupAvatarUrl(groupId));
        groupNameText.setText(groupInfo.group_name);
        groupNameText.setPadding(0, 0, 0, 0);

        // Status 1 is treated as already joined: the button opens the chat and the reason inputs
        // are hidden.
        if (groupInfo.user_status == 1) {
            applyButton.setVisibility(View.VISIBLE);
            applyButton.setText(StringIds.apply_beginchat);
            joinStatusText.setText(StringIds.search_hasjoined);
            joinStatusText.setVisibility(View.VISIBLE);
            // measure(0, 0) uses unspecified specs, so the label's natural width is known before
            // layout; the group name gets that width plus 10 dp of right padding so it does not
            // run under the label.
            joinStatusText.measure(0, 0);
            int measuredWidth = joinStatusText.getMeasuredWidth();
            groupNameText.setPadding(0, 0, DensityUtil.dpToPx(this, 10F) + measuredWidth, 0);
            inputReasonText.setVisibility(View.GONE);
            applyReasonHintText.setVisibility(View.GONE);
            reasonInput.setVisibility(View.GONE);
        } else {
            applyButton.setText(StringIds.apply_joinin);
            applyButton.setVisibility(View.VISIBLE);
            joinStatusText.setVisibility(View.GONE);
        }

        backText.setOnClickListener(new BackClickListener3(this));
        applyButton.setOnClickListener(new ApplyJoinClickListener(this));
    }

    /**
     * Puts the page in the waiting state: the button and reason editor are hidden, the status
     * label shows the pending text, and the name padding is recomputed as in onCreate.
     */
    @Override
    public final void onJoinComplete() {
        inputReasonText.setVisibility(View.VISIBLE);
        reasonInput.setVisibility(View.GONE);
        inputReasonText.setText(null);
        applyButton.setVisibility(View.GONE);
        joinStatusText.setText(StringIds.apply_status_waite);
        joinStatusText.setVisibility(View.VISIBLE);
        joinStatusText.measure(0, 0);
        int measuredWidth = joinStatusText.getMeasuredWidth();
        groupNameText.setPadding(0, 0, DensityUtil.dpToPx(this, 10F) + measuredWidth, 0);
        applyReasonHintText.setVisibility(View.GONE);
    }

    /**
     * Opens the group's team session; static so the click listener can call it with the activity.
     */
    static void startTeamChat(ApplyJoinActivity activity) {
        NimUIKit.startTeamSession(activity, activity.groupId);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
