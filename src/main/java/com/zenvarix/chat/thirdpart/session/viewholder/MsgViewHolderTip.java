package com.zenvarix.chat.thirdpart.session.viewholder;

import android.widget.TextView;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * A tip line in the middle of the chat (e.g. a revoked message): its text, without a bubble.
 */
public class MsgViewHolderTip extends MsgViewHolderBase {
    private TextView tipView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        tipView = findViewById(R.id.message_item_tip_label);
    }

    @Override
    protected void bindContentView() {
        tipView.setText(message.getContent());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
