package com.zenvarix.chat.oblatix;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.message.StandInCall;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.dialog.PasswordInputDialog;
import com.zenvarix.chat.oblatix.dialog.SpecialRedPackDialog;
import com.zenvarix.chat.oblatix.ui.GroupRedPacketActivity;
import com.zenvarix.chat.oblatix.ui.P2pRedPacketActivity;
import com.zenvarix.chat.oblatix.ui.RedPacketP2pActivity;
import com.zenvarix.chat.oblatix.ui.RedPacketDetailAct;
import com.zenvarix.chat.oblatix.ui.RedPacketRecordActivity;
import com.zenvarix.chat.oblatix.ui.SendRedPacketAct;
import com.zenvarix.chat.oblatix.ui.SendRedPacketAct2;
import com.zenvarix.chat.oblatix.ui.SpecialRedPacketSearchAct;
import com.zenvarix.chat.thirdpart.chatroom.action.CRRedPacketAction;
import com.zenvarix.chat.thirdpart.chatroom.action.SpecialRedPacketAction;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.course.ui.ChatRoomMessageFragment;
import com.zenvarix.chat.thirdpart.session.action.RedPackAction;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;
import com.zenvarix.uicomp.widget.CharacterImageView;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.zenvarix.chat.thirdpart.session.SessionHelper;
import com.brarofen.abroad.ui.ScreenViews;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.res3.IdRes;
import app.res3.StringIds;
import app.util.Md5;
import standin.server.StandInServer;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * The wallet the red packet screens call (RedPackService through RetrofitManager and
 * OblatixCallBack) on the stand-in: a wallet without a payment password can't send, and the
 * password is set only with the SMS code; the group send form's count title, beside its box,
 * turns red on 0 packets while the hint slides out from behind the bar and back once mended; a packet sent to one person from the chat's red packet
 * action is refused over the balance or with a wrong password, and is listed among the sent ones;
 * a packet sent from a team chat's red packet action (a partner's right) is tapped there and
 * opened by a member (every account's right), whose grab its detail lists, and by another, whose
 * detail tells how long the packets lasted and still names the first after she has listed her
 * received ones; a packet sent
 * in a live course's chat room shows there as a red packet, which a member who isn't a partner
 * is asked to become one to grab; an exclusive packet for a member picked in the room shows there
 * and, arriving, shows that member its amount.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketWalletTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void sendingNeedsAPasswordAndThePasswordNeedsTheSmsCode() throws Exception {
        RedPackService service = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class);

        JSONObject balance = StandInCall.run(service.getbalance("demo", "")).data;
        assertEquals(0, balance.getIntValue("hasPwd"));
        assertEquals("200.00", balance.getString("amount"));

        assertEquals("90102", StandInCall.run(
                service.sendredpacket("demo", "team1", "Team", "10.00", "2", "hash", "wishes", 0)).code);

        assertTrue(StandInCall.run(service.sendsms("demo")).ok);
        assertEquals("90101", StandInCall.run(service.setpwd("demo", "not-the-code", "hash")).code);
        assertEquals(0, StandInCall.run(service.getbalance("demo", "")).data.getIntValue("hasPwd"));
    }

    @Test
    public void theSendFormsCountTitleTurnsRedOnNoPacketsUnderTheHintThatSlidesFromBehindTheBar() throws Exception {
        StandInSession.signIn();
        NIMClient.getService(AuthService.class).login(new LoginInfo(SessionManager.getInstance().getYtxAccount(), "token"));
        Team team = new Team("redteam", "Sales group", "demo");
        team.getMembers().add("lena");
        NIMClient.getService(TeamService.class).add(team);
        MessageActivity chat = teamChat();
        ScreenViews.tap(ScreenViews.find(chat.getWindow().getDecorView(), chat.getString(StringIds.chat_readpack)));
        shadowOf(Looper.getMainLooper()).idle();
        SendRedPacketAct send = Robolectric.buildActivity(SendRedPacketAct.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> ((TextView) send.findViewById(IdRes.tv_left_money)).getText().toString().contains("200.00"));
        TextView title = send.findViewById(IdRes.tv_numb_title);
        View bar = (View) send.findViewById(IdRes.tv_middle).getParent();
        View hint = send.findViewById(IdRes.tv_error_hint);
        View group = send.findViewById(IdRes.tv_group_numb);
        // The count's title reads beside its box.
        assertEquals("Quantity", title.getText().toString());
        Rect box = rectOf(send.findViewById(IdRes.et_numb));
        assertTrue(rectOf(title).right <= box.left && rectOf(title).centerY() > box.top && rectOf(title).centerY() < box.bottom);
        // The wishes box shows what a blank one sends.
        assertEquals("Best wishes!", String.valueOf(((EditText) send.findViewById(IdRes.ed_postscript)).getHint()));

        ScreenViews.tap(send.findViewById(IdRes.et_money));
        ScreenViews.keys(send.findViewById(IdRes.et_money), "10");
        ScreenViews.tap(send.findViewById(IdRes.et_numb));
        ScreenViews.keys(send.findViewById(IdRes.et_numb), "0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(send.getColor(R.color.C10), title.getCurrentTextColor());
        assertEquals(send.getString(StringIds.str_numb_error), ((TextView) hint).getText().toString());
        // The hint shows just below the bar, off the group line.
        assertEquals(rectOf(bar).bottom, rectOf(hint).top);
        assertFalse(Rect.intersects(rectOf(hint), rectOf(group)));

        // Mended to 2, the hint slides back behind the bar.
        send.findViewById(IdRes.et_numb).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        ScreenViews.keys(send.findViewById(IdRes.et_numb), "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(send.findViewById(IdRes.btn_submit).isEnabled());
        assertEquals(send.getColor(R.color.C1), title.getCurrentTextColor());
        assertTrue(rectOf(bar).contains(rectOf(hint)));
    }

    /** Where the view shows in its window, moved as it is. */
    private static Rect rectOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void packetToOnePersonFromTheChatIsPaidWithThePasswordAndListedAsSent() throws Exception {
        RedPackService service = loginWithWalletPassword();

        // The one-to-one chat's red packet action opens the send screen for the other person.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        RedPackAction action = new RedPackAction();
        action.setContainer(new Container(chat, "friend", SessionTypeEnum.P2P, null));
        action.onClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        P2pRedPacketActivity send = Robolectric.buildActivity(P2pRedPacketActivity.class, started).setup().get();
        waitFor(() -> ((TextView) send.findViewById(IdRes.tv_left_money)).getText().toString().contains("200.00"));

        EditText money = send.findViewById(IdRes.et_money);
        money.setText("250");
        assertEquals(send.getString(StringIds.str_excess_error),
                ((TextView) send.findViewById(IdRes.tv_error_hint)).getText().toString());
        assertFalse(send.findViewById(IdRes.btn_submit).isEnabled());

        money.setText("12.5");
        assertTrue(send.findViewById(IdRes.btn_submit).isEnabled());
        send.findViewById(IdRes.btn_submit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(IdRes.etv_password)).setText("000000");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTwoButtonDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("wrong payment password", ((TextView) refused.findViewById(IdRes.tv_dialog_body)).getText().toString());
        refused.dismiss();

        send.findViewById(IdRes.btn_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PasswordInputDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(IdRes.etv_password)).setText("135790");
        waitFor(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        assertEquals("187.50", StandInCall.run(service.getbalance("demo", "")).data.getString("amount"));

        // The records screen, switched to the packets sent, lists it with its amount and count.
        RedPacketRecordActivity records = Robolectric.buildActivity(RedPacketRecordActivity.class).setup().get();
        ListView list = filtered(records, StringIds.str_total_send);
        View header = list.getAdapter().getView(0, null, list);
        TextView total = header.findViewById(IdRes.tv_total_numb);
        waitFor(() -> total.getText().toString().startsWith("共发出"));
        assertEquals("共发出红包1个", total.getText().toString());
        assertEquals("12.50", ((TextView) header.findViewById(IdRes.tv_money)).getText().toString());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("friend", ((TextView) row.findViewById(IdRes.tv_item_name)).getText().toString());
        assertEquals("12.50元", ((TextView) row.findViewById(IdRes.tv_money)).getText().toString());
        assertEquals(send.getString(StringIds.str_record_description_uncompleted, "0", "1"),
                ((TextView) row.findViewById(IdRes.tv_status)).getText().toString());
        // The time and the count read apart: a gap between them.
        ScreenViews.laidOut(row);
        assertTrue(row.findViewById(IdRes.tv_status).getLeft() > row.findViewById(IdRes.tv_date).getRight());
    }

    @Test
    public void recordsSwitchedToTheSentOnesAfterTheReceivedOnesFailedListThisYearsPacket() throws Exception {
        RedPackService service = loginWithWalletPassword();
        Md5 md5 = new Md5();
        assertTrue(StandInCall.run(service.sendredpacket("demo", "team1", "Team", "10.00", "2",
                md5.hashString(md5.hashString("135790")), "wishes", 0)).ok);
        standIn.server().on("envelop/received", request -> StandInServer.fail("1", "busy"));

        RedPacketRecordActivity records = Robolectric.buildActivity(RedPacketRecordActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) records.findViewById(IdRes.pull_view)).getRefreshableView();
        // No list was loaded, so the header repeating the filter button's id isn't shown yet.
        ScreenViews.tap(records.findViewById(IdRes.tv_right));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog);
        ScreenViews.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), records.getString(StringIds.str_total_send)).performClick();
        waitFor(() -> list.getAdapter() != null);
        assertEquals("共发出红包1个", ((TextView) list.getAdapter().getView(0, null, list).findViewById(IdRes.tv_total_numb)).getText().toString());
    }

    @Test
    public void groupPacketFromTheTeamChatIsGrabbedByAMemberAndItsDetailListsTheGrab() throws Exception {
        RedPackService service = loginWithWalletPassword();
        StandInSession.signIn();
        // Demo's IM login: the packet's message goes out from demo's IM account.
        NIMClient.getService(AuthService.class).login(new LoginInfo(SessionManager.getInstance().getYtxAccount(), "token"));
        Team team = new Team("redteam", "Sales group", "demo");
        team.getMembers().add("lena");
        team.getMembers().add("niran");
        NIMClient.getService(TeamService.class).add(team);

        // The team chat offers demo, a partner, its red packet action, which opens the group send screen: 10.00 in 2 packets.
        MessageActivity chat = teamChat();
        ScreenViews.find(chat.getWindow().getDecorView(), chat.getString(StringIds.chat_readpack)).performClick();
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        SendRedPacketAct send = Robolectric.buildActivity(SendRedPacketAct.class, started.intent).setup().get();
        waitFor(() -> ((TextView) send.findViewById(IdRes.tv_left_money)).getText().toString().contains("200.00"));
        assertFalse(send.findViewById(IdRes.btn_submit).isEnabled());
        ((EditText) send.findViewById(IdRes.et_money)).setText("10");
        ((EditText) send.findViewById(IdRes.et_numb)).setText("2");
        submitWithPassword(send);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());

        // A member taps it in the team chat, opens it and is shown the packet's detail.
        RedPacketDetailAct detail = openInTeamChat("0898765432", "lena1234", 0);
        ListView list = detail.findViewById(IdRes.list_view);
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("5.00元", ((TextView) header.findViewById(IdRes.tv_money)).getText().toString());
        // The screen's one avatar is the list header's.
        assertEquals(header.findViewById(IdRes.img_headview), ScreenViews.find(detail.getWindow().getDecorView(), CharacterImageView.class));
        // The header holds only the seven views the screen fills: no empty lines, no list inside the list.
        assertEquals(7, ((ViewGroup) header).getChildCount());
        assertEquals(detail.getString(StringIds.str_get_record, "1", "2"),
                ((TextView) header.findViewById(IdRes.tv_record_detail)).getText().toString());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Lena Partner", ((TextView) row.findViewById(IdRes.tv_username)).getText().toString());
        assertEquals("5.00元", ((TextView) row.findViewById(IdRes.tv_money)).getText().toString());
        assertEquals("205.00", StandInCall.run(service.getbalance("lena", "")).data.getString("amount"));

        // Its "My red packets", filtered to the top-ups, lists the wallet's opening one.
        ScreenViews.tap(detail.findViewById(IdRes.tv_my_red_packet));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        RedPacketRecordActivity records = Robolectric.buildActivity(RedPacketRecordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView topUps = filtered(records, StringIds.str_savein_record);
        View total = topUps.getAdapter().getView(0, null, topUps);
        waitFor(() -> "累积充值".equals(((TextView) total.findViewById(IdRes.tv_total_numb)).getText().toString()));
        assertEquals("Lena Partner 200.00", ((TextView) total.findViewById(IdRes.tv_owner)).getText() + " "
                + ((TextView) total.findViewById(IdRes.tv_money)).getText());
        View topUp = topUps.getAdapter().getView(topUps.getHeaderViewsCount(), null, topUps);
        assertEquals("200.00元", ((TextView) topUp.findViewById(IdRes.tv_money)).getText().toString());

        // Another member takes the last one, above the notice of Lena's: the detail tells how long the packets lasted.
        ListView taken = openInTeamChat("0823456789", "niran1234", 1).findViewById(IdRes.list_view);
        String record = ((TextView) taken.getAdapter().getView(0, null, taken).findViewById(IdRes.tv_record_detail)).getText().toString();
        assertTrue(record, record.matches("2 red packets, all taken in \\d+ s"));
        // Lena's row, after her received packets were listed above, still names her.
        View lenasRow = taken.getAdapter().getView(taken.getHeaderViewsCount(), null, taken);
        assertEquals("Lena Partner", ((TextView) lenasRow.findViewById(IdRes.tv_username)).getText().toString());
    }

    /** Logs in with the phone and password, taps the team chat's red packet fromLast messages before its newest and opens it: the detail it shows. */
    private static RedPacketDetailAct openInTeamChat(String phone, String password, int fromLast) throws Exception {
        StandInSession.signIn(phone, password);
        MessageActivity chat = teamChat();
        RecyclerView messages = chat.findViewById(R.id.recycler_msg);
        int at = messages.getAdapter().getItemCount() - 1 - fromLast;
        RecyclerView.ViewHolder holder = messages.getAdapter().createViewHolder(messages, messages.getAdapter().getItemViewType(at));
        messages.getAdapter().bindViewHolder(holder, at);
        holder.itemView.findViewById(R.id.message_item_content).performClick();
        GroupRedPacketActivity packet = Robolectric.buildActivity(GroupRedPacketActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        View openButton = packet.findViewById(IdRes.img_open);
        waitFor(() -> packet.findViewById(IdRes.lay_red_packet).getVisibility() == View.VISIBLE);
        // Once the packet has grown in, a finger's tap on its open button opens it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(openButton.getWidth() > 0 && openButton.getHeight() > 0);
        ScreenViews.tap(openButton);
        waitFor(packet::isFinishing);
        return Robolectric.buildActivity(RedPacketDetailAct.class, shadowOf(packet).getNextStartedActivity()).setup().get();
    }

    /** The records screen's list, once its received packets have come, switched by its own filter to the kind named. */
    private static ListView filtered(RedPacketRecordActivity records, int kind) throws InterruptedException {
        View listHolder = records.findViewById(IdRes.pull_view);
        ListView list = ((PullToRefreshListView) listHolder).getRefreshableView();
        // The received packets come first.
        waitFor(() -> list.getAdapter() != null && "共收到".contentEquals(
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(IdRes.tv_total_numb)).getText()));
        // The page's own filter button; the list's header layout repeats its id.
        ViewGroup page = (ViewGroup) listHolder.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == IdRes.tv_right) {
                ScreenViews.tap(page.getChildAt(i));
            }
        }
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog);
        // The menu's rows, as the other dialog rows here, are clicked: the floating menu lays them out past the test window's edge.
        ScreenViews.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), records.getString(kind)).performClick();
        return list;
    }

    @Test
    public void packetSentInTheChatRoomShowsThereAndAMemberIsAskedToBecomeAPartnerToGrabIt() throws Exception {
        RedPackService service = loginWithWalletPassword();
        // The live course's chat-room tab isn't shown in this build, so the room is opened in the course screen.
        ChatRoomMessageFragment room = enterRoom();
        CRRedPacketAction action = new CRRedPacketAction("Live: the new season's range");
        ShadowActivity.IntentForResult started = clickInRoom(action, room);
        SendRedPacketAct2 send = Robolectric.buildActivity(SendRedPacketAct2.class, started.intent).setup().get();
        waitFor(() -> ((TextView) send.findViewById(IdRes.tv_left_money)).getText().toString().contains("200.00"));
        ((EditText) send.findViewById(IdRes.et_money)).setText("6");
        ((EditText) send.findViewById(IdRes.et_numb)).setText("3");
        ((EditText) send.findViewById(IdRes.ed_postscript)).setText("Welcome to the launch");
        submitWithPassword(send);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        action.onActivityResult(started.requestCode, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        assertEquals("194.00", StandInCall.run(service.getbalance("demo", "")).data.getString("amount"));
        assertEquals("Welcome to the launch", ((TextView) lastRow(room).findViewById(IdRes.tv_title)).getText().toString());

        // Another member entering the room sees it; its tap asks a user who isn't a partner to apply.
        StandInSession.signIn("0898765432", "lena1234");
        View row = lastRow(enterRoom());
        assertEquals("Welcome to the launch", ((TextView) row.findViewById(IdRes.tv_title)).getText().toString());
        row.findViewById(R.id.message_item_content).performClick();
        assertEquals("成为示例合作伙伴后即可参与抢红包",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(IdRes.tv_dialog_body)).getText().toString());
        assertEquals("200.00", StandInCall.run(service.getbalance("lena", "")).data.getString("amount"));
    }

    @Test
    public void exclusivePacketForAMemberPickedInTheChatRoomShowsThereAndTellsThatMemberItsAmount() throws Exception {
        RedPackService service = loginWithWalletPassword();
        // Demo's IM login: the room's messages go out from demo's IM account.
        NIMClient.getService(AuthService.class).login(new LoginInfo(SessionManager.getInstance().getYtxAccount(), "token"));
        ChatRoomMessageFragment room = enterRoom();
        SpecialRedPacketAction action = new SpecialRedPacketAction("Live: the new season's range");
        ShadowActivity.IntentForResult started = clickInRoom(action, room);

        // The exclusive packet's screen searches the members by name; the one picked gets the packet.
        SpecialRedPacketSearchAct search = Robolectric.buildActivity(SpecialRedPacketSearchAct.class, started.intent).setup().get();
        ((EditText) search.findViewById(IdRes.im_search_et)).setText("lena");
        search.findViewById(IdRes.tv_search).performClick();
        ListView users = search.findViewById(IdRes.result_list);
        waitFor(() -> users.getAdapter().getCount() == 1);
        View user = users.getAdapter().getView(0, null, users);
        assertEquals("Lena Partner", ((TextView) user.findViewById(IdRes.at_someone_item_nick)).getText().toString());
        users.performItemClick(user, 0, 0);
        ShadowActivity.IntentForResult picked = shadowOf(search).getNextStartedActivityForResult();
        RedPacketP2pActivity send = Robolectric.buildActivity(RedPacketP2pActivity.class, picked.intent).setup().get();
        waitFor(() -> ((TextView) send.findViewById(IdRes.tv_left_money)).getText().toString().contains("200.00"));
        ((EditText) send.findViewById(IdRes.et_money)).setText("8.8");
        submitWithPassword(send);
        shadowOf(search).receiveResult(picked.intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        assertTrue(search.isFinishing());
        action.onActivityResult(started.requestCode, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("191.20", StandInCall.run(service.getbalance("demo", "")).data.getString("amount"));
        View row = lastRow(room);
        assertEquals(send.getString(StringIds.str_red_wish_special_hint), ((TextView) row.findViewById(IdRes.tv_title)).getText().toString());
        assertEquals("Lena Partner", ((TextView) row.findViewById(IdRes.tv_hint)).getText().toString());

        // Lena, in the room when it arrives, is shown the exclusive packet's amount.
        List<ChatRoomMessage> sent = NIMClient.getService(ChatRoomService.class).getMessages("R1004");
        StandInSession.login("0898765432", "lena1234");
        enterRoom();
        NIMClient.getService(ChatRoomServiceObserver.class).deliver(Collections.singletonList(sent.get(sent.size() - 1)));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof SpecialRedPackDialog);
        assertEquals("8.80元", ((TextView) shown.findViewById(IdRes.tv_money)).getText().toString());
    }

    /** Team redteam's chat, as the app opens it. */
    private static MessageActivity teamChat() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SessionHelper.startTeamChatting(host, "redteam", null);
        return Robolectric.buildActivity(MessageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Taps the room's action as its input panel would, in room R1004; the screen it starts for a result. */
    private static ShadowActivity.IntentForResult clickInRoom(BaseAction action, ChatRoomMessageFragment room) {
        action.setContainer(new Container(room.getActivity(), "R1004", SessionTypeEnum.ChatRoom, room));
        action.onClick();
        return shadowOf(room.getActivity()).getNextStartedActivityForResult();
    }

    /** Sends the filled-in packet with the wallet password loginWithWalletPassword set, until its screen closes. */
    private static void submitWithPassword(Activity send) throws InterruptedException {
        send.findViewById(IdRes.btn_submit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(IdRes.etv_password)).setText("135790");
        waitFor(send::isFinishing);
    }

    /** Opens the live course on air (chat room R1004) and its chat room in it. */
    static ChatRoomMessageFragment enterRoom() throws Exception {
        Intent open = new Intent().putExtra("intent_course_id", "C1004");
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class, open).setup().get();
        waitFor(() -> detail.findViewById(R.id.detail_live_player) != null);
        ChatRoomMessageFragment room = new ChatRoomMessageFragment();
        detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, room).commitNow();
        return room;
    }

    /** The room's newest message row, bound as its list binds it. */
    private static View lastRow(ChatRoomMessageFragment room) {
        return row(room, 0);
    }

    /** The room's message row fromLast rows before its newest, bound as its list binds it. */
    static View row(ChatRoomMessageFragment room, int fromLast) {
        RecyclerView list = room.getView().findViewById(R.id.recycler_msg);
        RecyclerView.Adapter adapter = list.getAdapter();
        int position = adapter.getItemCount() - 1 - fromLast;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Logs demo in and sets the wallet password 135790 through the SMS code, hashed twice as the app hashes it. */
    private RedPackService loginWithWalletPassword() throws Exception {
        StandInSession.login();
        RedPackService service = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class);
        assertTrue(StandInCall.run(service.sendsms("demo")).ok);
        Md5 md5 = new Md5();
        assertTrue(StandInCall.run(service.setpwd("demo", standIn.server().data().smsCodes.get("0812345678"),
                md5.hashString(md5.hashString("135790")))).ok);
        return service;
    }

    /** At the window StartProgram shows (720 × 1280). */
    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void sentRecordsListShowsBothOfTwoSentPacketsWithinTheWindow() throws Exception {
        loginWithWalletPassword();
        for (String amount : new String[]{"3", "4"}) {
            Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
            RedPackAction action = new RedPackAction();
            action.setContainer(new Container(chat, "friend", SessionTypeEnum.P2P, null));
            action.onClick();
            P2pRedPacketActivity send = Robolectric.buildActivity(P2pRedPacketActivity.class,
                    shadowOf(chat).getNextStartedActivity()).setup().get();
            waitFor(() -> ((TextView) send.findViewById(IdRes.tv_left_money)).getText().toString().contains("."));
            ((EditText) send.findViewById(IdRes.et_money)).setText(amount);
            submitWithPassword(send);
        }

        // The records screen, switched to the packets sent: each of the two rows shows whole in its window.
        RedPacketRecordActivity records = Robolectric.buildActivity(RedPacketRecordActivity.class).setup().get();
        ListView list = filtered(records, StringIds.str_total_send);
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 2 + list.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect shown = new Rect();
        for (int at = list.getHeaderViewsCount(); at < list.getHeaderViewsCount() + 2; at++) {
            View row = list.getChildAt(at - list.getFirstVisiblePosition());
            assertTrue("row " + at, row != null && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        }
    }
}
