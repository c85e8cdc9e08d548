/*
 * Settings screen for one team chat, showing its id, name, latest announcement, a mute switch and
 * a grid of members. onCreate resolves the Team from TeamDataCache, fetching it asynchronously
 * when it is not cached. It then fills the grid from the local GroupMemberDao and asks the server
 * for group users, sending the locally stored group version. onGroupUsersLoaded writes the reply
 * into the DAO, reloads the grid, and requests a group sync when the saved count disagrees with
 * the team's member count. Child pages opened with request codes come back through
 * onActivityResult, which refreshes only the affected part. A RefreshEvent on EventBus also
 * reloads the members.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.chat.oblatix.model.GroupMemberList;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.event.RefreshEvent;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.widget.ChatHeaderView;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.team.model.Announcement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseActivity;
import app.core.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import res.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;
import app.chat.util.ChatUtils;

public final class GroupInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView noteContentView;
    private FrameLayout clearLogLayout;
    private FrameLayout groupTotalLayout;
    private SwitchButtonIphone dndSwitch;
    private TextView copyView;
    private View popupView;
    private PopupWindow popupWindow;
    private TextView leftView;
    private TextView middleView;
    private GridView memberGrid;
    private TextView groupIdView;
    private TextView groupNameView;
    private FrameLayout codeLayout;
    private RelativeLayout groupNoteLayout;

    /**
     * Team id read from the launching intent's groupID extra; every DAO call, server request and
     * child page is keyed by it.
     */
    private String groupId;
    /**
     * Null until resolved from TeamDataCache in onCreate or its async fetch, and set back to null
     * in onDestroy; refreshTeamViews, loadGroupMembers and the click handlers check it before use.
     */
    private Team team;
    private TextView memberCountView;

    private GroupMemberAdapter memberAdapter;
    /**
     * Sublist view of allMembers, assigned only when the list exceeds the display cap; a later
     * load that fits under the cap does not reset it.
     */
    private List<GroupMember> membersShown;
    /**
     * Full member list from the local DAO; the delete entry reads its size to decide whether
     * deleting is offered.
     */
    private ArrayList<GroupMember> allMembers;
    /**
     * Built on the first clear-history tap and reused on later taps.
     */
    private SelectDialog actionDialog;
    private LinearLayout groupNameLayout;

    /**
     * Asks the mall gateway to synchronise this group; SyncGroupCallback receives the reply but
     * does not use its contents, so the grid only changes on a later reload.
     */
    private void syncGroupMembers() {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl()
                , BaseJavaService.class).synchronizationGroup(groupId), 0, false, new SyncGroupCallback());
    }

    private void refreshTeamViews() {
        // Nothing can be shown before the team is known; this guard also protects
        // refreshAnnouncement, which dereferences team without its own check.
        if (null == team) {
            return;
        }

        // The switch is checked only for the Mute notify type; any other type, such as All, leaves
        // it unchecked.
        if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute) {
            dndSwitch.setCheck(true);
        } else {
            dndSwitch.setCheck(false);
        }

        // 群公告
        refreshAnnouncement();
        groupIdView.setText(team.getId());
        groupNameView.setText(team.getName());
    }

    private void setNoteText(String noteText) {
        // The text is trimmed only for the emptiness test and shown untrimmed; the caller must
        // pass a non-null string because trim() is called on it, which is why refreshAnnouncement
        // passes "" when there is no announcement.
        if (TextUtils.isEmpty(noteText.trim())) {
            noteContentView.setVisibility(View.GONE);
        } else {
            noteContentView.setVisibility(View.VISIBLE);
            noteContentView.setText(noteText);
        }
    }

    private void loadGroupMembers(String groupId) {
        // Ignores calls made before the team is resolved, and calls for a different id, so the
        // early call in onCreate is a no-op when the team is not cached.
        if (team == null || !team.getId().equals(groupId)) {
            return;
        }

        allMembers = new GroupMemberDao().getGroupMembers(team.getId());
        // On an empty list the grid keeps whatever it showed before; only a log line is written.
        if (allMembers == null || allMembers.size() == 0) {
            com.twitter.sdk.android.core.models.AppHelper.logE(TAG, "members is null");
            return;
        }

        // The flag is only ever set to true here, and it must be set before setMembers below,
        // because the adapter reads it to decide whether to append the add and delete entries.
        if (ChatUtils.isTeamOwner(team)) {
            isAdmin = true;
        }

        // 管理员需预留添加和删除两个入口
        int membersShownSize = isAdmin ? 28 : 30;
        // Owners see 28 members plus the two extra entries, and other users see 30, so the grid
        // tops out at 30 items, or six rows of five; for example, 40 members and an owner gives
        // the first 28 plus add and delete.
        if (allMembers != null && allMembers.size() > membersShownSize) {
            // subList returns a view backed by allMembers, not a copy.
            membersShown = allMembers.subList(0, membersShownSize);
            memberAdapter.setMembers(membersShown);
        } else {
            memberAdapter.setMembers(allMembers);
        }

        memberAdapter.notifyDataSetChanged();

        // The count in the tips text and the title is the full list size, not the capped number
        // shown in the grid.
        int membersCount = allMembers.size();
        memberCountView.setText(getString(StringIds.str_group_members_tips, membersCount));
        //设置下basetitle的内容
        String sss = getString(StringIds.chat_group_detail_title, membersCount);
        middleView.setText(sss);
        //重新计算GridView的高度
        Adapter listAdapter = memberGrid.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // Only the first item is measured, and its height is used for every row, so all grid items
        // are assumed to share one height; allMembers is non-empty here, so position 0 exists.
        View listItem = listAdapter.getView(0, null, memberGrid);
        //测量子项的大小
        listItem.measure(0, 0);

        int totalHeight = 0;

        // 每行5个成员
        int xcount = 5;
        // The grid is sized to show every row at once: rows = ceil(count / 5) and height = spacing
        // × (rows + 1) + itemHeight × rows. For example, 23 items give 5 rows, and with an item
        // height of 120 and a spacing of 10 the height is 10×6 + 120×5 = 660 px. The margin cast
        // requires the grid's layout params to be MarginLayoutParams.
        int maxcount = (int) Math.ceil((double) listAdapter.getCount() / xcount);
        //定义一个新的高度
        totalHeight = listItem.getMeasuredHeight() * maxcount;
        //获取GridView的布局参数
        ViewGroup.LayoutParams params = memberGrid.getLayoutParams();
        //把新的高度给params
        params.height = memberGrid.getVerticalSpacing() * (maxcount + 1) + totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        //设置Layout
        memberGrid.setLayoutParams(params);
        memberGrid.invalidate();
    }

    private void refreshAnnouncement() {
        // Reads the announcement from the Team object, so team must be non-null; when the helper
        // finds no item, the note view is hidden.
        Announcement item = AnnouncementHelper.getLastAnnouncement(groupId, team.getAnnouncement());
        if (item == null) {
            setNoteText("");
        } else {
            setNoteText(item.getContent());
        }
    }

    /**
     * The request codes tell onActivityResult which child page returned; the four values must stay
     * distinct.
     */
    private int noticeRequestCode = 17;
    private int delMemberRequestCode = 18;
    private int membersRequestCode = 20;
    private int renameRequestCode = 21;

    /**
     * Read by GroupMemberAdapter.setMembers; it is package-visible but only assigned in
     * loadGroupMembers.
     */
    boolean isAdmin = false;

    @Override
    protected final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.twitter.sdk.android.core.models.AppHelper.logV(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Cancelled or failed child pages change nothing on this screen.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The announcement lives on the Team object, so the team is re-read from the cache before
        // the note is redrawn.
        if (requestCode == noticeRequestCode) {
            team = TeamDataCache.getInstance().getTeamById(groupId);
            refreshAnnouncement();
        } else if (requestCode == delMemberRequestCode)// 删除群成员
        {
            // A delete page reports success, so the members are re-read from the DAO, which that
            // page is expected to have updated.
            reloadMembers();
        } else if (requestCode == membersRequestCode) {
            // After the member list page only the adapter is redrawn; the data is not reloaded.
            if (memberAdapter != null) {
                memberAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == renameRequestCode) {
            // Shows the new name from the result's groupName extra without re-reading the team; an
            // empty name leaves the label as it was, and data must be non-null here.
            String groupName = data.getStringExtra("groupName");
            if (!TextUtils.isEmpty(groupName)) {
                groupNameView.setText(groupName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == leftView) {
            finish();
        } else if (v == copyView) {
            // 复制id到剪切板
            popupWindow.dismiss();
            // The popup is dismissed first, then the text currently shown in the id view, not the
            // groupId field, is copied.
            CommonUtils.copyToClipboard(groupIdView.getText(), GroupInfoActivity.this);
            showToastMessage("已复制", false);
        } else if (v == groupTotalLayout) {
            Intent intent = new Intent(GroupInfoActivity.this, GroupMemberListAct.class);
            intent.putExtra("group_id", groupId);
            startActivityForResult(intent, membersRequestCode);
        } else if (v == groupNoteLayout) {
            // hasNotice is true only when the announcement is non-null and not blank after
            // trimming, letting the notice page know whether one exists.
            boolean hasNotice = team != null && !TextUtils.isEmpty(team.getAnnouncement())
                    && !TextUtils.isEmpty(team.getAnnouncement().trim());

            String groupId = this.groupId;
            int requestCode = noticeRequestCode;
            Intent intent = new Intent(GroupInfoActivity.this, GroupNoticeAct.class);
            intent.putExtra("groupID", groupId);
            intent.putExtra("extra_has_notice", hasNotice);
            startActivityForResult(intent, requestCode);

        } else if (v == codeLayout) {
            Intent intent = new Intent(this, GroupQrcodeActivity.class);
            intent.putExtra("group_id", groupId);
            startActivity(intent);
        } else if (v == clearLogLayout) {
            // 清空聊天记录
            SelectDialog.OnItemSelectListener itemListener = new SelectDialog.OnItemSelectListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog has a single option, so position 0 is "clear all"; the team
                    // session history is cleared and the open message list is told to drop its
                    // messages. groupId here is the activity field.
                    if (position == 0) {
                        NIMClient.getService(MsgService.class).clearChattingHistory(groupId, SessionTypeEnum.Team);
                        MessageListPanelHelper.getInstance().notifyClearMessages(groupId);
                    }
                }
            };
            // Only the listener created on the first tap reaches the dialog; later taps build a
            // listener that goes unused, though it would behave identically.
            if (actionDialog == null) {
                ArrayList<String> actionStr = new ArrayList<String>();
                actionStr.add(getString(StringIds.chat_group_clear_log_all));
                actionDialog = new SelectDialog(GroupInfoActivity.this, ResStyle.transparentFrameWindowStyle, itemListener, actionStr);
                getResources().getColor(ColorRes.red);
                getResources().getColor(ColorRes.color_notification);
            }

            // Showing a dialog on an activity that is finishing can fail because its window is
            // going away.
            if (!isFinishing()) {
                actionDialog.show();
            }
        } else if (v == groupNameLayout) {
            if (team != null) {
                // Only the team owner may rename; others get a hint toast, and nothing happens
                // while team is null. The current label text is passed so the rename page can
                // prefill it.
                if (ChatUtils.isTeamOwner(team)) {
                    String groupId = this.groupId;
                    String name = this.groupNameView.getText().toString();
                    int requestCode = this.renameRequestCode;
                    Intent intent = new Intent(this, SetGroupNameAct.class);
                    intent.putExtra("groupID", groupId);
                    intent.putExtra("groupName", name);
                    startActivityForResult(intent, requestCode);
                } else {
                    showToastResource(StringIds.str_groupname_change_hint, true);
                }
            }
        }
    }

    /**
     * Grid adapter over GroupMember rows; for owners it appends two placeholder members whose
     * im_name marks them as the add and delete buttons.
     */
    public final class GroupMemberAdapter extends ArrayAdapter<GroupMember> {

        Context context;

        public GroupMemberAdapter(Context context) {
            super(context, 0);
            this.context = context;
        }

        /**
         * Replaces all contents. A null list leaves only the placeholders when isAdmin is true,
         * and nothing otherwise.
         */
        public final void setMembers(List<GroupMember> members) {
            clear();
            if (members != null) {
                for (GroupMember member : members) {
                    add(member);
                }
            }

            // The two placeholders go last, add then delete, which is the position that getView
            // checks for.
            if (isAdmin) {
                GroupMember member = new GroupMember();
                member.im_name = "add@group.example";
                add(member);

                GroupMember delmember = new GroupMember();
                delmember.im_name = "del@group.example";
                add(delmember);

            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view without a ViewHolder tag is inflated afresh, so the holder cast
            // below only runs on views this adapter built.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(context, LayoutRes.ezvizgroupmenber_grid_item, null);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(IdRes.member_grid_item_name);
                holder.headerView = convertView.findViewById(IdRes.chat_header_view);
                holder.headerView.setOnClickListener(memberClickListener);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GroupMember item = getItem(position);

            boolean isRemoveState = false;
            boolean isAddState = false;
            if (item != null && item.im_name != null) {
                // A placeholder is recognised only in its expected slot, second-to-last for add
                // and last for delete, so a real member with the same im_name elsewhere renders as
                // a normal member.
                if (item.im_name.equals("add@group.example") && position == this.getCount() - 2) {
                    holder.nameView.setVisibility(View.INVISIBLE);
                    holder.headerView.setTag("add@group.example");
                    isAddState = true;
                } else if (item.im_name.equals("del@group.example") && position == this.getCount() - 1) {
                    holder.nameView.setVisibility(View.INVISIBLE);
                    holder.headerView.setTag("del@group.example");
                    isRemoveState = true;
                } else {
                    holder.nameView.setText(TextUtils.isEmpty(item.nick_name) ? item.im_name : item.nick_name);
                    // Visibility is reset because a recycled view may have been hidden while it
                    // showed a placeholder.
                    holder.nameView.setVisibility(View.VISIBLE);
                    // The header's tag drives memberClickListener: placeholders carry their marker
                    // string and real members carry user_name, which matches neither marker.
                    holder.headerView.setTag(item.user_name);
                }

                // The add and delete flags tell the header view to draw the button form instead of
                // a member avatar.
                holder.headerView.setData(item.user_type, ChatUtils.getMemberDisplayName(item), isAddState, isRemoveState, item.nick_name);
            }
            return convertView;
        }
    }

    /**
     * Acts only on the two placeholder tags; tapping a real member's header does nothing here.
     */
    private View.OnClickListener memberClickListener = v -> {
        if (v.getTag().equals("add@group.example")) {
            openAddMemberPage(GroupInfoActivity.this);
        } else if (v.getTag().equals("del@group.example")) {
            // Deletion is offered only when the full list has more than one member; otherwise a
            // toast explains that there is no one to remove.
            if (allMembers.size() > 1) {
                openDelMemberPage(GroupInfoActivity.this);
            } else {
                showToastResource(StringIds.notice_no_member_del, false);
            }
        }
    };

    static void openAddMemberPage(GroupInfoActivity act) {
        Intent intent = new Intent(act, GroupMenuAct.class);
        intent.putExtra("group_id", act.groupId);
        // Started without a result code, so onActivityResult does not react when the add page
        // closes.
        act.startActivity(intent);
    }

    static void openDelMemberPage(GroupInfoActivity act) {
        Intent intent = new Intent(act, GroupMemberDeleteActivity.class);
        intent.putExtra("group_id", act.groupId);
        // Uses delMemberRequestCode so that an OK result reloads the grid from the DAO.
        act.startActivityForResult(intent, act.delMemberRequestCode);
    }

    // 屏蔽群消息
    static void setNotifyMuted(GroupInfoActivity act, boolean mute) {
        // A true mute maps to the Mute notify type and false maps to All; MuteTeamCallback
        // receives the outcome, and nothing is sent while team is null.
        if (act.team != null) {
            NIMClient.getService(TeamService.class).muteTeam(act.team.getId(), mute ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All).setCallback(new MuteTeamCallback());
        }
    }

    // 复制群号
    static void showCopyPopup(GroupInfoActivity act) {
        // Measuring with (0, 0) means unspecified constraints, giving the popup's natural size
        // before it is shown. The popup is centred horizontally over the id view with its bottom
        // edge on the view's top. For example, a view at (100, 500) with a width of 200 and a
        // popup of 80×40 gives x = 100 + 100 − 40 = 160 and y = 460.
        act.popupWindow.setAnimationStyle(ResStyle.popWindow_animation);
        act.popupView.measure(0, 0);
        int width = act.popupView.getMeasuredWidth();
        int height = act.popupView.getMeasuredHeight();

        int location[] = new int[2];
        act.groupIdView.getLocationOnScreen(location);
        act.popupWindow.showAtLocation(act.groupIdView, Gravity.NO_GRAVITY, location[0] + act.groupIdView.getWidth() / 2 - width / 2, location[1] - height);
    }

    static void onGroupUsersLoaded(GroupInfoActivity act, JSONObject jsonObject) {
        // A reply arriving after the screen starts finishing, or without a body, is dropped.
        if (act.isFinishing() || jsonObject == null) {
            return;
        }

        GroupMemberList groupMemberList = JSON.toJavaObject(jsonObject, GroupMemberList.class);
        GroupMemberDao groupMemberDao = new GroupMemberDao();
        if (groupMemberList != null) {
            // The stored version is what onCreate sends with the next getGroupUsers request.
            groupMemberDao.updateGroupVersion(act.groupId, groupMemberList.group_version);
            if (groupMemberList.list != null) {
                groupMemberDao.saveGroupMembers(groupMemberList.list, act.groupId);
                // After saving, a sync is requested when the returned list size differs from the
                // team's member count; for example, a list of 10 against a count of 12 triggers
                // one. The grid is reloaded either way.
                if (act.team != null && groupMemberList.list.size() != act.team.getMemberCount()) {
                    act.syncGroupMembers();
                }
                // 刷新界面
                act.reloadMembers();
            } else {
                // With no list in the reply, the count already in the DAO is compared with the
                // team's member count instead, and no reload happens.
                int dbMemberCount = groupMemberDao.getGroupMembersCount(act.groupId);
                if (act.team != null && dbMemberCount != act.team.getMemberCount()) {
                    act.syncGroupMembers();
                }
            }
        }
    }

    static final String TAG = GroupInfoActivity.class.getSimpleName();

    public static final int DEFAULT_FLAG = 0;


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // groupId must be read before anything else, because the team lookup, DAO reads and
        // requests below all depend on it.
        groupId = getIntent().getStringExtra("groupID");
        team = TeamDataCache.getInstance().getTeamById(groupId);

        setContentView(LayoutRes.ezvizgroup_info_activity);
        memberCountView = findViewById(IdRes.allNumberTV);
        codeLayout = findViewById(IdRes.lay_code);
        groupNameLayout = findViewById(IdRes.lay_groupName);
        dndSwitch = findViewById(IdRes.DNDSwitchCTV);
        groupTotalLayout = findViewById(IdRes.lay_groupTotal);
        clearLogLayout = findViewById(IdRes.lay_clearlog);
        noteContentView = findViewById(IdRes.groupNoteContentTV);
        groupIdView =  findViewById(IdRes.groupnum_tv);
        groupNameView =  findViewById(IdRes.tv_groupname);
        groupNoteLayout = findViewById(IdRes.lay_groupNote);
        leftView = findViewById(IdRes.tv_left);
        middleView = findViewById(IdRes.tv_middle);
        memberGrid = this.findViewById(IdRes.member_gv);
        // The adapter must exist before loadGroupMembers, which calls setMembers on it.
        memberAdapter = new GroupMemberAdapter(this);
        memberGrid.setAdapter(memberAdapter);

        // If team is still null this returns at once. The fetch below calls it again on success.
        loadGroupMembers(groupId);
        if (team != null) {
            refreshTeamViews();
        } else {
            // When the team is not cached, it is fetched asynchronously; on success the views and
            // grid are filled, and on failure a toast is shown and the screen closes.
            TeamDataCache.getInstance().fetchTeamById(groupId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result) {
                    if (success && result != null) {
                        team = result;
                        refreshTeamViews();
                        loadGroupMembers(groupId);
                    } else {
                        showToastResource(StringIds.team_not_exist, false);
                        finish();
                    }
                }
            });
        }

        groupTotalLayout.setOnClickListener(this);
        clearLogLayout.setOnClickListener(this);
        groupNoteLayout.setOnClickListener(this);
        leftView.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        groupNameLayout.setOnClickListener(this);
        dndSwitch.setOnClickListener(new ClickLogListener());
        // The switch gets both a click handler and a change handler; mute changes come through the
        // change handler.
        dndSwitch.setOnChangedListener(new SwitchChangeListener(this));
        groupIdView.setOnLongClickListener(new LongClickListener(this));

        // The stored group version is turned into a string by concatenation and sent so the server
        // can compare it; GroupUsersCallback handles the reply with this activity.
        String localGroupVersion = "" + new GroupMemberDao().getGroupVersion(groupId);
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl()
                , BaseJavaService.class).getGroupUsers(groupId, localGroupVersion), 0, false, new GroupUsersCallback(this));

        popupView = getLayoutInflater().inflate(LayoutRes.common_popwindow, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Giving the popup a background together with outside-touchable lets a tap outside close
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        copyView = popupView.findViewById(IdRes.tv_content);
        copyView.setText(StringIds.str_copy);
        copyView.setOnClickListener(this);

        // Registered at the end of onCreate and unregistered in onDestroy, so RefreshEvent reloads
        // only reach a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (memberAdapter != null) {
            // setMembers(null) re-adds the two placeholders when isAdmin is true, so clear() must
            // follow to leave the adapter empty.
            memberAdapter.setMembers(null);
            memberAdapter.clear();
            memberAdapter = null;
        }
        team = null;

        // The popup and dialog are closed here so their windows do not outlive the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        System.gc();
    }

    private static final class ViewHolder {
        public TextView nameView;
        public ChatHeaderView headerView;
    }

    private void reloadMembers() {
        loadGroupMembers(groupId);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        reloadMembers();
    }

    @Override
    protected final void onResume() {
        super.onResume();
    }
}
