/*
 * Holds the upload channel's error and data types. toErrorList turns a Throwable into the
 * three-element error list Flutter reads. UploadImgCodec carries UploadImgRequest over
 * StandardMessageCodec by writing a tag byte followed by the request's field list. fromList and
 * toList fix the order of the twelve fields and the codec relies on both, so a field change must
 * update the two methods together.
 */
package com.sydetro.flutter.plugins;

import android.util.Log;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import helper.OcrUploader;

public final class PigeonUploadImgApi {
  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface UploadImgApi {
  }

  public interface UploadImgResultCallback<T> {
    void success(T result);
    void error(Throwable error);
  }

  public static class FlutterError extends RuntimeException {

    /** The error code. */
    public final String code;

    /** The error details. */
    public final Object details;

    public FlutterError(String code, String message, Object details) {
      super(message);
      this.code = code;
      this.details = details;
    }
  }

  /**
   * A FlutterError of this class gives [code, message, details]; anything else gives [toString,
   * simple class name, cause and stack trace]. Example: new IOException("disk") gives
   * ["java.io.IOException: disk", "IOException", "Cause: null, Stacktrace: ..."].
   */
  protected static ArrayList<Object> toErrorList(Throwable error) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    if (error instanceof FlutterError) {
      FlutterError exception = (FlutterError) error;
      errorList.add(exception.code);
      errorList.add(exception.getMessage());
      errorList.add(exception.details);
    } else {
      errorList.add(error.toString());
      errorList.add(error.getClass().getSimpleName());
      errorList.add(
          "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }
    return errorList;
  }
  static final class UploadImgCodec extends StandardMessageCodec {
    /**
     * The single shared instance; the private constructor keeps other code from creating more.
     */
    public static final UploadImgCodec INSTANCE = new UploadImgCodec();
    private UploadImgCodec() {}
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        // Tags 128 and 129 both read the next value as a list and build an UploadImgRequest from
        // it; any other tag goes to the standard codec.
        case (byte) 128:
          return UploadImgRequest.fromList((ArrayList<Object>) readValue(buffer));
        case (byte) 129:
          return UploadImgRequest.fromList((ArrayList<Object>) readValue(buffer));
        default:
          return super.readValueOfType(type, buffer);
      }
    }
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
      // An UploadImgRequest is written as tag 128 followed by its toList list, which the standard
      // codec then writes element by element.
      if (value instanceof UploadImgRequest) {
        stream.write(128);
        writeValue(stream, ((UploadImgRequest) value).toList());
      } else     if (value instanceof UploadImgRequest) {
        stream.write(129);
        writeValue(stream, ((UploadImgRequest) value).toList());
      } else {
        // Every other value uses the standard encoding.
        super.writeValue(stream, value);
      }
    }
  }

  /** Generated class from Pigeon that represents data sent in messages. */
  public static final class UploadImgRequest implements OcrUploader.ImageItem {
    private String name;
    public void setName(String twin) {
      this.name = twin;
    }
    private String path;
    @Override
    public final String getPath() { return path; }
    public void setPath(String twin) {
      this.path = twin;
    }
    private Long startTime;
    public void setStartTime(Long twin) {
      this.startTime = twin;
    }
    private Long endTime;
    public void setEndTime(Long twin) {
      this.endTime = twin;
    }
    private Long fileSize;
    public void setFileSize(Long twin) {
      this.fileSize = twin;
    }
    private String mimeType;
    public void setMimeType(String twin) {
      this.mimeType = twin;
    }
    private Double ratio;
    public void setRatio(Double twin) {
      this.ratio = twin;
    }
    private String thumbnailPath;
    public void setThumbnailPath(String twin) {
      this.thumbnailPath = twin;
    }
    private String title;
    public void setTitle(String twin) {
      this.title = twin;
    }
    private Long duration;
    public void setDuration(Long twin) {
      this.duration = twin;
    }
    private byte[] data;
    public void setData(byte[] twin) {
      this.data = twin;
    }
    private String md5;
    public void setMd5(String twin) {
      this.md5 = twin;
    }
    /**
     * Reads positions 0 to 11 in the order toList writes them; a shorter list throws
     * IndexOutOfBoundsException.
     */
    static UploadImgRequest fromList(ArrayList<Object> list) {
      UploadImgRequest pigeonResult = new UploadImgRequest();
      Object name = list.get(0);
      pigeonResult.setName((String)name);
      Object path = list.get(1);
      pigeonResult.setPath((String)path);
      Object startTime = list.get(2);
      // The standard codec decodes a number as Integer when it fits in 32 bits and as Long
      // otherwise, so both types are accepted and widened: an Integer 2048 becomes Long 2048, and
      // null stays null.
      pigeonResult.setStartTime((Long) (startTime == null ? null : startTime instanceof Integer ? (Integer) startTime : (Long) startTime));
      Object endTime = list.get(3);
      pigeonResult.setEndTime((Long) (endTime == null ? null : endTime instanceof Integer ? (Integer) endTime : (Long) endTime));
      Object fileSize = list.get(4);
      pigeonResult.setFileSize((Long) (fileSize == null ? null : fileSize instanceof Integer ? (Integer) fileSize : (Long) fileSize));
      Object mimeType = list.get(5);
      pigeonResult.setMimeType((String)mimeType);
      Object ratio = list.get(6);
      // ratio is cast straight to Double, because the codec decodes floating-point values as
      // Double.
      pigeonResult.setRatio((Double)ratio);
      Object thumbnailPath = list.get(7);
      pigeonResult.setThumbnailPath((String)thumbnailPath);
      Object title = list.get(8);
      pigeonResult.setTitle((String)title);
      Object duration = list.get(9);
      pigeonResult.setDuration((Long) (duration == null ? null : duration instanceof Integer ? (Integer) duration : (Long) duration));
      Object data = list.get(10);
      pigeonResult.setData((byte[])data);
      Object md5 = list.get(11);
      pigeonResult.setMd5((String)md5);
      return pigeonResult;
    }
    ArrayList<Object> toList() {
      // All twelve fields are written, nulls included, so no field ever shifts position.
      ArrayList<Object> toListResult = new ArrayList<Object>(12);
      toListResult.add(name);
      toListResult.add(path);
      toListResult.add(startTime);
      toListResult.add(endTime);
      toListResult.add(fileSize);
      toListResult.add(mimeType);
      toListResult.add(ratio);
      toListResult.add(thumbnailPath);
      toListResult.add(title);
      toListResult.add(duration);
      toListResult.add(data);
      toListResult.add(md5);
      return toListResult;
    }
  }

}
