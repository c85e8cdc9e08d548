package com.zenvarix.chat.thirdpart.session.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarofen.abroad.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.zenvarix.chat.oblatix.imattach.StickerAttachment;

import app.res3.DrawableIds;

/**
 * 贴图消息: the sticker picture from the app's sticker assets (catalog/chartlet), without a bubble.
 */
public class MsgViewHolderSticker extends MsgViewHolderBase {
    private ImageView stickerView;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_sticker;
    }

    @Override
    protected void inflateContentView() {
        stickerView = findViewById(R.id.message_item_sticker_image);
    }

    @Override
    protected void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        Glide.with(context)
                .load("file:///android_asset/sticker/" + attachment.getCatalog() + "/" + attachment.getChartlet() + ".png")
                .error(DrawableIds.ic_link_blank)
                .into(stickerView);
    }
}
