package com.zenvarix.chat.oblatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;

import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.brivirel.message.StandInCall;
import com.brivirel.message.activity.FragmentMessageList;
import com.brivirel.message.activity.ImApplyMsgAct;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ezvizdb.IMDBManager;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.res3.IdRes;

/**
 * Group information, opened from a group chat's "more" button: the group is made in the app, from
 * a retail customer's chat (its "more" button, the contact details' add member row) and the
 * new-group menu's search (another member found by name), which opens its chat; the members the
 * app stored at the making fill the grid and their count, and the group's name and number show; a
 * notice the owner posts from the group's notices is kept and listed there. The owner renames the
 * group, adds a member found by name from the grid's add tile and removes him from its remove tile;
 * the gateway keeps each change.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private String groupId;
    /** The signed-in user's IM account, the group's owner. */
    private String owner;
    /** The group's chat, as the app opened it when the group was made. */
    private Intent chat;

    @Before
    public void aSalesGroupOfThree() throws Exception {
        StandInSession.login();
        owner = SessionManager.getInstance().getYtxAccount();
        NimUIKit.doLogin(new LoginInfo(owner, "token"), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // The chat with a retail customer, from the chat button of the customer's detail.
        CrmCustomerDetailActivity customer = Robolectric.buildActivity(CrmCustomerDetailActivity.class,
                new Intent().putExtra("customerno", "C1001")).setup().get();
        // The chat button answers once the customer's detail has arrived (its company name shows).
        TextView company = customer.findViewById(R.id.tv_company_name);
        waitFor(() -> company.getText().length() > 0);
        assertEquals(View.VISIBLE, customer.findViewById(R.id.layout_im).getVisibility());
        customer.findViewById(R.id.tv_im).performClick();
        waitFor(() -> shadowOf(customer).peekNextStartedActivity() != null);
        MessageActivity p2p = Robolectric.buildActivity(MessageActivity.class, shadowOf(customer).getNextStartedActivity()).setup().get();
        // Its "more" button opens the customer's contact details, whose add member row opens the new-group menu;
        // there the owner finds lena by name and makes the group of three.
        GroupSearchActivity search = newGroupSearch(p2p, "lena");
        waitFor(() -> search.findViewById(IdRes.btn_addmember).getVisibility() == View.VISIBLE);
        search.findViewById(IdRes.btn_addmember).performClick();
        waitFor(search::isFinishing);
        chat = shadowOf(search).getNextStartedActivity();
        groupId = chat.getStringExtra(NimUIKit.EXTRA_ACCOUNT);
    }

    /** The new-group search, from a chat's "more" button (its contact details' add member row), asked for the given name. */
    private static GroupSearchActivity newGroupSearch(MessageActivity p2p, String name) {
        ((ViewGroup) p2p.findViewById(R.id.stubsui_session_buttons)).getChildAt(0).performClick();
        FriendDetailAct contact = next(p2p, FriendDetailAct.class);
        ScreenViews.find(contact.getWindow().getDecorView(), contact.getString(R.string.tap_add_member)).performClick();
        ContactSelectActivity menu = next(contact, ContactSelectActivity.class);
        menu.findViewById(R.id.tv_contact_search).performClick();
        GroupSearchActivity search = next(menu, GroupSearchActivity.class);
        ((EditText) search.findViewById(IdRes.im_search_et)).setText(name);
        search.findViewById(IdRes.im_add_member_search).performClick();
        return search;
    }

    /** The group's information, opened by a finger at the centre of the group chat's "more" button. */
    private GroupInfoActivity openGroupInfo() {
        MessageActivity session = Robolectric.buildActivity(MessageActivity.class, chat).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View more = ((ViewGroup) session.findViewById(R.id.stubsui_session_buttons)).getChildAt(0);
        assertTrue(more.getWidth() >= 16 && more.getHeight() >= 16);
        ScreenViews.tap(more);
        shadowOf(Looper.getMainLooper()).idle();
        return next(session, GroupInfoActivity.class);
    }

    /** The activity the given one started last, created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theGroupsMembersAndNameShow() throws Exception {
        GroupInfoActivity info = openGroupInfo();
        TextView count = info.findViewById(IdRes.allNumberTV);
        waitFor(() -> "All members (3)".equals(count.getText().toString()));
        assertEquals("All members (3)", count.getText().toString());
        GridView grid = info.findViewById(IdRes.member_gv);
        assertEquals("Demo Partner", ((TextView) grid.getAdapter().getView(0, null, grid)
                .findViewById(IdRes.member_grid_item_name)).getText().toString());
        assertEquals(groupId, ((TextView) info.findViewById(IdRes.tv_groupname)).getText().toString());
        assertEquals(groupId, ((TextView) info.findViewById(IdRes.groupnum_tv)).getText().toString());
    }

    @Test
    public void aNoticeTheOwnerPostsIsListed() throws Exception {
        GroupInfoActivity info = openGroupInfo();
        info.findViewById(IdRes.lay_groupNote).performClick();
        GroupNoticeAct notices = next(info, GroupNoticeAct.class);
        assertEquals(View.VISIBLE, notices.findViewById(IdRes.tv_none_notice).getVisibility());

        notices.findViewById(IdRes.tv_right).performClick();
        NoticeEditActivity edit = next(notices, NoticeEditActivity.class);
        ((EditText) edit.findViewById(IdRes.ed_notice_title)).setText("Stock count");
        ((EditText) edit.findViewById(IdRes.im_notice_editText)).setText("Count the stock on Friday.");
        edit.findViewById(IdRes.tv_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(notices).receiveResult(shadowOf(notices).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ListView list = ((PullToRefreshListView) notices.findViewById(IdRes.list_view)).getRefreshableView();
        waitFor(() -> list.getCount() > list.getFooterViewsCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Stock count", ((TextView) row.findViewById(IdRes.tv_title)).getText().toString());
        assertEquals("Count the stock on Friday.", ((TextView) row.findViewById(IdRes.tv_content)).getText().toString());
    }

    /**
     * Another group's QR code, as its group code screen draws it, scanned from the scanner by lena:
     * the group shows with "apply to join"; the application reaches the owner's group applications
     * (the message list's row), whose Agree lets her in at the gateway and on the IM side. A code no
     * group has keeps the scanner open; the user's own group shows as joined.
     */
    @Test
    public void scanningAGroupsCodeAppliesToJoinIt() throws Exception {
        StandInCall created = StandInCall.run(RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                .createGroup(owner, "[\"imana\"]"));
        String otherGroup = created.data.getString("group_id");
        String code = SessionManager.getInstance().getInitInfo().qrGroupUrl + "&group_id=";

        SearchCaptureActivity own = scanner();
        own.onBarcodeDecoded(new Result(code + groupId, null, null, BarcodeFormat.QR_CODE), null);
        waitFor(own::isFinishing);
        assertEquals("Start chatting", ((TextView) next(own, ApplyJoinActivity.class).findViewById(IdRes.btn_applyjoin)).getText().toString());

        SearchCaptureActivity scanner = scanner();
        scanner.onBarcodeDecoded(new Result(code + "G0", null, null, BarcodeFormat.QR_CODE), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(scanner).getNextStartedActivity());

        StandInSession.signIn("0898765432", "lena1234");
        String lena = SessionManager.getInstance().getYtxAccount();
        NIMClient.getService(AuthService.class).login(new LoginInfo(lena, "token"));
        scanner = scanner();
        scanner.onBarcodeDecoded(new Result(code + otherGroup, null, null, BarcodeFormat.QR_CODE), null);
        waitFor(scanner::isFinishing);
        ApplyJoinActivity apply = next(scanner, ApplyJoinActivity.class);
        assertEquals(otherGroup, ((TextView) apply.findViewById(IdRes.tv_search_groupname)).getText().toString());
        assertEquals("Apply to join", ((TextView) apply.findViewById(IdRes.btn_applyjoin)).getText().toString());

        apply.findViewById(IdRes.btn_applyjoin).performClick();
        TextView status = apply.findViewById(IdRes.tv_join_status);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("Waiting for approval", status.getText().toString());
        assertEquals(View.GONE, apply.findViewById(IdRes.btn_applyjoin).getVisibility());

        StandInSession.signIn();
        NIMClient.getService(AuthService.class).login(new LoginInfo(owner, "token"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentMessageList()).commitNow();
        RecyclerView messages = host.findViewById(R.id.recycler_msg);
        waitFor(() -> ScreenViews.find(ScreenViews.laidOut(messages), "Group applications") != null);
        messages.findContainingItemView(ScreenViews.find(messages, "Group applications")).performClick();
        ImApplyMsgAct applications = next(host, ImApplyMsgAct.class);
        // The title bar lies above the list.
        int[] titleAt = new int[2];
        int[] listAt = new int[2];
        applications.findViewById(R.id.tv_middle).getLocationInWindow(titleAt);
        applications.findViewById(R.id.recycler_imapply).getLocationInWindow(listAt);
        assertTrue(titleAt[1] + applications.findViewById(R.id.tv_middle).getHeight() <= listAt[1]);
        View row = ((RecyclerView) applications.findViewById(R.id.recycler_imapply)).getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) row.findViewById(R.id.tv_applyer)).getText().toString().endsWith("Lena Partner"));
        row.findViewById(R.id.tv_agree).performClick();
        // The app keeps the new member once the gateway has let her in.
        waitFor(() -> IMDBManager.getInstance().getGroupMember(lena, otherGroup) != null);
        assertEquals(lena, StandInCall.run(gateway().getGroupUsers(otherGroup, "")).data.getJSONArray("list").getJSONObject(2).getString("im_name"));
        assertTrue(NIMClient.getService(TeamService.class).queryTeamBlock(otherGroup).getMembers().contains(lena));
    }

    /** The group application scanner (its default scan type), as a screen opens it. */
    private static SearchCaptureActivity scanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, SearchCaptureActivity.class));
        return next(host, SearchCaptureActivity.class);
    }

    private static BaseJavaService gateway() {
        return RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
    }

    @Test
    public void theOwnerRenamesTheGroup() throws Exception {
        ActivityController<MessageActivity> session = Robolectric.buildActivity(MessageActivity.class, chat).setup();
        ((ViewGroup) session.get().findViewById(R.id.stubsui_session_buttons)).getChildAt(0).performClick();
        GroupInfoActivity info = next(session.pause().get(), GroupInfoActivity.class);
        info.findViewById(IdRes.lay_groupName).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(info).getNextStartedActivityForResult();
        SetGroupNameAct rename = Robolectric.buildActivity(SetGroupNameAct.class, opened.intent).setup().get();
        ((EditText) rename.findViewById(IdRes.edt_name)).setText("North region team");
        rename.findViewById(IdRes.tv_right).performClick();
        waitFor(rename::isFinishing);
        shadowOf(info).receiveResult(opened.intent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("North region team", ((TextView) info.findViewById(IdRes.tv_groupname)).getText().toString());
        assertEquals("North region team", StandInCall.run(gateway().searchGroup(groupId, "", "")).data.getString("group_name"));
        // Back in the group's chat, its title is the new name.
        session.resume();
        assertEquals("North region team", ((TextView) session.get().findViewById(R.id.tv_middle)).getText().toString());
    }

    /** An emoji typed at the start or inside the name on the rename screen is taken out, both its halves, and the name is kept. */
    @Test
    public void anEmojiTypedInsideTheGroupsNameIsDroppedAndTheNameKept() throws Exception {
        GroupInfoActivity info = openGroupInfo();
        info.findViewById(IdRes.lay_groupName).performClick();
        SetGroupNameAct rename = Robolectric.buildActivity(SetGroupNameAct.class,
                shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
        EditText name = rename.findViewById(IdRes.edt_name);
        name.setText("North team");
        name.setSelection(0);
        name.getText().insert(0, "\uD83D\uDE00");
        assertEquals("North team", name.getText().toString());
        name.setSelection(5);
        name.getText().insert(5, "\uD83D\uDE00");
        assertEquals("North team", name.getText().toString());
    }

    /** The new-group search from lena's chat (its contact details' add member row) offers no add for lena herself. */
    @Test
    public void theNewGroupSearchFromAChatOffersNoAddForItsOwnContact() throws Exception {
        String lena = StandInCall.run(gateway().searchIMUser("lena", "")).data.getString("im_name");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NimUIKit.startP2PSession(host, lena);
        MessageActivity p2p = Robolectric.buildActivity(MessageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        GroupSearchActivity search = newGroupSearch(p2p, "lena");
        TextView nick = search.findViewById(IdRes.im_searched_nick);
        waitFor(() -> "Lena Partner".equals(nick.getText().toString()));
        assertEquals(View.GONE, search.findViewById(IdRes.btn_addmember).getVisibility());
    }

    @Test
    public void theOwnerAddsAMemberFoundByNameAndRemovesHim() throws Exception {
        GroupInfoActivity info = openGroupInfo();
        TextView count = info.findViewById(IdRes.allNumberTV);
        waitFor(() -> "All members (3)".equals(count.getText().toString()));
        GridView grid = info.findViewById(IdRes.member_gv);
        // The owner's grid ends with its add tile and its remove tile.
        grid.getAdapter().getView(grid.getCount() - 2, null, grid).findViewById(IdRes.chat_header_view).performClick();
        GroupMenuAct menu = next(info, GroupMenuAct.class);
        menu.findViewById(R.id.tv_contact_search).performClick();
        GroupSearchActivity search = next(menu, GroupSearchActivity.class);
        ((EditText) search.findViewById(IdRes.im_search_et)).setText("niran");
        search.findViewById(IdRes.im_add_member_search).performClick();
        waitFor(() -> search.findViewById(IdRes.btn_addmember).getVisibility() == View.VISIBLE);
        assertEquals("Niran Area Manager", ((TextView) search.findViewById(IdRes.im_searched_nick)).getText().toString());
        search.findViewById(IdRes.btn_addmember).performClick();
        waitFor(() -> search.findViewById(IdRes.tv_hasjoined).getVisibility() == View.VISIBLE);
        search.onBackPressed();
        waitFor(() -> "All members (4)".equals(count.getText().toString()));
        assertEquals("All members (4)", count.getText().toString());
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(groupId);
        assertEquals(4, team.getMemberCount());

        grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(IdRes.chat_header_view).performClick();
        ShadowActivity.IntentForResult toRemove = shadowOf(info).getNextStartedActivityForResult();
        GroupMemberDeleteActivity remove = Robolectric.buildActivity(GroupMemberDeleteActivity.class, toRemove.intent).setup().get();
        ListView members = remove.findViewById(IdRes.del_member_list);
        for (int i = 0; i < members.getAdapter().getCount(); i++) {
            View row = members.getAdapter().getView(i, null, members);
            if ("Niran Area Manager".equals(((TextView) row.findViewById(IdRes.im_del_item_nick)).getText().toString())) {
                row.findViewById(IdRes.im_del_item_cb).performClick();
            }
        }
        remove.findViewById(IdRes.tv_right).performClick();
        waitFor(remove::isFinishing);
        shadowOf(info).receiveResult(toRemove.intent, shadowOf(remove).getResultCode(), null);
        assertEquals("All members (3)", count.getText().toString());
        assertEquals(3, StandInCall.run(gateway().getGroupUsers(groupId, "")).data.getJSONArray("list").size());
        assertEquals(3, team.getMemberCount());
    }
}
