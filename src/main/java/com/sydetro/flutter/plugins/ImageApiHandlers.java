package com.sydetro.flutter.plugins;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

/** Unpacks image messages from Flutter and passes them to ImageApiImpl. */
public final class ImageApiHandlers {

  /** Opens a preview of the given images without a delete button. */
  public static void previewImages(PigeonImageApi.ImageApi api, Object message, BasicMessageChannel.Reply reply) {
    // unused
    new ArrayList<Object>();
    // Message layout: index 0 holds the paths and index 1 the start position. No reply is sent
    // back.
    ArrayList<Object> args = (ArrayList<Object>) message;
    List<String> pathsArg = (List<String>) args.get(0);
    Number positionArg = (Number) args.get(1);
    // The position may arrive as Integer or Long. It is widened to Long, and null is kept.
    Long longPosition = positionArg == null ? null : positionArg.longValue();
    ((ImageApiImpl) api).previewImages(pathsArg, longPosition);
  }
  /** Opens a preview of the given images with a delete button. */
  public static void previewImagesDeletable(PigeonImageApi.ImageApi api, Object message, BasicMessageChannel.Reply reply) {
    // unused
    new ArrayList<Object>();
    ArrayList<Object> args = (ArrayList<Object>) message;
    List<String> pathsArg = (List<String>) args.get(0);
    Number positionArg = (Number) args.get(1);
    Long longPosition = positionArg == null ? null : positionArg.longValue();
    ((ImageApiImpl) api).previewImagesDeletable(pathsArg, longPosition);
  }
  /** Opens the video compress page. */
  public static void compressVideo(PigeonImageApi.ImageApi api, Object message, BasicMessageChannel.Reply reply) {
    // unused
    new ArrayList<Object>();
    // Arguments in order: video url, video id, show-delete flag.
    ArrayList<Object> args = (ArrayList<Object>) message;
    String videoUrlArg = (String) args.get(0);
    String videoIdArg = (String) args.get(1);
    Boolean showDeleteBtnArg = (Boolean) args.get(2);
    ((ImageApiImpl) api).openVideoCompress(videoUrlArg, videoIdArg, showDeleteBtnArg);
  }
  /** Loads the bytes of an image and replies with them. */
  public static void loadImageBytes(PigeonImageApi.ImageApi api, Object message, BasicMessageChannel.Reply reply) {
    // Starts empty. The callback puts the bytes at index 0 before replying.
    ArrayList<Object> wrapped = new ArrayList<Object>();
    String urlArg = (String) ((ArrayList<Object>) message).get(0);
    ImageReplyCallback resultCallback = new ImageReplyCallback(wrapped, reply);
    ((ImageApiImpl) api).loadImageBytes(urlArg, resultCallback);
  }
}
