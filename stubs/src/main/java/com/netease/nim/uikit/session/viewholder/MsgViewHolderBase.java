package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UI kit's MsgViewHolderBase
 * (com.netease.nim.uikit.session.viewholder.MsgViewHolderBase): binds one message into its row: the
 * content layout of the subclass goes into the row's content frame (id message_item_content, or the
 * row itself), sent and received messages get their backgrounds, and a tap calls onItemClick.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected ViewGroup contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected void onItemClick() {
    }

    /**
     * A middle item (such as a notification) takes the row's whole width and no background.
     */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        view = holder.getConvertView();
        context = holder.getContext();
        message = data;
        int contentId = context.getResources().getIdentifier("message_item_content", "id", context.getPackageName());
        View frame = contentId == 0 ? null : view.findViewById(contentId);
        contentContainer = frame instanceof ViewGroup ? (ViewGroup) frame : (ViewGroup) view;
        if (contentContainer.getChildCount() == 0) {
            View.inflate(context, getContentResId(), contentContainer);
        }
        inflateContentView();
        bindContentView();
        int background = isMiddleItem() ? 0 : isReceivedMessage() ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        }
        contentContainer.setOnClickListener(v -> onItemClick());
    }
}
