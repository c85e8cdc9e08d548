package com.sydetro.flutter.plugins;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies to a media pick. Success sends [result], and error sends the list built by toErrorList.
 * replyList is never reset, so each instance must reply only once.
 */
final class OpenMediaReplyCallback implements PigeonUploadImgApi.UploadImgResultCallback<List<PigeonUploadImgApi.UploadImgRequest>> {
    final ArrayList replyList;
    final BasicMessageChannel.Reply reply;

    @Override
    public final void error(Throwable error) {
        ArrayList<Object> wrappedError = PigeonUploadImgApi.toErrorList(error);
        this.reply.reply(wrappedError);
    }

    @Override
    public final void success(List<PigeonUploadImgApi.UploadImgRequest> result) {
        this.replyList.add(0, result);
        this.reply.reply(this.replyList);
    }

    OpenMediaReplyCallback(ArrayList replyList, BasicMessageChannel.Reply reply) {
        this.replyList = replyList;
        this.reply = reply;
    }
}
