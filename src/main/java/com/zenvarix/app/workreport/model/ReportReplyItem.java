/*
 * One reply record made only of strings (comment number, sender username and nickname, recipient
 * nickname, text and time), moved through a Parcel in that declared order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportReplyItem implements Parcelable {
    public String commentNo;
    public String fromUsername;
    public String fromNickname;
    public String toNickname;
    public String content;
    public String time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentNo);
        dest.writeString(this.fromUsername);
        dest.writeString(this.fromNickname);
        dest.writeString(this.toNickname);
        dest.writeString(this.content);
        dest.writeString(this.time);
    }

    public ReportReplyItem() {
    }

    /**
     * Reads the six strings back in the exact order writeToParcel wrote them. A null that was
     * written comes back as null, because writeString and readString keep null distinct from an
     * empty string.
     */
    protected ReportReplyItem(Parcel in) {
        this.commentNo = in.readString();
        this.fromUsername = in.readString();
        this.fromNickname = in.readString();
        this.toNickname = in.readString();
        this.content = in.readString();
        this.time = in.readString();
    }

    public static final Parcelable.Creator<ReportReplyItem> CREATOR = new Parcelable.Creator<ReportReplyItem>() {
        @Override
        public ReportReplyItem createFromParcel(Parcel source) {
            return new ReportReplyItem(source);
        }

        @Override
        public ReportReplyItem[] newArray(int size) {
            return new ReportReplyItem[size];
        }
    };
}
