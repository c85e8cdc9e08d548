package com.netease.nim.uikit.session.module.list;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderUnknown;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NIM UI kit's MsgAdapter (com.netease.nim.uikit.session.module.list.MsgAdapter):
 * a conversation's messages, each in the row nim_message_item, bound by its holder: a text message
 * by MsgViewHolderText, a tip by the registered tip holder, a message with an attachment by the
 * holder the app registered for the attachment's class or the nearest class above it, anything
 * else by MsgViewHolderUnknown.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    private final Map<Class<?>, Integer> types = new HashMap<>();

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, data);
    }

    @SuppressWarnings("unchecked")
    static Class<?> holderOf(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        if (message.getMsgType() == MsgTypeEnum.tip && NimUIKit.getTipMsgViewHolder() != null) {
            return NimUIKit.getTipMsgViewHolder();
        }
        Class<?> type = message.getAttachment() == null ? null : message.getAttachment().getClass();
        for (; type != null && MsgAttachment.class.isAssignableFrom(type); type = type.getSuperclass()) {
            Class<?> holder = NimUIKit.getMsgItemViewHolder((Class<? extends MsgAttachment>) type);
            if (holder != null) {
                return holder;
            }
        }
        return MsgViewHolderUnknown.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected int getViewType(IMMessage item) {
        Class<?> holder = holderOf(item);
        Integer type = types.get(holder);
        if (type == null) {
            type = types.size() + 1;
            types.put(holder, type);
            addItemType(type, R.layout.nim_message_item, (Class<? extends RecyclerViewHolder>) holder);
        }
        return type;
    }

    @Override
    protected String getItemKey(IMMessage item) {
        return item.getUuid();
    }
}
