package com.sydetro.flutter.plugins;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Replies to a single-file upload. Success sends [request], and error sends the toErrorList list.
 * Each instance must reply only once.
 */
final class UploadResultReplyCallback implements PigeonUploadImgApi.UploadImgResultCallback<PigeonUploadImgApi.UploadImgRequest> {
    final ArrayList replyList;
    final BasicMessageChannel.Reply reply;

    @Override
    public final void error(Throwable error) {
        ArrayList<Object> wrappedError = PigeonUploadImgApi.toErrorList(error);
        this.reply.reply(wrappedError);
    }

    @Override
    public final void success(PigeonUploadImgApi.UploadImgRequest result) {
        this.replyList.add(0, result);
        this.reply.reply(this.replyList);
    }

    UploadResultReplyCallback(ArrayList replyList, BasicMessageChannel.Reply reply) {
        this.replyList = replyList;
        this.reply = reply;
    }
}
