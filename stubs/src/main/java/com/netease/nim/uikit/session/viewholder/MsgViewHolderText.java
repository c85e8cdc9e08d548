package com.netease.nim.uikit.session.viewholder;

import android.widget.TextView;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Stand-in for the NIM UI kit's MsgViewHolderText
 * (com.netease.nim.uikit.session.viewholder.MsgViewHolderText): a text message in its bubble.
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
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
        bodyView.setText(message.getContent());
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_item_left_selector;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_item_right_selector;
    }
}
