package com.zenvarix.chat.thirdpart.session.viewholder;

import android.widget.TextView;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import app.chat.util.ChatUtils;
import app.res3.DrawableIds;

/**
 * A custom message that has no holder of its own: its summary as text.
 */
public class MsgViewHolderDefCustom extends MsgViewHolderBase {
    private TextView bodyView;

    public MsgViewHolderDefCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        bodyView.setText(ChatUtils.getAttachmentSummary(message.getAttachment()));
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
