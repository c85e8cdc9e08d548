package com.zenvarix.chat.thirdpart.session.viewholder;

import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.zenvarix.chat.thirdpart.session.activity.FileDownloadActivity;

import app.res3.DrawableIds;

/**
 * 文件消息: the file's name and its size; a tap opens the file's download screen, which opens
 * the file once it is here.
 */
public class MsgViewHolderFile extends MsgViewHolderBase {
    private TextView nameView;
    private TextView detailView;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        nameView = findViewById(R.id.message_item_file_name);
        detailView = findViewById(R.id.message_item_file_detail);
    }

    @Override
    protected void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        nameView.setText(attachment.getDisplayName());
        detailView.setText(Formatter.formatFileSize(context, attachment.getSize()));
    }

    @Override
    protected void onItemClick() {
        Intent intent = new Intent(context, FileDownloadActivity.class);
        intent.putExtra("INTENT_EXTRA_DATA", message);
        context.startActivity(intent);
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
