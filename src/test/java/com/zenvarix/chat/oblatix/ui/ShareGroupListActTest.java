package com.zenvarix.chat.oblatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.zenvarix.chat.oblatix.imattach.WebLinkAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res3.IdRes;

/**
 * Forwarding a link into a chat: the recent group is picked, confirmed, and the link card is sent
 * into that group on the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareGroupListActTest {

    @Test
    public void aLinkIsForwardedIntoThePickedGroup() {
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

        Intent intent = new Intent().putExtra("attach", new WebLinkAttachment("7", "Spring sale", "Prices", ""));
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
        assertEquals("Spring sale", ((WebLinkAttachment) team.getAttachment()).getTitle());
    }
}
