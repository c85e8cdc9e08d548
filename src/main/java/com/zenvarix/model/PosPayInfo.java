/*
 * Carries the fields of a card payment request (order sequence, description, amount, identifiers,
 * memo, order number, organisation and business ids, and a signature) through an Android Parcel in
 * one fixed order. Two static helpers return fixed merchant and terminal identifier strings after
 * reading ConfigBootstrap.bootValue.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import config.bootstrap.ConfigBootstrap;

/**
 * 刷卡支付信息对象
 */

public class PosPayInfo implements Parcelable {
	public String order_seq = "";
	public String merOrderDesc = "";
	/**
	 * amount is kept as text, so no numeric parsing or rounding happens in this class.
	 */
	public String amount = "";
	public String ident = "";
	public String memo = "";
	public String order_sn = "";
	public String req_org_id = "";
	public String buss_id = "";
	public String MerSign = "";

	public PosPayInfo() {
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.order_seq);
		dest.writeString(this.merOrderDesc);
		dest.writeString(this.amount);
		dest.writeString(this.ident);
		dest.writeString(this.memo);
		dest.writeString(this.order_sn);
		dest.writeString(this.req_org_id);
		dest.writeString(this.buss_id);
		dest.writeString(this.MerSign);
	}

	/**
	 * Reads the nine strings in the order writeToParcel writes them.
	 */
	public PosPayInfo(Parcel in) {
		this.order_seq = in.readString();
		this.merOrderDesc = in.readString();
		this.amount = in.readString();
		this.ident = in.readString();
		this.memo = in.readString();
		this.order_sn = in.readString();
		this.req_org_id = in.readString();
		this.buss_id = in.readString();
		this.MerSign = in.readString();
	}

	public static final Parcelable.Creator<PosPayInfo> CREATOR = new Parcelable.Creator<PosPayInfo>() {
		@Override public PosPayInfo createFromParcel(Parcel source) {
			return new PosPayInfo(source);
		}

		@Override public PosPayInfo[] newArray(int size) {
			return new PosPayInfo[size];
		}
	};

	/**
	 * Returns a constant merchant identifier; it uses no instance state, so it can be called
	 * before any PosPayInfo exists.
	 */
	public static String getBillsMID() {
		// touches ConfigBootstrap so that it is initialized
		int bootValue = ConfigBootstrap.bootValue;
		return "YOUR_MERCHANT_ID";
	}

	/**
	 * Returns a constant terminal identifier in the same way getBillsMID returns the merchant one.
	 */
	public static String getBillsTID() {
		// touches ConfigBootstrap so that it is initialized
		int bootValue = ConfigBootstrap.bootValue;
		return "YOUR_TERMINAL_ID";
	}
}
