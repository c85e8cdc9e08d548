/*
 * Holds one certification's id, name, description, time strings, status and certificate id, plus a
 * nested CertInfoModel and a list of AuthRequireItem tasks, and round-trips the whole structure
 * through a Parcel. Eight strings are written first, then the nested model, then the task list.
 * The Parcel constructor reads them back in the same order, using CertInfoModel's class loader and
 * AuthRequireItem.CREATOR.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 技能认证任务参考项实体类
 * */

public class AuthInfoModel implements Parcelable
{
	public String authDeadLine; // 认证结束时间, 格式:yyyy-MM-dd hh:mm:ss
	public String authId;
	public String authIntroduction; // 认证描述说明
	public String authName; // 认证名称 ；如果authStatus=1 则需要显示分数
	public String authStartTime;
	public String certExpire; // 认证过期时间，单位毫秒
	public String certId;
	public String authStatus; //"1"：代表已认证,"2"：代表认证失败，"3" 代表正在审核中
	public CertInfoModel certInfoModel;

	public List<AuthRequireItem> tasks;//证书认证任务参考项列表

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.authDeadLine);
		dest.writeString(this.authId);
		dest.writeString(this.authIntroduction);
		dest.writeString(this.authName);
		dest.writeString(this.authStartTime);
		dest.writeString(this.certExpire);
		dest.writeString(this.certId);
		dest.writeString(this.authStatus);
		dest.writeParcelable(this.certInfoModel, flags);
		// A null tasks list is written as a null marker and comes back as null from
		// createTypedArrayList.
		dest.writeTypedList(this.tasks);
	}

	public AuthInfoModel() {
	}

	protected AuthInfoModel(Parcel in)
	{
		this.authDeadLine = in.readString();
		this.authId = in.readString();
		this.authIntroduction = in.readString();
		this.authName = in.readString();
		this.authStartTime = in.readString();
		this.certExpire = in.readString();
		this.certId = in.readString();
		this.authStatus = in.readString();
		this.certInfoModel = in.readParcelable(CertInfoModel.class.getClassLoader());
		this.tasks = in.createTypedArrayList(AuthRequireItem.CREATOR);
	}

	public static final Parcelable.Creator<AuthInfoModel> CREATOR = new Parcelable.Creator<AuthInfoModel>() {
		@Override
		public AuthInfoModel createFromParcel(Parcel source) {
			return new AuthInfoModel(source);
		}

		@Override
		public AuthInfoModel[] newArray(int size) {
			return new AuthInfoModel[size];
		}
	};
}
