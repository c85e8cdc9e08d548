package com.zenvarix.customer.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.brivirel.message.StandInCall;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.chat.thirdpart.session.SessionHelper;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.HashMap;

import app.res3.StringIds;
import app.res9.ResourceIds;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Starting a group chat with customers: the picker lists the retail customers from the backend,
 * two of them are checked, and done makes the group at the backend and opens its chat (with its
 * "more" button, and no red packet action for an account that may not send one), where a message
 * goes out to the team and a member's answer arrives under the member's name; one found by its
 * name in the picker's search comes back checked, and one still to be completed is found by its shop
 * name in small letters.
 */
@RunWith(RobolectricTestRunner.class)
public class PickContactsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void pointAtStandIn() {
        ApiClient.reset();
    }

    @Test
    public void checkedCustomersGetAGroupChat() throws InterruptedException {
        // demo, who may send red packets, chats in a team; then lena, who may not, signs in and makes the group.
        StandInSession.signIn();
        SessionHelper.startTeamChatting(RuntimeEnvironment.getApplication(), "redteam", null);
        Robolectric.buildActivity(MessageActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        StandInSession.signIn("0898765432", "lena1234");
        ContactsSelectAct activity = Robolectric.buildActivity(ContactsSelectAct.class, new Intent()).setup().get();
        IndexableLayout index = activity.findViewById(ResourceIds.indexLayout_customer);
        RecyclerView list = index.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int checked = 0;
        for (int i = 0; i < list.getAdapter().getItemCount() && checked < 2; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            android.widget.CheckBox box = row == null ? null : row.itemView.findViewById(ResourceIds.cb_select);
            if (box != null) {
                row.itemView.performClick();
                checked += box.isChecked() ? 1 : 0;
            }
        }
        assertEquals(2, checked);
        TextView done = activity.findViewById(ResourceIds.tv_right);
        assertTrue(done.isEnabled());

        done.performClick();
        Intent chat = null;
        long end = System.currentTimeMillis() + 10000;
        while (chat == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            chat = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(NimUIKit.ACTION_START_SESSION, chat.getAction());
        String groupId = chat.getStringExtra(NimUIKit.EXTRA_ACCOUNT);
        assertTrue(activity.isFinishing());
        assertTrue(groupId.startsWith("G"));

        // The group's chat, with its "more" button: a message goes out to the team, and a member's answer arrives with its name.
        MessageActivity team = Robolectric.buildActivity(MessageActivity.class, chat).setup().get();
        assertEquals(1, ((android.view.ViewGroup) team.findViewById(R.id.stubsui_session_buttons)).getChildCount());
        assertNull(ScreenViews.find(team.findViewById(R.id.stubsui_session_actions), team.getString(StringIds.chat_readpack)));
        ((EditText) team.findViewById(R.id.editTextMessage)).setText("Welcome to the group");
        team.findViewById(R.id.buttonSendMessage).performClick();
        String member = StandInCall.run(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                .getGroupUsers(groupId, "")).data.getJSONArray("list").getJSONObject(1).getString("im_name");
        IMMessage answer = MessageBuilder.createTextMessage(groupId, SessionTypeEnum.Team, "Thank you");
        answer.setFromAccount(member);
        NIMClient.getService(MsgService.class).receive(answer);
        RecyclerView messages = team.findViewById(R.id.recycler_msg);
        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        ScreenViews.laidOut(messages);
        assertNotNull(ScreenViews.find(messages.getChildAt(0), "Welcome to the group"));
        assertNotNull(ScreenViews.find(messages.getChildAt(1), "Thank you"));
        assertNotNull(ScreenViews.find(messages.getChildAt(1), member));
    }

    @Test
    public void aCustomerFoundBySearchIsChecked() throws InterruptedException {
        ContactsSelectAct activity = Robolectric.buildActivity(ContactsSelectAct.class, new Intent()).setup().get();
        RecyclerView list = ((IndexableLayout) activity.findViewById(ResourceIds.indexLayout_customer)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);

        activity.findViewById(ResourceIds.tv_search).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(activity).getNextStartedActivityForResult();
        CustomerWithContactSearchAct search = Robolectric.buildActivity(CustomerWithContactSearchAct.class, toSearch.intent).setup().get();
        ((TextView) search.findViewById(ResourceIds.et_search)).setText("ome");
        ListView results = search.findViewById(ResourceIds.listview_searchresult);
        waitFor(() -> results.getAdapter().getCount() == 1);
        assertEquals(1, results.getAdapter().getCount());
        results.getAdapter().getView(0, null, results).performClick();
        assertTrue(search.isFinishing());
        HashMap<?, ?> checked = (HashMap<?, ?>) shadowOf(search).getResultIntent().getSerializableExtra("extra_newselacc");
        assertEquals(Collections.singleton("ret1002"), checked.keySet());

        shadowOf(activity).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(ResourceIds.tv_right).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(NimUIKit.ACTION_START_SESSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aCustomerToCompleteIsFoundByItsShopNameInSmallLetters() throws InterruptedException {
        ContactsSelectAct activity = Robolectric.buildActivity(ContactsSelectAct.class, new Intent()).setup().get();
        RecyclerView list = ((IndexableLayout) activity.findViewById(ResourceIds.indexLayout_customer)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);

        activity.findViewById(ResourceIds.tv_search).performClick();
        CustomerWithContactSearchAct search = Robolectric.buildActivity(CustomerWithContactSearchAct.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) search.findViewById(ResourceIds.et_search)).setText("thonburi");
        ListView results = search.findViewById(ResourceIds.listview_searchresult);
        waitFor(() -> results.getAdapter().getCount() == 1);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("Thonburi Appliances", ((TextView) results.getAdapter().getView(0, null, results)
                .findViewById(ResourceIds.tv_main_title)).getText().toString());
    }
}
