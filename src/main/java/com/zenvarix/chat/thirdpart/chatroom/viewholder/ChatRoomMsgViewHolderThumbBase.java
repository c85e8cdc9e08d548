package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import java.io.File;

import app.res3.IdRes;

/**
 * A picture or video row of the chat room: its thumbnail, made from the file once the file is
 * here, no larger than the kit's thumbnail edge; until then a cover with a progress bar.
 */
public abstract class ChatRoomMsgViewHolderThumbBase extends ChatRoomMsgViewHolderBase {

    protected MsgThumbImageView thumbnail;
    protected View progressCover;
    protected ProgressBar progressBar;
    protected TextView progressLabel;

    public ChatRoomMsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        thumbnail = findViewById(IdRes.message_item_thumb_thumbnail);
        progressCover = findViewById(IdRes.message_item_thumb_progress_cover);
        progressBar = findViewById(IdRes.message_item_thumb_progress_bar);
        progressLabel = findViewById(IdRes.message_item_thumb_progress_text);
    }

    @Override
    protected void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment == null ? null : attachment.getPath();
        String thumb = TextUtils.isEmpty(path) || !new File(path).exists() ? null : thumbFromSourceFile(path);
        int edge = MsgViewHolderThumbBase.getImageMaxEdge();
        if (thumb != null) {
            thumbnail.loadAsPath(thumb, edge, edge, 0);
        }
        int waiting = thumb == null ? View.VISIBLE : View.GONE;
        progressCover.setVisibility(waiting);
        progressBar.setVisibility(waiting);
    }

    /**
     * The thumbnail of the file at path, or null when none can be made.
     */
    protected abstract String thumbFromSourceFile(String path);
}
