/*
 * Lets a user pick members of a group, excluding themselves, and delete them. Members come from
 * the local GroupMemberDao; each checkbox click goes through toggleSelection, which keeps
 * selectedMembers, checkedPositions and selectedCount in step and updates the delete button and
 * the horizontal strip of selected avatars. Deletion runs in a fixed order: the team service
 * removes the members, GroupDeleteCallback then deletes them locally and calls deleteMembers for
 * the server, and DeleteMembersCallback ends with onDeleteSuccess returning RESULT_OK.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.chat.util.ChatUtils;
import res.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import app.util.ToastUtils;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.netease.nim.uikit.common.ui.widget.ChatHeaderView;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.zenvarix.baselib.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GroupMemberDeleteActivity extends BaseActivity implements
        View.OnClickListener {

    private ListView memberListView;
    private RecyclerView selectedRecycler;
    private MemberListAdapter memberAdapter;
    private SelectedMemberAdapter selectedAdapter;
    private ArrayList<GroupMember> members;
    private ArrayList<GroupMember> selectedMembers;
    private TextView backText;
    private TextView titleText;
    private TextView deleteText;
    /**
     * Comma-joined im_name values of the selection, rebuilt on each delete click and sent to the
     * server in deleteMembers.
     */
    private String deleteNamesString="";
    /**
     * im_name values passed to the team service and to the local database delete; refilled on
     * every delete click.
     */
    ArrayList<String> deleteNames=new ArrayList<>();
    String groupId;
    /**
     * Number of checked rows; toggleSelection moves it by one per click and uses zero to disable
     * the delete button.
     */
    private int selectedCount = 0;
    /**
     * Positions of checked rows; getView reads it to restore each recycled row's checkbox, since a
     * reused view keeps the state of the row it showed before.
     */
    HashMap<Integer, Boolean> checkedPositions = new HashMap<>();

    private static final String TAG = GroupMemberDeleteActivity.class.getSimpleName();

    @Override
    protected final void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        groupId = getIntent().getStringExtra("group_id");
        // Without a group id, or without a member list below, the method returns before
        // setContentView.
        if (groupId == null) {
            LogUtil.log(TAG, "groupId is null");
            return;
        }

        members = new GroupMemberDao().getGroupMembersWithOutMyself(groupId);
        if (members == null) {
            LogUtil.log(TAG, "members is null");
            return;
        }

        setContentView(LayoutRes.ezvizim_group_member_del);
        memberListView = findViewById(IdRes.del_member_list);
        backText = findViewById(IdRes.tv_left);
        titleText = findViewById(IdRes.tv_middle);
        titleText.setText(StringIds.group_members_del);
        deleteText = findViewById(IdRes.tv_right);
        deleteText.setText(StringIds.common_del);
        selectedRecycler = findViewById(IdRes.im_rv_todel);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecycler.setLayoutManager(manager);
        backText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        // The delete button starts disabled because nothing is selected yet.
        resetDeleteButton();
        memberAdapter = new MemberListAdapter(this);
        memberAdapter.clear();
        if (members != null) {
            for (GroupMember temp : members) {
                memberAdapter.add(temp);
            }
        }

        memberListView.setAdapter(memberAdapter);
        selectedMembers = new ArrayList<>();
        // The adapter holds the same list object that toggleSelection edits, so
        // notifyDataSetChanged shows additions and removals.
        selectedAdapter = new SelectedMemberAdapter(selectedMembers);
        selectedRecycler.setAdapter(selectedAdapter);
    }

    /**
     * Member rows with a name, avatar and checkbox, drawn from the items added one by one in
     * onCreate.
     */
    private final class MemberListAdapter extends ArrayAdapter<GroupMember> {
        Context context;

        public MemberListAdapter(Context context) {
            super(context, 0);
            this.context = context;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            MemberListAdapter.ItemHolder itemHolder;
            // A recycled view carrying an ItemHolder tag is reused; otherwise the row is inflated
            // and its holder stored as the tag.
            if (convertView != null && convertView.getTag() != null) {
                itemHolder = (MemberListAdapter.ItemHolder) convertView.getTag();
            } else {
                convertView = View.inflate(context,
                        LayoutRes.im_del_member_list_item, null);
                itemHolder = new MemberListAdapter.ItemHolder();
                itemHolder.checkBox = convertView.findViewById(IdRes.im_del_item_cb);
                itemHolder.nameText = convertView.findViewById(IdRes.im_del_item_nick);
                itemHolder.headerView = convertView.findViewById(IdRes.chat_header_view);
                convertView.setTag(itemHolder);
            }

            if (checkedPositions.containsKey(position)) {
                itemHolder.checkBox.setChecked(true);
            } else {
                itemHolder.checkBox.setChecked(false);
            }

            final GroupMember member = getItem(position);
            if (member != null) {
                // Shows nick_name when it has text and falls back to im_name for a null or empty
                // nickname.
                if (TextUtils.isEmpty(member.nick_name)) {
                    itemHolder.nameText.setText(member.im_name);
                } else {
                    itemHolder.nameText.setText(member.nick_name);
                }
                itemHolder.headerView.setData(member.user_type,
                        ChatUtils.getMemberDisplayName(member), member.nick_name);
            }
            // A click listener rather than a checked-change listener, so the setChecked calls
            // above do not fire toggleSelection while binding; it is set again on each bind so it
            // captures the row's current position.
            itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox chk = (CheckBox) v;
                    toggleSelection(GroupMemberDeleteActivity.this, position, chk.isChecked());
                }
            });
            return convertView;
        }

        final class ItemHolder {
            CheckBox checkBox;
            TextView nameText;
            ChatHeaderView headerView;

            ItemHolder() {
            }
        }
    }

    /**
     * Applies one checkbox change: the row's member is added to or removed from selectedMembers,
     * its position recorded or dropped, and the count moved by one. With three rows checked the
     * button shows group_members_del_btn formatted with 3; unchecking all of them restores the
     * disabled plain delete text and hides the selected strip.
     */
    static void toggleSelection(GroupMemberDeleteActivity activity, final int position, boolean isCheck) {
        GroupMember selectedRow = (activity.memberAdapter.getItem(position));
        if (isCheck) {
            ++activity.selectedCount;
            activity.selectedMembers.add(selectedRow);
            activity.checkedPositions.put(position, true);
        } else {
            --activity.selectedCount;
            // List.remove(Object) drops the first element equal to the row's member.
            activity.selectedMembers.remove(selectedRow);
            activity.checkedPositions.remove(position);
        }

        if (activity.selectedCount == 0) {
            activity.resetDeleteButton();
            activity.selectedRecycler.setVisibility(View.GONE);
        } else {
            activity.selectedRecycler.setVisibility(View.VISIBLE);
            activity.deleteText.setClickable(true);
            activity.deleteText.setText(activity.getString(StringIds.group_members_del_btn, activity.selectedCount));
            activity.deleteText.setTextColor(activity.getResources().getColorStateList(ColorRes.common_top_bar_right_string_color));
        }

        // Passes the same list instance again, then redraws the strip.
        activity.selectedAdapter.setItems(activity.selectedMembers);
        activity.selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Disabled look for the delete button: plain delete text, not clickable, disabled text color.
     */
    private void resetDeleteButton() {
        deleteText.setText(StringIds.common_del);
        deleteText.setClickable(false);
        deleteText.setTextColor(getResources().getColor(ColorRes.im_bottom_text_disable));
    }

    @Override
    public void onClick(View v) {
        if (v == backText) {
            finish();
        } else if (v == deleteText) {
            // The string is reset so names from an earlier click are not appended again.
            deleteNamesString="";
            // Rebuild the list from the current selection, dropping names left over from an earlier failed attempt
            deleteNames.clear();
            // For im_names a, b and c, deleteNames gets all three and deleteNamesString becomes
            // "a,b,c": a comma follows every name but the last.
            for(int i=0;i<selectedMembers.size();i++){
                deleteNames.add(selectedMembers.get(i).im_name);
                if(i!=selectedMembers.size()-1){
                    deleteNamesString+=selectedMembers.get(i).im_name+",";
                }else{
                    deleteNamesString+=selectedMembers.get(i).im_name;
                }
            }
            // The loading dialog stays up until GroupDeleteCallback dismisses it on success or
            // failure.
            showLoadingDialog(StringIds.im_delete_processing);
            TeamService teamService = NIMClient.getService(TeamService.class);
            teamService.removeMembers(this.groupId, this.deleteNames).setCallback(new GroupDeleteCallback(this));

        }

    }

    /**
     * Called from GroupDeleteCallback after the team service succeeded: sends the group id, the
     * comma-joined names and the current account to the gateway, with DeleteMembersCallback
     * handling the reply.
     */
    static void deleteMembers(GroupMemberDeleteActivity activity) {
        activity.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                .deleteGroupUsers(activity.groupId, activity.deleteNamesString,
                        SessionManager.getInstance().getYtxAccount()), StringIds.im_delete_processing, false,new DeleteMembersCallback(activity));
    }

    /**
     * Final step of a deletion: success toast, RESULT_OK for the caller, finish, then both the
     * name list and the selection are emptied.
     */
    static void onDeleteSuccess(GroupMemberDeleteActivity activity){
        ToastUtils.showToastResId(activity, StringIds.group_delete_success, false);
        activity.setResult(RESULT_OK);
        activity.finish();
        activity.deleteNames.clear();
        activity.selectedMembers.clear();
    }

    /**
     * Feeds the horizontal strip of selected members from the list it is given, which is
     * selectedMembers in onCreate and toggleSelection.
     */
    public final class SelectedMemberAdapter extends RecyclerView.Adapter {
        private List<GroupMember> items;

        public SelectedMemberAdapter(List<GroupMember> items) {
            this.items = items;
        }

        public final void setItems(List<GroupMember> items) {
            this.items = items;
        }

        final class SelectedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public ChatHeaderView headerView;

            public SelectedViewHolder(View itemView) {
                super(itemView);
                this.headerView = itemView.findViewById(IdRes.chat_header_view);
            }

            @Override
            public void onClick(View v) {
            }

            @Override
            public final boolean onLongClick(View v) {
                return false;
            }
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        /**
         * Binds the avatar of the member at the holder's adapter position, using the same
         * display-name helper as the main list.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            GroupMemberDeleteActivity.SelectedMemberAdapter.SelectedViewHolder mvh = (GroupMemberDeleteActivity.SelectedMemberAdapter.SelectedViewHolder) vh;
            position = vh.getAdapterPosition();
            GroupMember data = this.items.get(mvh.getAdapterPosition());
            mvh.headerView.setData(data.user_type,
                    ChatUtils.getMemberDisplayName(data), data.nick_name);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.im_del_member_select_item, parent, false);
            return new GroupMemberDeleteActivity.SelectedMemberAdapter.SelectedViewHolder(v);
        }
    }
}
