/*
 * Holds a record count and a list of RemarkInfo entries and moves both through an Android Parcel,
 * the count first and the list second.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 订单详情中对应服务的备注信息
 */

public class OrderRecordList implements Parcelable {
	/**
	 * Kept separately from recordList; nothing in this class derives one value from the other.
	 */
	public int recordCount;
	public ArrayList<RemarkInfo> recordList=null;

	public OrderRecordList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.recordCount);
		dest.writeTypedList(this.recordList);
	}

	public OrderRecordList(Parcel in) {
		this.recordCount = in.readInt();
		// A null recordList is written as a -1 count and read back as null; otherwise each entry
		// is rebuilt by RemarkInfo.CREATOR.
		this.recordList = in.createTypedArrayList(RemarkInfo.CREATOR);
	}

	public static final Parcelable.Creator<OrderRecordList> CREATOR = new Parcelable.Creator<OrderRecordList>() {
		@Override
		public OrderRecordList createFromParcel(Parcel source) {
			return new OrderRecordList(source);
		}

		@Override
		public OrderRecordList[] newArray(int size) {
			return new OrderRecordList[size];
		}
	};
}
