package com.zenvarix.chat.oblatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.netease.nim.uikit.session.activity.SydeTroWatchVideoActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.dialog.WatchMessagePictrueDlg;
import com.zenvarix.course.ui.ChatRoomMessageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import app.res3.IdRes;

/**
 * The live course's chat room lists each message through the holder its type takes: a picture
 * lena sends shows as a picture under her room nickname and opens when tapped, her video opens
 * the video screen; a long press on her text asks to reply, and the reply sent shows her text
 * quoted above the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Rule
    public TemporaryFolder lenasDevice = new TemporaryFolder();

    /** A message lena sends into room R1004, under the nickname the room knows her by. */
    private ChatRoomMessage fromLena(ChatRoomMessage message) {
        message.setFromAccount(standIn.server().data().find("lena").imAccount());
        ChatRoomMessageExtension sender = new ChatRoomMessageExtension();
        sender.setSenderNick("Lena Partner");
        message.setChatRoomMessageExtension(sender);
        return message;
    }

    @Test
    public void lenasPictureShowsAsAPictureAndHerTextTakesAReply() throws Exception {
        StandInSession.login();
        NIMClient.getService(AuthService.class).login(new LoginInfo(SessionManager.getInstance().getYtxAccount(), "token"));
        // The live course's chat-room tab isn't shown in this build, so the room is opened in the course screen.
        ChatRoomMessageFragment room = RedPacketWalletTest.enterRoom();
        File picture = lenasDevice.newFile("shelf.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File video = lenasDevice.newFile("shelf.mp4");
        NIMClient.getService(ChatRoomServiceObserver.class).deliver(Arrays.asList(
                fromLena(ChatRoomMessageBuilder.createChatRoomImageMessage("R1004", picture, "shelf.png")),
                fromLena(ChatRoomMessageBuilder.createChatRoomVideoMessage("R1004", video, 3000, 640, 360, "shelf.mp4")),
                fromLena(ChatRoomMessageBuilder.createChatRoomTextMessage("R1004", "Is this shelf in stock?"))));
        shadowOf(Looper.getMainLooper()).idle();

        View pictureRow = ScreenViews.laidOut(RedPacketWalletTest.row(room, 2));
        assertEquals("Lena Partner", ((TextView) pictureRow.findViewById(R.id.message_item_nickname)).getText().toString());
        assertEquals(View.VISIBLE, pictureRow.findViewById(IdRes.message_item_thumb_thumbnail).getVisibility());
        assertEquals(View.GONE, pictureRow.findViewById(IdRes.message_item_thumb_progress_cover).getVisibility());
        assertNull(ScreenViews.find(pictureRow, "Lena Partner: "));
        pictureRow.findViewById(R.id.message_item_content).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WatchMessagePictrueDlg);
        ShadowDialog.getLatestDialog().dismiss();
        RedPacketWalletTest.row(room, 1).findViewById(R.id.message_item_content).performClick();
        Intent played = shadowOf(room.getActivity()).getNextStartedActivity();
        assertEquals(SydeTroWatchVideoActivity.class.getName(), played.getComponent().getClassName());
        SydeTroWatchVideoActivity player = Robolectric.buildActivity(SydeTroWatchVideoActivity.class, played).setup().get();
        assertEquals(View.GONE, player.findViewById(R.id.layoutDownload).getVisibility());

        RedPacketWalletTest.row(room, 0).findViewById(R.id.nim_message_item_text_body).performLongClick();
        ((EditText) room.getView().findViewById(R.id.editTextMessage)).setText("Yes, twelve left");
        room.getView().findViewById(R.id.buttonSendMessage).performClick();
        View reply = RedPacketWalletTest.row(room, 0);
        assertEquals("Lena Partner", ((TextView) reply.findViewById(IdRes.tv_nickname)).getText().toString());
        assertEquals("Is this shelf in stock?", ((TextView) reply.findViewById(IdRes.tv_reply_text_body)).getText().toString());
        assertEquals("Yes, twelve left", ((TextView) reply.findViewById(IdRes.tv_text_body)).getText().toString());
    }
}
