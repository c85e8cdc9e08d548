/*
 * Bundles the data of an order detail view (the OrderInfo, the goods detail and a list of OrderLog
 * entries) and carries it through an Android Parcel in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购订单详细数据对象
 */

public class OrderDetail implements Parcelable {
	public OrderInfo order = null;
	public GoodsDetail good = null;
	/**
	 * Initialised to an empty list because the Parcel constructor fills it in place with
	 * readTypedList; field initialisers run before the constructor body, so the list already
	 * exists when it is read into.
	 */
	public List<OrderLog> log=new ArrayList<>();

	public OrderDetail(){
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.order, flags);
		dest.writeParcelable(this.good, flags);
        dest.writeTypedList(this.log);
	}

	public OrderDetail(Parcel in) {
		// order and good are read with their own classes' loaders, in the order writeToParcel
		// wrote them, before the log list.
		this.order = in.readParcelable(OrderInfo.class.getClassLoader());
		this.good = in.readParcelable(GoodsDetail.class.getClassLoader());
        in.readTypedList(this.log, OrderLog.CREATOR);
	}

	public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
		@Override
		public OrderDetail createFromParcel(Parcel source) {
			return new OrderDetail(source);
		}

		@Override
		public OrderDetail[] newArray(int size) {
			return new OrderDetail[size];
		}
	};
}
