/*
 * Handles clicks on web-link chat messages by routing to the web component. The attachment's id is
 * passed as the URL to open, with a new-task flag.
 */
package com.zenvarix.chat.thirdpart.session.viewholder;

import android.content.Intent;

import com.zenvarix.chat.oblatix.imattach.LinkAttachment;
import com.zenvarix.chat.oblatix.imattach.WebLinkAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.router.RouterManager;

public class WebLinkMsgViewHolder extends LinkMsgViewHolder {

    public WebLinkMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void onItemClick() {
        // The attachment is cast to the web-link type but read through the LinkAttachment
        // interface.
        LinkAttachment attachment = (WebLinkAttachment) message.getAttachment();
        RouterManager.getInstance().build("/comp/web").withString("intent_web_url", attachment.getId()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }
}
