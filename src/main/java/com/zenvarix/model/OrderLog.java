/*
 * One log entry of an order, a name and a ctime string, made Parcelable so that OrderDetail can
 * carry a list of them.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 记录
 */

public class OrderLog implements Parcelable {
	public String name = "";
	public String ctime = "";

	public OrderLog() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.ctime);
	}

	/**
	 * Reads name before ctime, matching the order writeToParcel uses.
	 */
	public OrderLog(Parcel in) {
		this.name = in.readString();
		this.ctime = in.readString();
	}

	public static final Parcelable.Creator<OrderLog> CREATOR = new Parcelable.Creator<OrderLog>() {
		@Override
		public OrderLog createFromParcel(Parcel source) {
			return new OrderLog(source);
		}

		@Override
		public OrderLog[] newArray(int size) {
			return new OrderLog[size];
		}
	};
}
