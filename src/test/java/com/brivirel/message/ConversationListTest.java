package com.brivirel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.brivirel.message.activity.FragmentMessageList;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.thirdpart.session.activity.FileDownloadActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.ui.OfficeReaderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.config.AppConfigUtils;

/**
 * The conversation list (nothing hosts it in this version, so the test hosts it in a plain
 * activity): a chat the user wrote in shows as a row with the contact and the last message, and
 * tapping the row opens that chat; deleting the row ends the conversation on the IM side too.
 * A message from lena puts her chat on the list, whose row opens the chat screen with it: the
 * reply goes out from there and what lena writes next arrives on it, not counted unread. A Word
 * file lena sends shows as a file row, whose tap downloads it and opens it in the office reader.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Rule
    public TemporaryFolder lenasDevice = new TemporaryFolder();

    /** Lena's IM account: the other side of the one-to-one chat. */
    private String lena;

    @Before
    public void setUp() throws Exception {
        lena = standIn.server().data().find("lena").imAccount();
        // The IM stand-in outlives a test: each starts without an earlier one's chat with lena.
        NIMClient.getService(MsgService.class).clearChattingHistory(lena, SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).deleteRecentContact2(lena, SessionTypeEnum.P2P);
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

    /** A message lena sends to the user, as it arrives here. */
    private void fromLena(IMMessage message) {
        message.setFromAccount(lena);
        NIMClient.getService(MsgService.class).receive(message);
    }

    /** The list with the contact's row, tapped: the chat screen the row's intent opens. */
    private static MessageActivity openChatFromTheList(String contact) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentMessageList()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_msg);
        waitFor(() -> row(list, contact) != null);
        row(list, contact).performClick();
        Intent start = shadowOf(host).getNextStartedActivity();
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0);
        assertEquals(MessageActivity.class.getName(), screen.activityInfo.name);
        return Robolectric.buildActivity(MessageActivity.class, start).setup().get();
    }

    /** The chat's messages, laid out, once there are count of them. */
    private static RecyclerView messages(MessageActivity chat, int count) throws Exception {
        RecyclerView list = chat.findViewById(R.id.recycler_msg);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        return (RecyclerView) ScreenViews.laidOut(list);
    }

    @Test
    public void lenasMessageOpensTheChatThatTakesTheReply() throws Exception {
        fromLena(MessageBuilder.createTextMessage(lena, SessionTypeEnum.P2P, "The stock arrived"));
        MessageActivity chat = openChatFromTheList(lena);
        assertEquals(lena, ((TextView) chat.findViewById(R.id.tv_middle)).getText().toString());
        assertNotNull(ScreenViews.find(messages(chat, 1), "The stock arrived"));

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("Thanks, I'll come by");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        assertNotNull(ScreenViews.find(messages(chat, 2), "Thanks, I'll come by"));
        assertEquals("", ((EditText) chat.findViewById(R.id.editTextMessage)).getText().toString());
        assertEquals("Thanks, I'll come by", NIMClient.getService(MsgService.class).queryRecentContact(lena, SessionTypeEnum.P2P).getContent());

        fromLena(MessageBuilder.createTextMessage(lena, SessionTypeEnum.P2P, "See you"));
        assertNotNull(ScreenViews.find(messages(chat, 3), "See you"));
        assertEquals(0, NIMClient.getService(MsgService.class).queryRecentContact(lena, SessionTypeEnum.P2P).getUnreadCount());
    }

    @Test
    public void aWordFileFromLenaOpensInTheReader() throws Exception {
        File doc = lenasDevice.newFile("price-list.docx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(doc))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>Prices from March</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        fromLena(MessageBuilder.createFileMessage(lena, SessionTypeEnum.P2P, doc, "price-list.docx"));
        MessageActivity chat = openChatFromTheList(lena);
        View row = messages(chat, 1).getChildAt(0);
        assertNotNull(ScreenViews.find(row, "price-list.docx"));
        row.findViewById(R.id.message_item_content).performClick();

        FileDownloadActivity download = Robolectric.buildActivity(FileDownloadActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        waitFor(download::isFinishing);
        Intent read = shadowOf(download).getNextStartedActivity();
        assertEquals(OfficeReaderActivity.class.getName(), read.getComponent().getClassName());
        OfficeReaderActivity reader = Robolectric.buildActivity(OfficeReaderActivity.class, read).setup().get();
        assertEquals("price-list.docx", ((TextView) reader.findViewById(R.id.tv_middle)).getText().toString());
        String page = shadowOf((WebView) reader.findViewById(R.id.web_view)).getLastLoadedUrl();
        String html = new String(Files.readAllBytes(new File(page.substring("file:///".length())).toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("Prices from March"));
    }
}
