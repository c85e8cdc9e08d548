/*
 * Forward-target screen that sends either a shared link or a local image to the chosen chat.
 * onCreate picks the mode from the "share_type" extra: type 17 loads a file path from
 * "img_url_path", and any other value loads the LinkAttachment stored in "attach". When a target
 * is chosen, sendForwardMessage builds a message for that account, adds it to the local message
 * list, applies push settings, sends it and closes the screen.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.common.StringUtils;
import app.res3.StringIds;
import com.zenvarix.chat.oblatix.imattach.LinkAttachment;
import com.netease.nim.uikit.CustomPushContentProvider;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Map;

public class ShareGroupListAct extends ForwardTargetSelectAct {
    public static final int DEFAULT_SHARE_TYPE = 0;
    private File imageFile;
    private LinkAttachment linkAttachment;
    private int shareType;

    /**
     * Puts the attachment under "attach", where onCreate's link path reads it back.
     */
    public static void start(Context context, LinkAttachment attachment, int i) {
        Intent intent = new Intent(context, ShareGroupListAct.class);
        intent.putExtra("attach", attachment);
        intent.putExtra("attach_type", i);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Defaults to -1 when the extra is absent, which takes the link path.
        shareType = getIntent().getIntExtra("share_type", -1);
        // share type 17 sends a local image instead of a link
        if (shareType == 17) {
            // A missing file closes the screen. A null path leaves imageFile null and the screen
            // open, so a later send shows the cannot-share toast.
            String stringExtra = getIntent().getStringExtra("img_url_path");
            if (stringExtra != null) {
                imageFile = new File(stringExtra);
                if (!imageFile.exists()) {
                    finish();
                    return;
                }
                return;
            }
            return;
        }
        linkAttachment = (LinkAttachment) getIntent().getSerializableExtra("attach");
        // Without an attachment there is nothing to share, so the screen closes.
        if (linkAttachment == null) {
            finish();
        }
    }

    @Override
    public final void sendForwardMessage(boolean z) {
        // When no target account has been chosen, the call does nothing.
        if (targetAccount != null) {
            IMMessage iMMessage = null;
            if (shareType == 17) {
                // The file is checked again here because it may have been removed since onCreate
                // ran.
                if (imageFile != null && imageFile.exists()) {
                    iMMessage = MessageBuilder.createImageMessage(targetAccount, z ? SessionTypeEnum.Team : SessionTypeEnum.P2P, imageFile);
                }
            } else {
                // The message text is "[链接]" (link) followed by the title; for example, the title
                // "Weekly news" gives "[链接]Weekly news".
                iMMessage = MessageBuilder.createCustomMessage(targetAccount, z ? SessionTypeEnum.Team : SessionTypeEnum.P2P, StringUtils.newBuilder("[链接]").append(linkAttachment.getTitle()).toString(), linkAttachment);
            }
            // When no message can be built, the toast says the content cannot be shared, and both
            // the confirm dialog and the screen stay open.
            if (iMMessage == null) {
                showToastMessage("该内容不能分享", false);
                return;
            }
            // The message is added to the open message list before it is sent.
            MessageListPanelHelper.getInstance().notifyAddMessage(iMMessage);
            CustomPushContentProvider customPushContentProvider = NimUIKit.getCustomPushContentProvider();
            // Push content and payload are set only when NimUIKit has a provider.
            if (customPushContentProvider != null) {
                String pushContent = customPushContentProvider.getPushContent(iMMessage);
                Map<String, Object> pushPayload = customPushContentProvider.getPushPayload(iMMessage);
                iMMessage.setPushContent(pushContent);
                iMMessage.setPushPayload(pushPayload);
            }
            CustomMessageConfig customMessageConfig = new CustomMessageConfig();
            // With enablePushNick set to false, the sender's nickname is left out of the push
            // text.
            customMessageConfig.enablePushNick = false;
            iMMessage.setConfig(customMessageConfig);
            NIMClient.getService(MsgService.class).sendMessage(iMMessage, false);
            showToastMessage("已发送", false);
            // The dialog is dismissed after the "sent" toast and before the screen finishes.
            confirmDialog.dismiss();
            finish();
        }
    }

    @Override
    public final void setupHeaderViews() {
        middleView.setText(StringIds.chat_forward_grouptitle);
    }
}
