/*
 * An Android Parcelable pair of an int category code and a display name, written as an int
 * followed by a string and read back in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分类列表
 */

public class NoticeClassifyItem implements Parcelable {
	public int cate;
	/**
	 * The empty default applies only to instances built with the no-argument constructor; one
	 * rebuilt from a Parcel takes whatever was written, including null.
	 */
	public String name = "";

	public NoticeClassifyItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.cate);
		dest.writeString(this.name);
	}

	public NoticeClassifyItem(Parcel in) {
		this.cate = in.readInt();
		this.name = in.readString();
	}

	public static final Parcelable.Creator<NoticeClassifyItem> CREATOR = new Parcelable.Creator<NoticeClassifyItem>() {
		@Override
		public NoticeClassifyItem createFromParcel(Parcel source) {
			return new NoticeClassifyItem(source);
		}

		@Override
		public NoticeClassifyItem[] newArray(int size) {
			return new NoticeClassifyItem[size];
		}
	};
}
