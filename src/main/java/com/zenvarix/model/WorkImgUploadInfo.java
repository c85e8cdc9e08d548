/*
 * Tracks two image counts, uploaded and example, each starting at zero, and passes them through a
 * Parcel as two ints.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkImgUploadInfo implements Parcelable {
    public int uploadImgCount = 0;
    public int exampleImgCount = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uploadImgCount is written first and the constructor reads it first; changing the order
        // on one side only would swap the two counts.
        dest.writeInt(this.uploadImgCount);
        dest.writeInt(this.exampleImgCount);
    }

    public WorkImgUploadInfo() {
    }

    /**
     * This constructor is public, so a caller can rebuild the counts from a Parcel directly,
     * outside CREATOR.
     */
    public WorkImgUploadInfo(Parcel in) {
        this.uploadImgCount = in.readInt();
        this.exampleImgCount = in.readInt();
    }

    public static final Parcelable.Creator<WorkImgUploadInfo> CREATOR = new Parcelable.Creator<WorkImgUploadInfo>() {
        @Override
        public WorkImgUploadInfo createFromParcel(Parcel source) {
            return new WorkImgUploadInfo(source);
        }

        @Override
        public WorkImgUploadInfo[] newArray(int size) {
            return new WorkImgUploadInfo[size];
        }
    };
}
