/*
 * A screen that searches for a user by the typed text, then adds that user to an existing group or
 * creates a new group with them. The extra_create_group flag picks the mode: add mode reads
 * group_id, and create mode reads an optional preselected account. The static helpers take the
 * activity as an argument so the listener and callback objects can drive it. showSearchResult
 * stores memberInfo, which requestCreateGroup and addUserToGroup then read, so a search must
 * succeed before either runs. A successful add sets added, which onBackPressed turns into a
 * RefreshEvent. A successful creation saves the members locally, opens the team chat and finishes.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import org.greenrobot.eventbus.EventBus;
import app.base.BaseActivity;
import app.core.CommonUtils;
import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;

import java.util.ArrayList;

public final class GroupSearchActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Stays empty in create mode; searchUser sends an empty group id there anyway.
     */
    private String groupId = "";

    private SearchMemberInfo memberInfo;

    private TextView cancelView;
    private TextView searchView;
    EditText searchInput;
    RelativeLayout searchedLayout;
    private Button addButton;
    TextView joinedView;
    private SimpleDraweeView searchedHead;
    private TextView searchedNick;
    private TextView companyView;
    private TextView noResultView;

    /**
     * Set by onAddMemberSuccess and read only in onBackPressed.
     */
    boolean added = false;
    private String selAccount;
    /**
     * Fixed in onCreate from the intent; it picks the search scope, the filtering in
     * showSearchResult, and which request the add button leads to.
     */
    boolean createGroup = false;
    private String teamId;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        createGroup = getIntent().getBooleanExtra("extra_create_group", false);
        if (!createGroup) {
            groupId = getIntent().getExtras().getString("group_id");
        } else {
            selAccount = getIntent().getStringExtra("extra_disable_selacc");
        }
        setContentView(LayoutRes.ezvizim_add_member_act);
        cancelView = findViewById(IdRes.im_add_member_cancel);
        searchView = findViewById(IdRes.im_add_member_search);
        searchInput = findViewById(IdRes.im_search_et);
        searchInput.setHint(StringIds.search_hint);
        searchedLayout =  findViewById(IdRes.im_searched_rl);
        addButton = findViewById(IdRes.btn_addmember);
        addButton.setVisibility(View.GONE);
        joinedView =  findViewById(IdRes.tv_hasjoined);
        searchedHead = findViewById(IdRes.im_searched_head);
        searchedNick =  findViewById(IdRes.im_searched_nick);
        companyView =  findViewById(IdRes.tv_companyname);
        noResultView = findViewById(IdRes.im_search_noresult);
        noResultView.setVisibility(View.GONE);
        cancelView.setText(StringIds.str_cancel);
        cancelView.setOnClickListener(new FinishClickListener(this));
        searchView.setOnClickListener(new HideAndResetClickListener(this));
        addButton.setOnClickListener(new SwitchClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchedLayout.setVisibility(View.INVISIBLE);
        // The search action starts greyed out and unclickable; enableSendButton reverses both the
        // colour and the clickable state.
        disableSendButton();
    }

    final void disableSendButton() {
        searchView.setTextColor(getResources().getColor(ColorRes.im_bottom_text_disable));
        searchView.setClickable(false);
    }

    static void enableSendButton(GroupSearchActivity groupSearchActivity) {
        groupSearchActivity.searchView.setTextColor(groupSearchActivity.getResources().getColor(ColorRes.common_top_bar_right_string_color));
        groupSearchActivity.searchView.setClickable(true);
    }

    static void hideNoResult(GroupSearchActivity groupSearchActivity) {
        groupSearchActivity.noResultView.setVisibility(View.GONE);
    }

    static void requestCreateGroup(GroupSearchActivity groupSearchActivity) {
        // The member list is the searched user's im_name, plus selAccount if set, sent as a JSON
        // string array. For example, "u1" and "u2" become ["u1","u2"]. The request also carries
        // the current user's account.
        ArrayList arrayList = new ArrayList();
        arrayList.add(groupSearchActivity.memberInfo.im_name);
        if (!TextUtils.isEmpty(groupSearchActivity.selAccount)) {
            arrayList.add(groupSearchActivity.selAccount);
        }
        String jSONString = JSON.toJSONString(arrayList.toArray(new String[0]));
        groupSearchActivity.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).createGroup(SessionManager.getInstance().getYtxAccount(), jSONString), StringIds.im_add_processing, false, new GroupCreateCallback(groupSearchActivity));
    }

    static void addUserToGroup(GroupSearchActivity groupSearchActivity) {
        // Adds memberInfo's im_name to groupId for the current account, with "initiative" as the
        // last argument; the result goes to StatusResponseCallback.
        groupSearchActivity.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).addOneGroupUser(groupSearchActivity.groupId, groupSearchActivity.memberInfo.im_name, SessionManager.getInstance().getYtxAccount(), "initiative"), StringIds.im_add_processing, false, new StatusResponseCallback(groupSearchActivity));
    }

    @Override
    public final void onBackPressed() {
        // The refresh event is posted only if at least one add succeeded on this screen.
        if (this.added) {
            EventBus.getDefault().post(new RefreshEvent());
        }
        super.onBackPressed();
    }

    static void onAddMemberSuccess(GroupSearchActivity groupSearchActivity, JSONObject jSONObject) {
        groupSearchActivity.showToastResource(StringIds.group_add_success, true);
        // Records the new member locally under groupId, with names taken from the server response.
        GroupMember groupMember = new GroupMember();
        groupMember.user_type = 3;
        groupMember.im_name = jSONObject.getString("im_name");
        groupMember.user_name = jSONObject.getString("user_name");
        groupMember.nick_name = jSONObject.getString("nick_name");
        IMDBManager.getInstance().insertGroupMember(groupMember, groupSearchActivity.groupId);
        groupSearchActivity.added = true;
        groupSearchActivity.addButton.setVisibility(View.GONE);
        groupSearchActivity.joinedView.setVisibility(View.VISIBLE);
        // After an add, the add button is hidden, the joined label is shown and the cancel text
        // switches to the completion label.
        groupSearchActivity.cancelView.setText(StringIds.add_member_complete);
    }

    static void showSearchResult(GroupSearchActivity groupSearchActivity, JSONObject jSONObject) {
        com.twitter.sdk.android.core.models.AppHelper.logD("h", "response:" + jSONObject.toString());
        // Each search replaces memberInfo, so a later add or create always uses the latest result.
        groupSearchActivity.memberInfo = JSON.toJavaObject(jSONObject, SearchMemberInfo.class);
        groupSearchActivity.searchedLayout.setVisibility(View.VISIBLE);
        groupSearchActivity.searchedHead.setImageURI(CommonUtils.getPersonAvatarUrl(groupSearchActivity.memberInfo.user_name, false));
        groupSearchActivity.searchedNick.setText(groupSearchActivity.memberInfo.nick_name);
        if (TextUtils.isEmpty(groupSearchActivity.memberInfo.shop_name)) {
            groupSearchActivity.companyView.setVisibility(View.INVISIBLE);
        } else {
            groupSearchActivity.companyView.setVisibility(View.VISIBLE);
            groupSearchActivity.companyView.setText(groupSearchActivity.getString(StringIds.im_systemmsg_company, groupSearchActivity.memberInfo.shop_name));
        }
        if (groupSearchActivity.createGroup) {
            // the current user and the preselected account cannot be added again
            if (SessionManager.getInstance().getUsername().equals(groupSearchActivity.memberInfo.user_name)) {
                groupSearchActivity.addButton.setVisibility(View.GONE);
                groupSearchActivity.joinedView.setVisibility(View.GONE);
                return;
            }
            if (!TextUtils.isEmpty(groupSearchActivity.selAccount) && groupSearchActivity.selAccount.equals(groupSearchActivity.memberInfo.im_name)) {
                groupSearchActivity.addButton.setVisibility(View.GONE);
                groupSearchActivity.joinedView.setVisibility(View.GONE);
                return;
            }
        }
        // The checks run in order. A non-user gets neither control, and the company line shows the
        // not-retailer text in place of the shop name. A user with join 0 can be added. Anyone
        // else is shown as already joined.
        if (groupSearchActivity.memberInfo.is_user != 1) {
            groupSearchActivity.addButton.setVisibility(View.GONE);
            groupSearchActivity.joinedView.setVisibility(View.GONE);
            groupSearchActivity.companyView.setVisibility(View.VISIBLE);
            groupSearchActivity.companyView.setText(StringIds.chat_search_not_retailer);
        } else if (groupSearchActivity.memberInfo.join == 0) {
            groupSearchActivity.addButton.setVisibility(View.VISIBLE);
            groupSearchActivity.joinedView.setVisibility(View.GONE);
        } else {
            groupSearchActivity.addButton.setVisibility(View.GONE);
            groupSearchActivity.joinedView.setVisibility(View.VISIBLE);
        }
    }

    static void searchUser(GroupSearchActivity groupSearchActivity) {
        // The trimmed input is the query. In create mode an empty group id is sent, so the search
        // is not tied to any group.
        groupSearchActivity.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).searchIMUser(com.airbnb.lottie.parser.moshi.FieldText.trimmed(groupSearchActivity.searchInput), groupSearchActivity.createGroup ? "" : groupSearchActivity.groupId), StringIds.im_finding, false, new FailureAwareCallback(groupSearchActivity));
    }

    /**
     * Hides the add button and shows the no-result view.
     */
    static void showAlreadyInGroup(GroupSearchActivity groupSearchActivity) {
        groupSearchActivity.addButton.setVisibility(View.GONE);
        groupSearchActivity.noResultView.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the group version and members only when the parsed list is present, and teamId is set
     * only in that case. It then opens the team chat and closes this screen.
     */
    static void onGroupCreated(GroupSearchActivity groupSearchActivity, JSONObject jSONObject) {
        groupSearchActivity.showToastResource(StringIds.group_add_success, false);
        GroupMemberList groupMemberList = JSON.toJavaObject(jSONObject, GroupMemberList.class);
        if (!(groupMemberList == null || groupMemberList.list == null)) {
            groupSearchActivity.teamId = groupMemberList.group_id;
            GroupMemberDao groupMemberDao = new GroupMemberDao();
            groupMemberDao.updateGroupVersion(groupMemberList.group_id, groupMemberList.group_version);
            groupMemberDao.saveGroupMembers(groupMemberList.list, groupMemberList.group_id);
        }
        groupSearchActivity.joinedView.setVisibility(View.VISIBLE);
        groupSearchActivity.addButton.setVisibility(View.GONE);
        // If the named main-activity class can be loaded, the chat opens through SessionHelper
        // with it; otherwise it falls back to the UI kit's own team session.
        try {
            Class cls = Class.forName("com.brarofen.abroad.ui.AbroadMainAct");
            SessionHelper.startTeamChatting(groupSearchActivity, groupSearchActivity.teamId, cls);
        } catch (ClassNotFoundException e) {
            NimUIKit.startTeamSession(groupSearchActivity, groupSearchActivity.teamId, (String) null);
        }
        groupSearchActivity.finish();
    }
}
