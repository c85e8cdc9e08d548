package com.netease.nim.uikit.session.viewholder;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Stand-in for the NIM UI kit's MsgViewHolderUnknown
 * (com.netease.nim.uikit.session.viewholder.MsgViewHolderUnknown): a message no holder is
 * registered for, shown as a line saying it can't be shown.
 */
public class MsgViewHolderUnknown extends MsgViewHolderBase {

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_unknown;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
