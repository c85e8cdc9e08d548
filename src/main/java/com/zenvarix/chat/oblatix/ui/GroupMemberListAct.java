/*
 * Lists every member of a group read from local storage, with the member count in the title. The
 * group id comes from the "group_id" extra, the team is looked up in TeamDataCache, and the
 * members are shown through an AtSomeoneAdapter created with true. Both the back key and the left
 * title hand RESULT_OK back to the caller.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.chat.adapter.AtSomeoneAdapter;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;
import com.netease.nimlib.sdk.team.model.Team;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.ArrayList;

public final class GroupMemberListAct extends BaseActivity {
    private ArrayList<GroupMember> groupMembers;

    private AtSomeoneAdapter memberAdapter;

    private TextView leftTitle;

    private TextView middleTitle;

    private ListView memberListView;

    private String groupId;

    /**
     * Team found in TeamDataCache for groupId during onCreate; package-private.
     */
    Team team;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        groupId = intent.getStringExtra("group_id");
        team = TeamDataCache.getInstance().getTeamById(groupId);
        // A null id stops setup after logging, before setContentView, so the activity stays open
        // with no layout bound.
        if (groupId == null) {
            AppHelper.logE("k0", "groupId is null");
            return;
        }

        setContentView(LayoutRes.ezvizim_group_member_list);

        this.leftTitle = this.findViewById(IdRes.tv_left);

        this.middleTitle = this.findViewById(IdRes.tv_middle);

        GroupMemberDao mGroupDao = new GroupMemberDao();

        this.groupMembers = mGroupDao.getGroupMembers(this.groupId);
        // A null list from the DAO also ends setup early, leaving the title unset and the list
        // without an adapter.
        if (this.groupMembers == null) {
            AppHelper.logE("k0", "members is null");
            return;
        }

        // The member count fills the format string; 12 members gives str_group_members_tips
        // formatted with 12.
        this.middleTitle.setText(getString(StringIds.str_group_members_tips, this.groupMembers.size()));
        // The left title works as the back control and reports RESULT_OK, the same as
        // onBackPressed.
        this.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                GroupMemberListAct.this.setResult(Activity.RESULT_OK);
                GroupMemberListAct.this.finish();
            }
        });

        this.memberListView = this.findViewById(IdRes.im_group_member_list);
        this.memberAdapter = new AtSomeoneAdapter(this, true);
        this.memberAdapter.setMembers(this.groupMembers);
        this.memberListView.setAdapter(this.memberAdapter);
    }

    @Override
    public final void onBackPressed() {
        // setResult must come before super.onBackPressed, which finishes the activity and delivers
        // the result.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

}
