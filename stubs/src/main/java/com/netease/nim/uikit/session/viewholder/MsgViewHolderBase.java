package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UI kit's MsgViewHolderBase
 * (com.netease.nim.uikit.session.viewholder.MsgViewHolderBase): binds one message into its row: the
 * content layout of the subclass goes into the row's content frame (id message_item_content, or the
 * row itself), received messages sit at the start and sent ones at the end, each with its
 * background, a middle item (a tip, a notification) in the middle; the row's name line
 * (message_item_nickname) shows the sender of a received team message; a tap calls onItemClick.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected ViewGroup contentContainer;
    protected TextView nameTextView;
    protected ImageView nameIconView;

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

    /**
     * The sender's name over a received team message; other rows show none.
     */
    protected void setNameTextView() {
        if (nameTextView == null) {
            return;
        }
        boolean shown = !isMiddleItem() && isReceivedMessage() && message.getSessionType() == SessionTypeEnum.Team;
        nameTextView.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            nameTextView.setText(NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount()));
        }
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        view = holder.getConvertView();
        context = holder.getContext();
        message = data;
        View frame = id("message_item_content") == 0 ? null : view.findViewById(id("message_item_content"));
        contentContainer = frame instanceof ViewGroup ? (ViewGroup) frame : (ViewGroup) view;
        nameTextView = id("message_item_nickname") == 0 ? null : (TextView) view.findViewById(id("message_item_nickname"));
        nameIconView = id("message_item_name_icon") == 0 ? null : (ImageView) view.findViewById(id("message_item_name_icon"));
        if (contentContainer.getChildCount() == 0) {
            View.inflate(context, getContentResId(), contentContainer);
        }
        inflateContentView();
        bindContentView();
        setNameTextView();
        int background = isMiddleItem() ? 0 : isReceivedMessage() ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        }
        if (contentContainer != view && contentContainer.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
            params.gravity = isMiddleItem() ? Gravity.CENTER_HORIZONTAL : isReceivedMessage() ? Gravity.START : Gravity.END;
            contentContainer.setLayoutParams(params);
        }
        contentContainer.setOnClickListener(v -> onItemClick());
    }
}
