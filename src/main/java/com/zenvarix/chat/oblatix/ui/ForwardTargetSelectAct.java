/*
 * A screen for choosing where to forward a message, with concrete subclasses supplying the header
 * views and the actual send. onCreate lists recent conversations, minus those that
 * OblatixCloudHelper flags, under a header row that can open a customer picker. A tapped
 * conversation or a picked customer sets targetAccount and opens a confirm dialog. A recent
 * conversation is sent straight to sendForwardMessage. A picked customer goes through
 * ensureFriendThenSend first, which makes the target a friend if needed. targetAccount, nickName
 * and confirmDialog are shared state that the subclass and the helper read after the dialog
 * closes.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterel.dblib.db.DBUtils;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.recent.OblatixCloudHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import app.router.RouterManager;
import app.base.BaseActivity;
import app.chat.adapter.RecentSessionAdapter;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;

import java.util.Iterator;
import java.util.List;

public abstract class ForwardTargetSelectAct extends BaseActivity {

	private ListView memberListView;

    protected TextView leftView;
	protected TextView middleView;
	private RecentSessionAdapter adapter;
	protected CommonTwoButtonDialog confirmDialog;
	protected String targetAccount;
	String 				nickName;
	private String 				imName;
	private String				companyName;

    /**
     * Called after the user confirms a target; team is true only for a recent team conversation,
     * and targetAccount already holds the chosen account.
     */
    public abstract void sendForwardMessage(boolean team);

    /**
     * Runs after the title views are found and the list header is attached, but before the adapter
     * is filled.
     */
    public abstract void setupHeaderViews();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.ezvizat_someone_ui);
		
		leftView = findViewById(IdRes.tv_left);
        middleView = findViewById(IdRes.tv_middle);
        View content = getLayoutInflater().inflate(LayoutRes.share_list_header, null);
        FrameLayout myCustLay = content.findViewById(IdRes.lay_mycustomer);
        // The customer row stays clickable only when the session's init info allows the "MyClient"
        // menu; otherwise the row is hidden.
        if(SessionManager.getInstance().getInitInfo().supportMenu("MyClient")){
        	myCustLay.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
                    // Request code 18 is the one onActivityResult checks to pick up the selected
                    // customer.
                    RouterManager.getInstance().build("/customer/contactselect").withInt("extra_select_type", 3).navigation(ForwardTargetSelectAct.this, 18);
    			}
    		});
        }else{
        	myCustLay.setVisibility(View.GONE);
        }

        memberListView = findViewById(IdRes.chatroom_member_lv);
        memberListView.addHeaderView(content);
        memberListView.setOnItemClickListener(itemClickListener);

        leftView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                finish();

            }

        });
		
		setupHeaderViews();
		
		adapter = new RecentSessionAdapter(this);
        memberListView.setAdapter(adapter);
        // This query blocks the calling thread, so the list is filled synchronously during
        // onCreate.
        List<RecentContact> items = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if(items != null && !items.isEmpty()) {
            Iterator<RecentContact> it = items.iterator();
            // Removed through the iterator so the list can be changed while it is walked; the
            // remaining order is kept in the adapter.
            while (it.hasNext()) {
                if (OblatixCloudHelper.isFromOblatixCloud(it.next())) {
                    it.remove();
                }
            }
            adapter.clear();
            for (RecentContact item : items) {
            	adapter.add(item);
            }
        }else{
        	// The empty-state text appears only when the query returned nothing at all.
        	findViewById(IdRes.tv_conv_none).setVisibility(View.VISIBLE);
        }
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // The header row takes list positions before the adapter's, so taps on it are ignored
            // here and the position is shifted. With one header, position 1 maps to adapter item
            // 0.
            if (position < memberListView.getHeaderViewsCount()) {
                return;
            }

            final RecentContact origRecent = adapter.getItem(position
                    - memberListView.getHeaderViewsCount());
            targetAccount = origRecent.getContactId();
            showForwardDialog(origRecent.getContactId(), origRecent.getSessionType() == SessionTypeEnum.Team, true);
        }
    };

    /**
     * Builds a new dialog on each call and keeps it in confirmDialog. fromRecent picks both the
     * confirm action and how the body text is built.
     */
    private void showForwardDialog(final String account, final boolean isTeam, final boolean fromRecent) {

        confirmDialog = new CommonTwoButtonDialog(this, ResStyle.dialog_untran);

        confirmDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {

            @Override
            public void onConfirmClick() {

                if(fromRecent) {
                    sendForwardMessage(isTeam);
                }else{
                	// Picked customers may not be friends yet, so the friend check runs before
                	// sending.
                	ensureFriendThenSend(ForwardTargetSelectAct.this);
                }
            }

            @Override
            public void onCancelClick() {
            }
        });

        confirmDialog.setTitle(StringIds.confirm_forward_to_title);

        // A cached team shows its name with the member count; an uncached one shows the name
        // alone.
        if (isTeam) {
            Team team = TeamDataCache.getInstance().getTeamById(account);
            if(team != null){
            	confirmDialog.setBodyText(getString(StringIds.confirm_forward_to, TeamDataCache.getInstance().getTeamName(account),Integer.valueOf(team.getMemberCount())));
            }else{
            	confirmDialog.setBodyText(TeamDataCache.getInstance().getTeamName(account));
            }
        }
        else if(fromRecent) {
            confirmDialog.setBodyText(NimUserInfoCache.getInstance().getUserDisplayName(account));

        } else {
            // Customer label: with no IM name it falls back to the raw account; with no company it
            // shows the IM name alone; with both it shows the formatted company and name text.
            String display;
		    if(TextUtils.isEmpty(imName)){
		    	display = targetAccount;
		    }else if(TextUtils.isEmpty(companyName)){
		    	display = imName;
		    }else{
		    	display = getString(StringIds.chat_send_msg_format, companyName,imName);
		    }
		    confirmDialog.setBodyText(display);
        }
		confirmDialog.setButtonTexts(StringIds.chatting_send, StringIds.cancel);
		confirmDialog.show();
	}
    
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only a successful result for request code 18 from the customer picker is handled; all
    	// four extras are stored before the dialog shows.
    	if(resultCode == Activity.RESULT_OK && requestCode == 18){
    		targetAccount 	= data.getStringExtra("extra_im_account");
    		imName			= data.getStringExtra("extra_im_name");
            nickName 		= data.getStringExtra("extra_im_nickname");
            companyName		= data.getStringExtra("extra_im_company_name");
            if(!TextUtils.isEmpty(targetAccount) ){
            	showForwardDialog(targetAccount, false, false);
            }else{
            	// An empty account gets a toast, and no dialog is shown.
            	showToastMessage("\u8be5\u5ba2\u6237\u7684\u7528\u6237\u540d\u4e3a\u7a7a", false);
            }
    	}
    }

    /**
     * If the target is not a friend, it shows a loading dialog and sends a direct-add friend
     * request with an empty message, and AddFriendCallback gets the activity. If the target is
     * already a friend, the picked nickname is saved locally and a single-chat forward is sent at
     * once.
     */
    static void ensureFriendThenSend(ForwardTargetSelectAct act) {
		if (!FriendDataCache.getInstance().isMyFriend(act.targetAccount)) {
			act.showLoadingDialog(StringIds.im_addto_friend);
            AddFriendData addFriendData = new AddFriendData(act.targetAccount, VerifyType.DIRECT_ADD, "");

			NIMClient.getService(FriendService.class).addFriend(addFriendData).setCallback
                    (new AddFriendCallback(act));
		} else {
			DBUtils.saveFriendNickName(act.targetAccount, act.nickName);
			act.sendForwardMessage(false);
		}
	}

}
