/*
 * Carries a response made of a metadata object from the network library and a data object holding
 * a token string and a script string, and lets both travel through Android Parcels. Each half is
 * written with writeParcelable, which stores its class name, and read back with the matching class
 * loader. meta must therefore come before data on both sides, and either may be null. The outer
 * default constructor leaves both halves null.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalterel.brivirel.networklib.AuthMetaModel;

public class TokenJsModel implements Parcelable {

    /**
     * Passing meta to writeParcelable requires AuthMetaModel to implement Parcelable.
     */
    public AuthMetaModel meta;
    public TokenJsDataModel data;

    public TokenJsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.meta, flags);
        dest.writeParcelable(this.data, flags);
    }

    /**
     * A null written for either half comes back as null, so readers must check both meta and data.
     */
    protected TokenJsModel(Parcel in) {
        this.meta = in.readParcelable(AuthMetaModel.class.getClassLoader());
        this.data = in.readParcelable(TokenJsDataModel.class.getClassLoader());
    }

    public static final Creator<TokenJsModel> CREATOR = new Creator<TokenJsModel>() {
        @Override
        public TokenJsModel createFromParcel(Parcel source) {
            return new TokenJsModel(source);
        }

        @Override
        public TokenJsModel[] newArray(int size) {
            return new TokenJsModel[size];
        }
    };

    public static class TokenJsDataModel implements Parcelable {

        public String token;
        public String jsScript;

        /**
         * Only this nested class fills in defaults: both strings start empty rather than null.
         */
        public TokenJsDataModel() {
            token = "";
            jsScript = "";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.token);
            dest.writeString(this.jsScript);
        }

        protected TokenJsDataModel(Parcel in) {
            this.token = in.readString();
            this.jsScript = in.readString();
        }

        public static final Creator<TokenJsDataModel> CREATOR = new Creator<TokenJsDataModel>() {
            @Override
            public TokenJsDataModel createFromParcel(Parcel source) {
                return new TokenJsDataModel(source);
            }

            @Override
            public TokenJsDataModel[] newArray(int size) {
                return new TokenJsDataModel[size];
            }
        };
    }

}
