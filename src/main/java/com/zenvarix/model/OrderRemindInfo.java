/*
 * A reminder's time and content strings, made Parcelable so OrderInfo can embed one through
 * writeParcelable.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderRemindInfo implements Parcelable {

	public String time;
	public String content;

	public OrderRemindInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.time);
		dest.writeString(this.content);
	}

	/**
	 * Reads time and then content, the order in which writeToParcel writes them.
	 */
	public OrderRemindInfo(Parcel in) {
		this.time = in.readString();
		this.content = in.readString();
	}

	public static final Creator<OrderRemindInfo> CREATOR = new Creator<OrderRemindInfo>() {
		@Override
		public OrderRemindInfo createFromParcel(Parcel source) {
			return new OrderRemindInfo(source);
		}

		@Override
		public OrderRemindInfo[] newArray(int size) {
			return new OrderRemindInfo[size];
		}
	};
}
