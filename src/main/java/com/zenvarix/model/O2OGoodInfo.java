/*
 * Describes one goods or service line of an order (image, barcode, count, name, type and section
 * flag) and moves it through an Android Parcel; OrderInfo keeps lists of these for its goods and
 * services.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class O2OGoodInfo implements Parcelable {

	public String img = "";
	public String barcode = "";
	/**
	 * num is text, so quantities are carried as strings and not parsed here.
	 */
	public String num = "";
	public String name = "";
	public String type = "";
	public int section_flag = 0;//当服务为换型时，有标识（1、是2、原产品。其余服务都是2）

	public O2OGoodInfo() {
	}

	/**
	 * Reads five strings and then one int, the order writeToParcel uses; a string written as null
	 * replaces the empty default with null.
	 */
	public O2OGoodInfo(Parcel in) {
		this.img = in.readString();
		this.barcode = in.readString();
		this.num = in.readString();
		this.name = in.readString();
		this.type = in.readString();
		this.section_flag = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.img);
		dest.writeString(this.barcode);
		dest.writeString(this.num);
		dest.writeString(this.name);
		dest.writeString(this.type);
		dest.writeInt(this.section_flag);
	}

	public static final Creator<O2OGoodInfo> CREATOR = new Creator<O2OGoodInfo>() {
		@Override
		public O2OGoodInfo createFromParcel(Parcel source) {
			return new O2OGoodInfo(source);
		}

		@Override
		public O2OGoodInfo[] newArray(int size) {
			return new O2OGoodInfo[size];
		}
	};
}
