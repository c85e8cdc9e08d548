/*
 * Carries three domain strings and round-trips them through a Parcel in the order domain,
 * httpDomain, areaDomain. The Parcel constructor reads them in that same order, so reordering
 * either side would swap the values.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取认证相关域名相关数据实体类
 * */

public class AuthDomainModel implements Parcelable
{
	public String domain;//获取认证域名

	public String httpDomain;//获取http协议域名
	
	public String areaDomain;//认证海外域名

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.domain);
		dest.writeString(this.httpDomain);
		dest.writeString(this.areaDomain);
	}

	/**
	 * No field has a default, so all three stay null until set.
	 */
	public AuthDomainModel() {
	}

	protected AuthDomainModel(Parcel in)
	{
		this.domain = in.readString();
		this.httpDomain = in.readString();
		this.areaDomain = in.readString();
	}

	public static final Parcelable.Creator<AuthDomainModel> CREATOR = new Parcelable.Creator<AuthDomainModel>() {
		@Override
		public AuthDomainModel createFromParcel(Parcel source) {
			return new AuthDomainModel(source);
		}

		@Override
		public AuthDomainModel[] newArray(int size) {
			return new AuthDomainModel[size];
		}
	};
}
