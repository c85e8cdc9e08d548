/*
 * Shows a member found by a QR scan and lets the user add them, either to an existing group or as
 * the first member of a new group. onCreate reads the member and the mode from the intent, fills
 * the avatar, nickname and shop line, and chooses between the add button and the joined tip.
 * Tapping add sends addOneGroupUser or createGroup, and a nested callback handles each reply by
 * writing members to the local IM database and updating the shared views. Back posts a
 * RefreshEvent only after a member was added to an existing group here.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.model.GroupMemberList;
import com.zenvarix.chat.thirdpart.session.SessionHelper;
import com.zenvarix.event.RefreshEvent;
import com.zenvarix.model.SearchMemberInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.ezvizdb.IMDBManager;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.core.CommonUtils;
import res.IdRes;
import res.LayoutRes;
import app.res3.StringIds;

import java.util.ArrayList;
import java.util.List;

public final class SearchedMemberInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView backButton;
    private TextView titleView;
    private Button addButton;
    private SimpleDraweeView avatarView;
    private TextView nickView;
    private TextView companyView;
    private TextView joinedTip;
    /**
     * Required: onCreate finishes at once when the extra is missing.
     */
    private SearchMemberInfo searchedMember;
    /**
     * Set by AddOneMemberCallback on success and read by onBackPressed.
     */
    private boolean joined = false;
    /**
     * Target group for addOneGroupUser; the create-group path does not use it.
     */
    private String groupId;
    /**
     * Id of the group made by createGroup, filled from that request's reply.
     */
    private String resultGroupId;
    /**
     * Set from the extra_create_group flag; it switches the add button to creating a new group.
     */
    private boolean createGroup = false;
    /**
     * Account already chosen for the new group; read only in create mode.
     */
    private String disabledAccount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchedMember = getIntent().getParcelableExtra("searchedmember");
        // Returns before setContentView, so no views are bound and nothing else runs.
        if (searchedMember == null) {
            finish();
            return;
        }
        createGroup = getIntent().getBooleanExtra("extra_create_group", false);
        groupId = getIntent().getStringExtra("group_id");
        if (createGroup) {
            disabledAccount = getIntent().getStringExtra("extra_disable_selacc");
        }
        setContentView(LayoutRes.ezvizim_searched_memberinfo_act);
        backButton = findViewById(IdRes.tv_left);
        titleView = findViewById(IdRes.tv_middle);
        titleView.setText(StringIds.scan_result_member_title);
        joinedTip = findViewById(IdRes.tv_hasjoined);
        addButton = findViewById(IdRes.btn_addmember);
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        avatarView = findViewById(IdRes.im_searched_head);
        nickView = findViewById(IdRes.im_searched_nick);
        companyView = findViewById(IdRes.tv_companyname);
        // The avatar is built from user_name, while the add requests send im_name; these are
        // separate fields of the member.
        avatarView.setImageURI(CommonUtils.getPersonAvatarUrl(searchedMember.user_name, false));
        nickView.setText(searchedMember.nick_name);
        if (TextUtils.isEmpty(searchedMember.shop_name)) {
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift.
            companyView.setVisibility(View.INVISIBLE);
        } else {
            companyView.setVisibility(View.VISIBLE);
            companyView.setText(getString(StringIds.im_systemmsg_company, searchedMember.shop_name));
        }
        if (createGroup) {
            // Compares the session username with the member's user_name, so the session must have
            // a username here.
            final boolean isSelf = SessionManager.getInstance().getUsername().equals(searchedMember.user_name);
            boolean disableUser = false;//是否在已选列表
            // A null or empty disabledAccount leaves disableUser false; otherwise it is compared
            // with im_name, not user_name.
            if (!TextUtils.isEmpty(disabledAccount)) {
                disableUser = disabledAccount.equals(searchedMember.im_name);
            }
            //若是自己或在已选列表，都隐藏掉
            if (isSelf || disableUser) {
                // Neither the button nor the tip shows, and the join check below is skipped.
                addButton.setVisibility(View.GONE);
                joinedTip.setVisibility(View.GONE);
                return;
            }
        }
        //0-未加入，其他-已加入
        if (searchedMember.join == 0) {
            // Example: join 0 shows the add button; join 1, or any other value, shows the joined
            // tip.
            addButton.setVisibility(View.VISIBLE);
            joinedTip.setVisibility(View.GONE);
        } else {
            joinedTip.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            if (createGroup) {
                // The new group's member list is the scanned account, followed by the already
                // chosen account when one is set.
                List<String> accountList = new ArrayList<String>();
                accountList.add(searchedMember.im_name);
                if (!TextUtils.isEmpty(disabledAccount)) {
                    accountList.add(disabledAccount);
                }
                String[] accounts = accountList.toArray(new String[0]);
                // FastJSON turns the array into a JSON array string such as ["a","b"].
                String accountJson = JSON.toJSONString(accounts);
                doNetRequest(RetrofitManager.getInstance().
                        createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).
                        createGroup(SessionManager.getInstance().getYtxAccount(), accountJson),
                        StringIds.im_add_processing, false,
                        new AddGroupMemberCallback(SearchedMemberInfoActivity.this));
            } else {
                // Adds the scanned im_name to groupId, passing the current IM account and the
                // literal "initiative".
                doNetRequest(RetrofitManager.getInstance().
                        createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).
                        addOneGroupUser(groupId, searchedMember.im_name, SessionManager.getInstance().
                                getYtxAccount(), "initiative"),
                        StringIds.im_add_processing, false, new AddOneMemberCallback(this));
            }
        } else if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        if (joined) {
            EventBus.getDefault().post(new RefreshEvent());
        }
        super.onBackPressed();
    }

    /**
     * Handles the addOneGroupUser reply. On failure nothing changes, so the add button stays
     * visible.
     */
    private static final class AddOneMemberCallback implements OblatixCallBack.IRequestResponse {
        private final SearchedMemberInfoActivity outerActivity;

        AddOneMemberCallback(SearchedMemberInfoActivity activity) {
            this.outerActivity = activity;
        }

        @Override
        public void onSuccess(Object object) {
            JSONObject jsonObject = (JSONObject) object;
            // The toast shows before the member is written locally under the activity's groupId.
            outerActivity.showToastResource(StringIds.group_add_success, true);
            GroupMember newMember = new GroupMember();
            // The stored member gets user_type 3 and the three name fields from the reply.
            newMember.user_type = 3;
            newMember.im_name = jsonObject.getString("im_name");
            newMember.user_name = jsonObject.getString("user_name");
            newMember.nick_name = jsonObject.getString("nick_name");
            IMDBManager.getInstance().insertGroupMember(newMember, outerActivity.groupId);
            // Setting joined makes back post a RefreshEvent; the add button is then swapped for
            // the joined tip.
            outerActivity.joined = true;
            outerActivity.joinedTip.setVisibility(View.VISIBLE);
            outerActivity.addButton.setVisibility(View.GONE);
        }

        @Override
        public void onFail(String code, String msg, Object object) {
        }
    }

    /**
     * Handles the createGroup reply by storing the returned group and its members locally, then
     * opening the new group's chat and closing this screen. A failure does nothing.
     */
    private static final class AddGroupMemberCallback implements OblatixCallBack.IRequestResponse {
        private final SearchedMemberInfoActivity outerActivity;

        AddGroupMemberCallback(SearchedMemberInfoActivity activity) {
            this.outerActivity = activity;
        }

        @Override
        public void onSuccess(Object object) {
            JSONObject jsonObject = (JSONObject) object;
            outerActivity.showToastResource(StringIds.group_add_success, false);
            GroupMemberList createGroupRes = JSON.toJavaObject(jsonObject, GroupMemberList.class);
            // Members are saved only when the reply maps and has a list; otherwise resultGroupId
            // stays null.
            if (createGroupRes != null && null != createGroupRes.list) {
                outerActivity.resultGroupId = createGroupRes.group_id;
                // 添加到本地数据库
                GroupMemberDao groupMemberDao = new GroupMemberDao();
                // The group version is written before the member list, both under the returned
                // group id.
                groupMemberDao.updateGroupVersion(createGroupRes.group_id,
                        createGroupRes.group_version);
                groupMemberDao.saveGroupMembers(createGroupRes.list, createGroupRes.group_id);
            }
            outerActivity.joinedTip.setVisibility(View.VISIBLE);
            // Without a group id the screen stays open with the joined tip shown.
            if (TextUtils.isEmpty(outerActivity.resultGroupId)) {
                return;
            }
            //创建成功后，直接进入群聊页面
            try {
                // If the named class exists in the app, the chat opens through SessionHelper with
                // it; otherwise ClassNotFoundException falls back to NimUIKit's team session with
                // no extra class.
                Class<?> clazz = Class.forName("com.brarofen.abroad.ui.AbroadMainAct");
                SessionHelper.startTeamChatting(outerActivity, outerActivity.resultGroupId, clazz);
            } catch (ClassNotFoundException e) {
                NimUIKit.startTeamSession(outerActivity, outerActivity.resultGroupId, null);
            }
            // Either path closes this screen after starting the chat.
            outerActivity.finish();
        }

        @Override
        public void onFail(String code, String msg, Object object) {
        }
    }
}
