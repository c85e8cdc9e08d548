/*
 * Base row for link messages in the chat list. It inflates the link layout, fills the title,
 * content and thumbnail from the message's LinkAttachment, and uses the standard left and right
 * bubble selectors. Subclasses add tap handling, as the course link holder does.
 */
package com.zenvarix.chat.thirdpart.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvarix.chat.oblatix.imattach.LinkAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import app.res3.DrawableIds;
import app.res3.IdRes;
import app.res3.LayoutRes;

/**
 * 自定义链接消息
 */

public abstract class LinkMsgViewHolder extends MsgViewHolderBase {

    private TextView tv_title;
    private TextView tv_content;
    private ImageView iv_link;

    public LinkMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_link;
    }

    @Override
    protected void inflateContentView() {
        // Views are looked up once per inflation, then reused by bindContentView on each bind.
        tv_title = findViewById(IdRes.tv_title);
        tv_content = findViewById(IdRes.tv_content);
        iv_link = findViewById(IdRes.iv_link_pic);
    }

    @Override
    protected void bindContentView() {
        LinkAttachment attachment = (LinkAttachment) message.getAttachment();
        // A message without an attachment returns early, leaving whatever title, content and image
        // the recycled row already showed.
        if (attachment == null) {
            return;
        }
        tv_title.setText(attachment.getTitle());
        tv_content.setText(attachment.getContent());
        // The thumbnail skips disk caching and falls back to ic_link_blank when the URL fails to
        // load.
        Glide
                .with(context)
                .load(attachment.getPicUrl())
                .error(DrawableIds.ic_link_blank)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_link);
    }

    @Override
    protected int leftBackground() {
        return DrawableIds.nim_message_item_left_selector;
    }

    @Override
    protected int rightBackground() {
        return DrawableIds.nim_message_item_right_selector;
    }
}
