/*
 * Bundles a user's authentication record and moves it across a Parcel: an AuthInfoModel, name,
 * auth id, task counts, status and a UserCertInfoModel. writeToParcel and the Parcel constructor
 * handle the seven fields in one fixed order, so an added field must go in the same place in both
 * methods. Task counts and status are kept as strings, not numbers.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuthInfoModel implements Parcelable {
    // 用户认证信息
    public AuthInfoModel authInfoModel;
    // 用户名称
    public String userName;
    // 认证ID
    public String userAuthId;
    // 任务总次数
    public String totalTaskCounts;
    // 已完成任务次数
    public String completeTaskCounts;
    // 用户认证状态
    public String userAuthStatus;
    // 用户证书信息
    public UserCertInfoModel userCertInfoModel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written together with their class name. A null here is allowed
        // and reads back as null.
        dest.writeParcelable(this.authInfoModel, flags);
        dest.writeString(this.userName);
        dest.writeString(this.userAuthId);
        dest.writeString(this.totalTaskCounts);
        dest.writeString(this.completeTaskCounts);
        dest.writeString(this.userAuthStatus);
        dest.writeParcelable(this.userCertInfoModel, flags);
    }

    public UserAuthInfoModel() {
    }

    protected UserAuthInfoModel(Parcel in) {
        // Each nested object is read with its own class's loader, so the Parcel can find the
        // CREATOR for that type.
        this.authInfoModel = in.readParcelable(AuthInfoModel.class.getClassLoader());
        this.userName = in.readString();
        this.userAuthId = in.readString();
        this.totalTaskCounts = in.readString();
        this.completeTaskCounts = in.readString();
        this.userAuthStatus = in.readString();
        this.userCertInfoModel = in.readParcelable(UserCertInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserAuthInfoModel> CREATOR = new Parcelable.Creator<UserAuthInfoModel>() {
        @Override
        public UserAuthInfoModel createFromParcel(Parcel source) {
            return new UserAuthInfoModel(source);
        }

        @Override
        public UserAuthInfoModel[] newArray(int size) {
            return new UserAuthInfoModel[size];
        }
    };
}
