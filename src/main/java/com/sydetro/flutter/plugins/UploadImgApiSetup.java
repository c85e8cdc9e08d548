/*
 * Unpacks the argument lists that Flutter sends over Pigeon message channels, hands them to
 * UploadImgApiImpl, and registers the channel handlers. Each wrap method casts the message to an
 * ArrayList, reads its arguments by position, builds a reply callback around a fresh empty list,
 * and calls the matching UploadImgApiImpl method. The answer is sent later, when that callback
 * fires. setUpMessageChannels binds a handler to each channel name, or clears them all when api is
 * null.
 */
package com.sydetro.flutter.plugins;

import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.v_2;

import app.flutter.bridge.ActionForwarder;

import com.baidu.flutter_bmflocation.handlers.ScreenListenerForwarder;



import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.Map;

public final class UploadImgApiSetup {
    /**
     * message is [mediaType, maxCount]. The numbers may arrive as any Number and are widened to
     * Long, with null staying null. api must be an UploadImgApiImpl, or the cast throws
     * ClassCastException.
     */
    public static void wrapOpenGalleryOrCamera(PigeonUploadImgApi.UploadImgApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList replyList = new ArrayList();
        Number mediaType = (Number)((ArrayList)message).get(0);
        Number maxCount = (Number)((ArrayList)message).get(1);
        OpenMediaReplyCallback callback = new OpenMediaReplyCallback(replyList, reply);
        ((UploadImgApiImpl) api).pickMedia((Long)(mediaType == null ? null : mediaType.longValue()), (Long)(maxCount == null ? null : maxCount.longValue()), callback);
    }

    public static void wrapUploadFileSingle(PigeonUploadImgApi.UploadImgApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList replyList = new ArrayList();
        String path = (String)((ArrayList)message).get(0);
        // message is [path, request, params], with the request decoded by UploadImgCodec.
        PigeonUploadImgApi.UploadImgRequest request = (PigeonUploadImgApi.UploadImgRequest)((ArrayList)message).get(1);
        // the third argument is read but not passed on to the upload
        Map params = (Map)((ArrayList)message).get(2);
        UploadResultReplyCallback callback = new UploadResultReplyCallback(replyList, reply);
        ((UploadImgApiImpl) api).uploadSingleFile(path, request, callback);
    }

    /**
     * message holds the compress size at index 0, the file at 1, the request at 2 (decoded by
     * UploadImgCodec) and the label map at 3.
     */
    public static void wrapUploadImageSingle(PigeonUploadImgApi.UploadImgApi api, Object message, BasicMessageChannel.Reply reply) {
        // Starts empty and becomes the one-element success reply.
        ArrayList results = new ArrayList();
        ArrayList args = (ArrayList) message;
        Number number = (Number) args.get(0);
        String file = (String) args.get(1);
        PigeonUploadImgApi.UploadImgRequest imageRequest = (PigeonUploadImgApi.UploadImgRequest) args.get(2);
        // Passed on as the params that GalleryUploadCallback forwards to OcrUploader.upload.
        Map labelMap = (Map) args.get(3);
        UnusedResultReplyCallback unusedResultReplyCallback = new UnusedResultReplyCallback(results, reply);
        // The page's file is the one uploaded; without one, the request's own path is.
        if (file != null) {
            imageRequest.setPath(file);
        }
        // A null compress size is passed on as null and makes uploadImages throw when it unboxes
        // it.
        Long value = number == null ? null : Long.valueOf(number.longValue());
        ((UploadImgApiImpl) api).uploadImages(value, imageRequest, labelMap, unusedResultReplyCallback);
    }

    public static void setUpMessageChannels(BinaryMessenger messenger, PigeonUploadImgApi.UploadImgApi api) {
        // Each name must equal the channel name used on the Dart side, and each channel uses
        // UploadImgCodec to encode and decode its messages.
        BasicMessageChannel channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi.uploadImages", PigeonUploadImgApi.UploadImgCodec.INSTANCE);
        // With a null api every handler is set to null, which unregisters whatever was bound to
        // that name, so the same method also tears the channels down.
        if (api != null) {
            channel.setMessageHandler(new n_2(api, 1));
        } else {
            channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi.ocrBusinessLicense", PigeonUploadImgApi.UploadImgCodec.INSTANCE);
        if (api != null) {
            // The host has no OCR call of its own: the message is left unanswered.
            channel.setMessageHandler((message, reply) -> { });
        } else {
            channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi.openGalleryOrCamera", PigeonUploadImgApi.UploadImgCodec.INSTANCE);
        if (api != null) {
            channel.setMessageHandler(new ActionForwarder(api, 0));
        } else {
            channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi.openGalleryOrCameraWithWaterMark", PigeonUploadImgApi.UploadImgCodec.INSTANCE);
        if (api != null) {
            // The picked pictures are watermarked when they come back (BriviRelFlutterAct, request 41).
            channel.setMessageHandler(new ScreenListenerForwarder(api, 1));
        } else {
            channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi.uploadFileSingle", PigeonUploadImgApi.UploadImgCodec.INSTANCE);
        if (api != null) {
            channel.setMessageHandler(new v_2(api, 1));
        } else {
            channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi.uploadImageSingle", PigeonUploadImgApi.UploadImgCodec.INSTANCE);
        if (api != null) {
            channel.setMessageHandler(new RoutedHandler(api, 0));
        } else {
            channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

    }
}
