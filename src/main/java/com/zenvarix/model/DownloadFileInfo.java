/*
 * Records one downloadable file: its URL, name, local path, size, rate, a status flag and a
 * progress pair, plus four spare string fields. The whole object is parceled in declaration order,
 * starting with the long id, and the Parcel constructor reads it back in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadFileInfo implements Parcelable {
    /**
     * Matches the value 1 that file_download_status takes once a file is downloaded.
     */
    public static final int DONWLOAD_FINISHED = 1;
    public long id = 0;
    public String file_url = "";
    public String file_name = "";
    public String file_path = "";
    public String file_size = "";
    public String file_download_rate = "";
    public int file_download_status = 0; //0->未下载 1 -> 已下载
    /**
     * Together with file_download_progress it gives the fraction done, so 30 of 120 means a
     * quarter.
     */
    public int file_download_progress_max = 0;
    public int file_download_progress = 0;

    /**
     * The four spare strings are parceled like the rest and must keep their position in both
     * orders.
     */
    public String file_reserved1 = "";
    public String file_reserved2 = "";
    public String file_reserved3 = "";
    public String file_reserved4 = "";

    public DownloadFileInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written as a long first, so the constructor must start with readLong.
        dest.writeLong(this.id);
        dest.writeString(this.file_url);
        dest.writeString(this.file_name);
        dest.writeString(this.file_path);
        dest.writeString(this.file_size);
        dest.writeString(this.file_download_rate);
        dest.writeInt(this.file_download_status);
        dest.writeInt(this.file_download_progress_max);
        dest.writeInt(this.file_download_progress);
        dest.writeString(this.file_reserved1);
        dest.writeString(this.file_reserved2);
        dest.writeString(this.file_reserved3);
        dest.writeString(this.file_reserved4);
    }

    public DownloadFileInfo(Parcel in) {
        this.id = in.readLong();
        this.file_url = in.readString();
        this.file_name = in.readString();
        this.file_path = in.readString();
        this.file_size = in.readString();
        this.file_download_rate = in.readString();
        this.file_download_status = in.readInt();
        this.file_download_progress_max = in.readInt();
        this.file_download_progress = in.readInt();
        this.file_reserved1 = in.readString();
        this.file_reserved2 = in.readString();
        this.file_reserved3 = in.readString();
        this.file_reserved4 = in.readString();
    }

    public static final Parcelable.Creator<DownloadFileInfo> CREATOR = new Parcelable.Creator<DownloadFileInfo>() {
        @Override
        public DownloadFileInfo createFromParcel(Parcel source) {
            return new DownloadFileInfo(source);
        }

        @Override
        public DownloadFileInfo[] newArray(int size) {
            return new DownloadFileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
