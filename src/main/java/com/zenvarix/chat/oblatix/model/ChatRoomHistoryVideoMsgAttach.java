/*
 * Video attachment of a chat room history message, parsed from the attach JSON of a VIDEO message.
 * It also derives two values on first use and caches them. One is a thumbnail URL made by
 * appending frame-grab query parameters to the video URL. The other is a local download path under
 * the SDK storage directory, named by an MD5 of the URL. Neither cache is parcelled, so a copy
 * rebuilt from a Parcel computes them again on first use.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ChatRoomHistoryVideoMsgAttach implements Parcelable, MsgAttachment {

    public String md5;
    public String ext;
    public String name;
    public boolean force_upload;
    public int w;
    public String url;
    public int h;
    public int dur;
    public int size;
    public String sen;
    private String thumbPicUrl;
    @Override
    public String toJson(boolean send) {
        return null;
    }

    /**
     * Builds the thumbnail URL once, asking for the frame at offset 0, resized to width x height,
     * as jpg. With url "v.mp4", w 640 and h 360 the result is
     * "v.mp4?vframe&offset=0&resize=640x360&type=jpg". Width and height are read only on that
     * first call, so later changes to w or h do not reach the cached URL.
     */
    public String getThumbPicUrl(){
        if (TextUtils.isEmpty(thumbPicUrl)) {
            StringBuilder urlBuilder = new StringBuilder();
            String videoUrl = getUrl();
            urlBuilder.append(videoUrl);
            urlBuilder.append("?vframe&offset=0");
            urlBuilder.append("&resize=").append(getWidth()).append("x").append(getHeight());
            urlBuilder.append("&type=jpg");
            thumbPicUrl = urlBuilder.toString();

        }
        return thumbPicUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return h;
    }

    public int getWidth() {
        return w;
    }

    private String videoDownloadPath;

    /**
     * Joins the SDK storage directory, "thumb/" and the MD5 of url without adding a separator
     * before "thumb/". The path therefore nests only if the directory string already ends with
     * one. The result is cached after the first call.
     */
    public String getVideoDownloadPath(){
        if (!TextUtils.isEmpty(videoDownloadPath)) {
            return videoDownloadPath;
        }
        String encryptUrl = MD5.getStringMD5(url);
        StringBuilder builder = new StringBuilder();
        String path = NIMClient.getSdkStorageDirPath();
        builder.append(path);
        builder.append("thumb/");
        builder.append(encryptUrl);
        videoDownloadPath = builder.toString();
        return videoDownloadPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ten fields are written in this order, with force_upload as a single byte (1 for true, 0 for
     * false). The Parcel constructor reads the same sequence and turns any nonzero byte back into
     * true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.md5);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeInt(this.size);
        dest.writeString(this.ext);
        dest.writeString(this.sen);
        dest.writeByte(this.force_upload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        dest.writeInt(this.dur);
    }

    public ChatRoomHistoryVideoMsgAttach() {
    }

    protected ChatRoomHistoryVideoMsgAttach(Parcel in) {
        this.md5 = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.size = in.readInt();
        this.ext = in.readString();
        this.sen = in.readString();
        this.force_upload = in.readByte() != 0;
        this.w = in.readInt();
        this.h = in.readInt();
        this.dur = in.readInt();
    }

    public static final Creator<ChatRoomHistoryVideoMsgAttach> CREATOR = new Creator<ChatRoomHistoryVideoMsgAttach>() {
        @Override
        public ChatRoomHistoryVideoMsgAttach createFromParcel(Parcel source) {
            return new ChatRoomHistoryVideoMsgAttach(source);
        }

        @Override
        public ChatRoomHistoryVideoMsgAttach[] newArray(int size) {
            return new ChatRoomHistoryVideoMsgAttach[size];
        }
    };
}
