/*
 * Combines a user's task progress counts, the related AuthInfoModel and UserCertInfoModel, and
 * status and name strings, and round-trips them through a Parcel. The nested models are written
 * with writeParcelable and read back in the same order with their own class loaders.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 技能认证任务参考项实体类
 * */

public class AuthDetail implements Parcelable
{
	public int totalTaskCounts;//总的任务总数
	
	public int completeTaskCounts;//完成的任务总数
	
	public AuthInfoModel authInfoModel;//认证信息
	
	public String userAuthId;//认证ID
	
	public String userAuthStatus;//"1"：代表已认证,"2"：代表认证失败，"3" 代表正在审核中
	
	public UserCertInfoModel userCertInfoModel;
	
	public String userName;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.totalTaskCounts);
		dest.writeInt(this.completeTaskCounts);
		// A null model is written as null and readParcelable returns null for it, so either nested
		// field may be null after reading.
		dest.writeParcelable(this.authInfoModel, flags);
		dest.writeString(this.userAuthId);
		dest.writeString(this.userAuthStatus);
		dest.writeParcelable(this.userCertInfoModel, flags);
		dest.writeString(this.userName);
	}

	public AuthDetail() {
	}

	protected AuthDetail(Parcel in)
	{
		this.totalTaskCounts = in.readInt();
		this.completeTaskCounts = in.readInt();
		this.authInfoModel = in.readParcelable(AuthInfoModel.class.getClassLoader());
		this.userAuthId = in.readString();
		this.userAuthStatus = in.readString();
		this.userCertInfoModel = in.readParcelable(UserCertInfoModel.class.getClassLoader());
		this.userName = in.readString();
	}

	public static final Parcelable.Creator<AuthDetail> CREATOR = new Parcelable.Creator<AuthDetail>() {
		@Override
		public AuthDetail createFromParcel(Parcel source) {
			return new AuthDetail(source);
		}

		@Override
		public AuthDetail[] newArray(int size) {
			return new AuthDetail[size];
		}
	};
}
