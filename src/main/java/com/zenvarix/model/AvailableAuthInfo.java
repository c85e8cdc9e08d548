/*
 * Describes a certification that can be studied ahead of time: two counters plus a nested
 * AuthInfoModel, which itself nests a small CertInfoModel holding only a logo. Parcelling runs
 * down this chain. AvailableAuthInfo writes its two ints and then hands off to AuthInfoModel,
 * which writes its strings with the certificate object placed in the middle. Each level's Parcel
 * constructor must read fields in the same order its writeToParcel writes them, or every later
 * field is read from the wrong position.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可提前学习的认证信息
 */
public class AvailableAuthInfo implements Parcelable {

    /**
     * 认证数
     */
    public int authCounts;
    /**
     * 报名数
     */
    public int enrollCounts;
    /**
     * 认证基础信息
     */
    public AuthInfoModel authInfoModel;

    public AvailableAuthInfo() {
    }

    protected AvailableAuthInfo(Parcel in) {
        // The two counts come first as ints, so they must stay ahead of the nested model in both
        // the read and the write.
        authCounts = in.readInt();
        enrollCounts = in.readInt();
        authInfoModel = in.readParcelable(AuthInfoModel.class.getClassLoader());
    }

    public static final Creator<AvailableAuthInfo> CREATOR = new Creator<AvailableAuthInfo>() {
        @Override
        public AvailableAuthInfo createFromParcel(Parcel in) {
            return new AvailableAuthInfo(in);
        }

        @Override
        public AvailableAuthInfo[] newArray(int size) {
            return new AvailableAuthInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(authCounts);
        dest.writeInt(enrollCounts);
        dest.writeParcelable(authInfoModel, flags);
    }

    /**
     * Holds the core data for one certification. Its certInfoModel refers to the nested
     * CertInfoModel below, not the top-level com.zenvarix.model.CertInfoModel.
     */
    public static class AuthInfoModel implements Parcelable {
        /**
         * 认证id
         */
        public String authId;
        /**
         * 认证名称
         */
        public String authName;
        /**
         * 证书id
         */
        public String certId;
        /**
         * 认证介绍
         */
        public String authIntroduction;
        /**
         * 有效期
         */
        public String authStartTime;
        /**
         * Paired with authStartTime as the validity window. Both are plain strings with no parsing
         * or checks here.
         */
        public String authDeadLine;
        /**
         * 证书有效时间
         */
        public String certExpire;
        /**
         * 认证状态
         */
        public String authStatus;
        /**
         * 认证证书信息
         */
        public CertInfoModel certInfoModel;

        public AuthInfoModel() {
        }

        protected AuthInfoModel(Parcel in) {
            authId = in.readString();
            authName = in.readString();
            certId = in.readString();
            authIntroduction = in.readString();
            authStartTime = in.readString();
            // The certificate object sits between authStartTime and authDeadLine in the Parcel,
            // not at the end where it is declared. writeToParcel uses the same position, so moving
            // it in only one method would shift the three strings after it.
            certInfoModel = in.readParcelable(CertInfoModel.class.getClassLoader());
            authDeadLine = in.readString();
            certExpire = in.readString();
            authStatus = in.readString();
        }

        public static final Creator<AuthInfoModel> CREATOR = new Creator<AuthInfoModel>() {
            @Override
            public AuthInfoModel createFromParcel(Parcel in) {
                return new AuthInfoModel(in);
            }

            @Override
            public AuthInfoModel[] newArray(int size) {
                return new AuthInfoModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(authId);
            dest.writeString(authName);
            dest.writeString(certId);
            dest.writeString(authIntroduction);
            dest.writeString(authStartTime);
            dest.writeParcelable(certInfoModel, flags);
            dest.writeString(authDeadLine);
            dest.writeString(certExpire);
            dest.writeString(authStatus);
        }
    }

    /**
     * Carries only the logo string. Its Parcel form is a single string, so it cannot be read by
     * the top-level CertInfoModel's six-string constructor.
     */
    public static class CertInfoModel implements Parcelable {

        public String certLogo;

        public CertInfoModel() {
        }

        protected CertInfoModel(Parcel in) {
            certLogo = in.readString();
        }

        public static final Creator<CertInfoModel> CREATOR = new Creator<CertInfoModel>() {
            @Override
            public CertInfoModel createFromParcel(Parcel in) {
                return new CertInfoModel(in);
            }

            @Override
            public CertInfoModel[] newArray(int size) {
                return new CertInfoModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(certLogo);
        }
    }

}
