/*
 * Lets the user pick one member of a group, not counting themselves, and returns that member to
 * the caller as an activity result. onCreate needs a non-empty "EXTRA_ID" group id, loads the
 * members through GroupMemberDao and binds them to an AtSomeoneAdapter. A tap on the list returns
 * the chosen GroupMember under "RESULET_EXTRA_DATA" with RESULT_OK, or just closes the screen.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.chat.adapter.AtSomeoneAdapter;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.ArrayList;

/**
 * Registered with ARouter so callers can open this screen by its path.
 */
@Route(path = "/chat/atsomeone")
public final class AtSomeoneAct extends BaseActivity implements View.OnClickListener {

    /**
     * Public constant, set to 0 in the static block below.
     */
    public static final int defaultValue;

    @Override
    public void onClick(final View v) {
        if (v == this.backButton) {
            this.finish();
        }
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        this.groupId = intent.getStringExtra("EXTRA_ID");
        // With no group id there is nothing to load, so the screen closes before any layout is
        // set.
        if (this.groupId == null || this.groupId.length() == 0) {
            AppHelper.logE(TAG, "mGroupId is error");
            this.finish();
            return;
        }

        setContentView(LayoutRes.ezvizat_someone_ui);

        GroupMemberDao mGroupDao = new GroupMemberDao();

        this.members = mGroupDao.getGroupMembersWithOutMyself(groupId);
        this.backButton = this.findViewById(IdRes.tv_left);

        this.titleView = this.findViewById(IdRes.tv_middle);
        this.titleView.setText(StringIds.room_at_someone);

        this.memberList = this.findViewById(IdRes.chatroom_member_lv);
        this.memberList.setOnItemClickListener(this.itemClickListener);

        this.backButton.setOnClickListener(this);

        // The adapter is attached first and then given the members; its getItem later supplies the
        // tapped member.
        this.memberAdapter = new AtSomeoneAdapter(this, false);
        this.memberList.setAdapter(this.memberAdapter);
        this.memberAdapter.setMembers(this.members);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    private ListView memberList;

    private TextView titleView;

    private TextView backButton;

    private AtSomeoneAdapter memberAdapter;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // The position indexes into the adapter's data, which is the list set in onCreate.
            GroupMember member = AtSomeoneAct.this.memberAdapter.getItem(position);
            // Only members with a non-empty im_name are returned. Otherwise setResult is never
            // called, and the caller gets RESULT_CANCELED, the Activity default.
            if (!TextUtils.isEmpty(member.im_name)) {
                Intent intent = new Intent();
                intent.putExtra("RESULET_EXTRA_DATA", member);
                AtSomeoneAct.this.setResult(Activity.RESULT_OK, intent);
                AtSomeoneAct.this.finish();
            }

            AtSomeoneAct.this.finish();
        }
    };

    private String groupId;

    private ArrayList<GroupMember> members;

    /**
     * Log tag used when the group id is missing.
     */
    private static final String TAG = AtSomeoneAct.class.getSimpleName();

    static {
        defaultValue = 0;
    }

}
