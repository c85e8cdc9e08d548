/*
 * Carries the certification list data (available certifications, three per-user lists and one
 * detail object) and moves it between Android components as a Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, so any field that is added, removed
 * or reordered must change both methods together.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 认证列表信息
 */
public class AuthListModel implements Parcelable {
    /**
     * 可学习的认证列表
     */
    public ArrayList<AvailableAuthInfo> availableAuthResponses;
    /**
     * 用户认证失败列表
     */
    public ArrayList<UserAuthInfoModel> userEnrollListResponse;
    /**
     * 用户认证成功列表
     */
    public ArrayList<UserCertInfoFrontModel> userSuccListResponse;
    /**
     * 用户证书过期列表
     */
    public ArrayList<UserCertInfoFrontModel> userExpiryListResponse;
    /**
     * 用户认证具体信息
     */
    public UserInfoResponse userEnrollInfoResponse;

    public AuthListModel() {
    }

    protected AuthListModel(Parcel in) {
        // Each typed list is rebuilt with its element type's CREATOR. A list written as null comes
        // back null, not empty, so readers must null-check it.
        availableAuthResponses = in.createTypedArrayList(AvailableAuthInfo.CREATOR);
        userEnrollListResponse = in.createTypedArrayList(UserAuthInfoModel.CREATOR);
        userSuccListResponse = in.createTypedArrayList(UserCertInfoFrontModel.CREATOR);
        userExpiryListResponse = in.createTypedArrayList(UserCertInfoFrontModel.CREATOR);
        // The detail object is read with UserInfoResponse's class loader so that readParcelable
        // can find that type's CREATOR.
        userEnrollInfoResponse = in.readParcelable(UserInfoResponse.class.getClassLoader());
    }

    public static final Creator<AuthListModel> CREATOR = new Creator<AuthListModel>() {
        @Override
        public AuthListModel createFromParcel(Parcel in) {
            return new AuthListModel(in);
        }

        @Override
        public AuthListModel[] newArray(int size) {
            return new AuthListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(availableAuthResponses);
        dest.writeTypedList(userEnrollListResponse);
        dest.writeTypedList(userSuccListResponse);
        dest.writeTypedList(userExpiryListResponse);
        dest.writeParcelable(userEnrollInfoResponse, flags);
    }
}
