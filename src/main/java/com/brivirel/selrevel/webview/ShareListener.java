/*
 * Handles the outcome of the share dialog. Success does nothing, while cancel looks up the chat
 * share service by route and shares the download dialog's saved image path.
 */
package com.brivirel.selrevel.webview;

import com.sydetro.chat.service.ShareChatService;

import app.dialog2.ShareDialog;

final class ShareListener implements ShareDialog.ShareListener {
    final ActivityWeb activity;

    ShareListener(ActivityWeb activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onCancel() {
        // The routed object is cast directly, so a route that does not resolve to a
        // ShareChatService throws here.
        ShareChatService chatService = (ShareChatService) android.support.v4.media.RouterTextHelper.navigation("/chat/shareservice");
        chatService.shareImage(activity, activity.downloadDialog.getSavedPath());
    }
}
