/*
 * Defines the host's image message types and a client that asks Flutter to delete images and
 * videos. FlutterImageApi sends each request on its own named channel and turns the reply into
 * success or a FlutterError on the caller's ImageResultCallback. wrapError works in the other
 * direction, turning a Throwable into the three-element list sent back to Flutter.
 */
package com.sydetro.flutter.plugins;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PigeonImageApi {
  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface ImageApi {
  }

  public interface ImageResultCallback<T> {
    void success(T result);
    void error(Throwable error);
  }

  public static class FlutterError extends RuntimeException {

    /** The error code. */
    public final String code;

    /** The error details. */
    public final Object details;

    /**
     * The message is passed to RuntimeException, so getMessage returns it; wrapError lists code,
     * message and details in that order.
     */
    public FlutterError(String code, String message, Object details) {
      super(message);
      this.code = code;
      this.details = details;
    }
  }

  // Takes a FlutterError or any other Throwable; the others are listed as the upload channel
  // lists them.
  public static ArrayList<Object> wrapError(Throwable exception) {
    // Example: FlutterError("e1", "bad", null) becomes ["e1", "bad", null], while an
    // IllegalStateException goes to toErrorList.
    if (!(exception instanceof FlutterError)) {
      return PigeonUploadImgApi.toErrorList(exception);
    }
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    FlutterError error = (FlutterError) exception;
    errorList.add(error.code);
    errorList.add(error.getMessage());
    errorList.add(error.details);
    return errorList;
  }


  protected static FlutterError _createConnectionError(String channelName) {
    // The details are an empty string, and the message names the channel that did not return a
    // list.
    return new FlutterError("channel-error",  "Unable to establish connection on channel: " + channelName + ".", "");}

  /** Sends image messages from the host to Flutter. */
  public static final class FlutterImageApi {
    private final BinaryMessenger messenger;
    public FlutterImageApi(BinaryMessenger argBinaryMessenger){
      this.messenger = argBinaryMessenger;
    }
    /** Asks Flutter to delete the image with the given id. */
    public final void delImage(Long idArg, final ImageResultCallback<Void> callback) {
      final String channelName = "dev.flutter.pigeon.ezp_pigeon_api.PigeonFlutterImageApi.delImage";
      // A new channel is built on every call, so no channel state carries over between requests.
      final BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
      ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(idArg));
      channel.send(
          channelArgs,
          channelReply -> {
            // A list reply with more than one element is read as the [code, message, details] of
            // an error, each element cast to String. A shorter list means success, and a reply
            // that is not a list, such as null, becomes a connection error.
            if (channelReply instanceof List) {
              List<Object> listReply = (List<Object>) channelReply;
              if (listReply.size() > 1) {
                callback.error(
                    new FlutterError(
                        (String) listReply.get(0),
                        (String) listReply.get(1),
                        (String) listReply.get(2)));
              } else {
                callback.success(null);
              }
            } else {
              callback.error(_createConnectionError(channelName));
            } });
    }
    /** Asks Flutter to delete the video with the given id. */
    public final void delVideo(String idArg, final ImageResultCallback<Void> callback) {
      // Same flow as delImage, but with a String id and the delVideo channel.
      final String channelName = "dev.flutter.pigeon.ezp_pigeon_api.PigeonFlutterImageApi.delVideo";
      final BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
      ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(idArg));
      channel.send(
          channelArgs,
          channelReply -> {
            if (channelReply instanceof List) {
              List<Object> listReply = (List<Object>) channelReply;
              if (listReply.size() > 1) {
                callback.error(
                    new FlutterError(
                        (String) listReply.get(0),
                        (String) listReply.get(1),
                        (String) listReply.get(2)));
              } else {
                callback.success(null);
              }
            } else {
              callback.error(_createConnectionError(channelName));
            } });
    }
  }
}
