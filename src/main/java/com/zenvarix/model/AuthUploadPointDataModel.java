/*
 * Wraps the reply to a learning-progress report: a meta block and a data block holding a
 * signature, each written as a nested Parcelable. The outer class writes meta and then data, and
 * reads them back in that order, each with its own class loader. The nested AuthSignatureModel
 * carries only the signature string.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalterel.brivirel.networklib.AuthMetaModel;

/**
 * 上报用户学习进度
 */

public class AuthUploadPointDataModel implements Parcelable {

    /**
     * meta : {"code":200,"message":"成功","moreInfo":""}
     * data : {"signature":"12312312313"}
     */

    public AuthMetaModel meta;
    public AuthSignatureModel data;

    public AuthUploadPointDataModel() {
    }

    protected AuthUploadPointDataModel(Parcel in) {
        // The class loaders let readParcelable locate each nested type's CREATOR. A field written
        // as null is read back as null.
        meta = in.readParcelable(AuthMetaModel.class.getClassLoader());
        data = in.readParcelable(AuthSignatureModel.class.getClassLoader());
    }

    public static final Creator<AuthUploadPointDataModel> CREATOR = new Creator<AuthUploadPointDataModel>() {
        @Override
        public AuthUploadPointDataModel createFromParcel(Parcel in) {
            return new AuthUploadPointDataModel(in);
        }

        @Override
        public AuthUploadPointDataModel[] newArray(int size) {
            return new AuthUploadPointDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(meta, flags);
        dest.writeParcelable(data, flags);

    }

    public static class AuthSignatureModel implements Parcelable {
        /**
         * signature : 12312312313
         */

        public String signature="";


        public AuthSignatureModel() {
        }

        protected AuthSignatureModel(Parcel in) {
            signature = in.readString();
        }

        public static final Creator<AuthSignatureModel> CREATOR = new Creator<AuthSignatureModel>() {
            @Override
            public AuthSignatureModel createFromParcel(Parcel in) {
                return new AuthSignatureModel(in);
            }

            @Override
            public AuthSignatureModel[] newArray(int size) {
                return new AuthSignatureModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(signature);
        }
    }
}
