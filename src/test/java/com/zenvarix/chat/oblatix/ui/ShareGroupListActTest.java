package com.zenvarix.chat.oblatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.sydetro.chat.service.ShareChatService;
import com.zenvarix.chat.oblatix.imattach.WebLinkAttachment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.res3.IdRes;

/**
 * Forwarding into a chat: the recent group is picked, confirmed, and the link card or the image is
 * sent into that group on the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareGroupListActTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void aRecentSalesGroup() {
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
        NIMClient.getService(TeamService.class).add(new Team("team1", "Sales group", "imlead"));
        IMMessage hello = MessageBuilder.createTextMessage("team1", SessionTypeEnum.Team, "hello");
        hello.setFromAccount("imlead");
        NIMClient.getService(MsgService.class).receive(hello);
    }

    private static RecentContact forwardToFirstGroup(Intent intent) {
        ShareGroupListAct activity = Robolectric.buildActivity(ShareGroupListAct.class, intent).setup().get();
        ListView list = activity.findViewById(IdRes.chatroom_member_lv);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(com.zenvarix.dialog.Ids.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        RecentContact team = NIMClient.getService(MsgService.class).queryRecentContact("team1", SessionTypeEnum.Team);
        assertEquals("imdemo", team.getFromAccount());
        return team;
    }

    @Test
    public void aLinkIsForwardedIntoThePickedGroup() {
        Intent intent = new Intent().putExtra("attach", new WebLinkAttachment("7", "Spring sale", "Prices", ""));
        RecentContact team = forwardToFirstGroup(intent);
        assertEquals("Spring sale", ((WebLinkAttachment) team.getAttachment()).getTitle());
    }

    /** The chat share service (route /chat/shareservice) opens the picker for a saved image. */
    @Test
    public void aSavedImageIsForwardedThroughTheChatShareService() throws Exception {
        File image = folder.newFile("poster.jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ((ShareChatService) ARouter.getInstance().build("/chat/shareservice").navigation()).shareImage(host, image.getPath());
        RecentContact team = forwardToFirstGroup(shadowOf(host).getNextStartedActivity());
        assertEquals(image.getPath(), ((ImageAttachment) team.getAttachment()).getPath());
    }
}
