/*
 * Answers one loadImageBytes request over the Flutter reply: success puts the bytes at index 0 of
 * the constructor's list and replies with that list, and error replies with wrapError's list.
 */
package com.sydetro.flutter.plugins;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

final class ImageReplyCallback implements PigeonImageApi.ImageResultCallback<byte[]> {
    final ArrayList results;
    final BasicMessageChannel.Reply replyChannel;

    @Override
    public final void error(Throwable error) {
        ArrayList<Object> wrapError = PigeonImageApi.wrapError(error);
        this.replyChannel.reply(wrapError);
    }

    @Override
    public final void success(byte[] bytes) {
        this.results.add(0, bytes);
        this.replyChannel.reply(this.results);
    }

    ImageReplyCallback(ArrayList results, BasicMessageChannel.Reply replyChannel) {
        this.results = results;
        this.replyChannel = replyChannel;
    }
}
