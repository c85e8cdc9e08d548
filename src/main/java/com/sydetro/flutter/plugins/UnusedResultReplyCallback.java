/*
 * Carries the outcome of the upload started by uploadImageSingle back to its Flutter caller, as a
 * one-element list on success or through PigeonUploadImgApi.toErrorList on error.
 */
package com.sydetro.flutter.plugins;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Same reply shape as UploadResultReplyCallback. Success sends [request], and error sends the
 * toErrorList list, once per instance.
 */
final class UnusedResultReplyCallback implements PigeonUploadImgApi.UploadImgResultCallback<PigeonUploadImgApi.UploadImgRequest> {
    final ArrayList replyList;
    final BasicMessageChannel.Reply reply;

    @Override
    public final void error(Throwable error) {
        ArrayList<Object> wrappedError = PigeonUploadImgApi.toErrorList(error);
        this.reply.reply(wrappedError);
    }

    @Override
    public final void success(PigeonUploadImgApi.UploadImgRequest result) {
        // The list handed in by wrapUploadImageSingle starts empty, so the reply is [result].
        this.replyList.add(0, result);
        this.reply.reply(this.replyList);
    }

    UnusedResultReplyCallback(ArrayList replyList, BasicMessageChannel.Reply reply) {
        this.replyList = replyList;
        this.reply = reply;
    }
}
