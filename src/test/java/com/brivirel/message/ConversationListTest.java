package com.brivirel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.message.activity.FragmentMessageList;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfigUtils;

/**
 * The conversation list (nothing hosts it in this version, so the test hosts it in a plain
 * activity): a chat the user wrote in shows as a row with the contact and the last message, and
 * tapping the row opens that chat; deleting the row ends the conversation on the IM side too.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        StandInSession.login();
        AppConfigUtils.setUserId(SessionManager.getInstance().getUserInfo().user_id);
        NimUIKit.doLogin(new LoginInfo("imdemo", "token"), new RequestCallback<LoginInfo>() {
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
    }

    @After
    public void tearDown() {
        AppConfigUtils.setUserId("");
    }

    /** The row whose title is the given text, laid out as the screen shows it. */
    private static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_msg_title);
            if (name != null && title.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The list, hosted once a message was written to the contact, with the contact's row showing. */
    private static RecyclerView listAfterWritingTo(String contact, String text) throws Exception {
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(contact, SessionTypeEnum.P2P, text), false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentMessageList()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_msg);
        waitFor(() -> row(list, contact) != null);
        return list;
    }

    @Test
    public void aChatShowsAsARowThatOpensIt() throws Exception {
        RecyclerView list = listAfterWritingTo("imlead", "See you at the store");
        FragmentActivity host = (FragmentActivity) list.getContext();
        View chat = row(list, "imlead");
        assertEquals("See you at the store", ((TextView) chat.findViewById(R.id.tv_message)).getText().toString());

        chat.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(NimUIKit.ACTION_START_SESSION, opened.getAction());
        assertEquals("imlead", opened.getStringExtra(NimUIKit.EXTRA_ACCOUNT));
    }

    @Test
    public void aDeletedChatLeavesTheListAndTheImSide() throws Exception {
        RecyclerView list = listAfterWritingTo("imbuyer", "Stock arrives Monday");
        row(list, "imbuyer").findViewById(R.id.btn_delete).performClick();
        ((SelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0);
        assertNull(row(list, "imbuyer"));
        assertNull(NIMClient.getService(MsgService.class).queryRecentContact("imbuyer", SessionTypeEnum.P2P));
    }
}
