/*
 * One page of a purchase order listing: paging values, summary counts and amounts held as strings,
 * plus two lists of OrderInfo named list and message. writeToParcel flattens the strings first and
 * the two lists last; the Parcel constructor reads the same sequence and hands each list element
 * to OrderInfo.CREATOR, so the layout of OrderInfo is part of this class's layout as well.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 采购订单数据对象
 */

public class OerderList implements Parcelable {
	public String count = "";
	public String page = "";
	public String pagesize = "";
	public String unpayCount = "";
	public String settle = "";
	public String settleAmount = "";
	public String undeliverCount = "";
	public String unhandleCount = "";
	public String current_time = "";
	public String explain_url = "";
	/**
	 * Both lists start as null rather than empty. writeTypedList records a null list as a -1 count
	 * and createTypedArrayList turns that back into null, so callers must check for null even
	 * after a round trip.
	 */
	public ArrayList<OrderInfo> list = null;
	public ArrayList<OrderInfo> message = null;

	public OerderList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Ten strings followed by the two typed lists; the constructor must read them in this same
	 * order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.count);
		dest.writeString(this.page);
		dest.writeString(this.pagesize);
		dest.writeString(this.unpayCount);
		dest.writeString(this.settle);
		dest.writeString(this.settleAmount);
		dest.writeString(this.undeliverCount);
		dest.writeString(this.unhandleCount);
		dest.writeString(this.current_time);
		dest.writeString(this.explain_url);
		dest.writeTypedList(this.list);
		dest.writeTypedList(this.message);
	}

	public OerderList(Parcel in) {
		this.count = in.readString();
		this.page = in.readString();
		this.pagesize = in.readString();
		this.unpayCount = in.readString();
		this.settle = in.readString();
		this.settleAmount = in.readString();
		this.undeliverCount = in.readString();
		this.unhandleCount = in.readString();
		this.current_time = in.readString();
		this.explain_url = in.readString();
		// Each element is built by OrderInfo.CREATOR, so OrderInfo's own write and read order must
		// also stay in step for this list to decode.
		this.list = in.createTypedArrayList(OrderInfo.CREATOR);
		this.message = in.createTypedArrayList(OrderInfo.CREATOR);
	}

	public static final Parcelable.Creator<OerderList> CREATOR = new Parcelable.Creator<OerderList>() {
		@Override
		public OerderList createFromParcel(Parcel source) {
			return new OerderList(source);
		}

		@Override
		public OerderList[] newArray(int size) {
			return new OerderList[size];
		}
	};
}
