/*
 * Holds the "meta" block of an auth service reply: the code, message and optional extra object
 * that AuthCallback maps with fastjson and tests through isSuccess. Parcelable support writes the
 * three fields in a fixed order that the Parcel constructor reads back.
 */
package com.zalterel.brivirel.networklib;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

/**
 * Class: 校验服务标准对象
 * for example :
 * <p>{
 * "meta":{
 * "code":200,
 * "message":"成功"
 * },
 * "model":[
 * {
 * "accessToken":"<access-token>"
 * }
 * ]
 * }</p>
 */

public class AuthMetaModel implements Parcelable {

    /**
     * isSuccess compares against this value alone, so every other code, including other 2xx values
     * such as 201, counts as failure.
     */
    public static final int SUCCESS = 200;

    /**
     * 服务器请求返回代码
     */
    public int code;

    /**
     * 服务器请求返回信息，有可能为空，直接.toString()或者api提供显示
     */
    public String message = "";

    /**
     * 服务器返回额外信息对象
     */
    public JSONObject moreInfo;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public AuthMetaModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; reordering either side breaks restored
     * objects.
     */
    protected AuthMetaModel(Parcel in) {
        code = in.readInt();
        message = in.readString();
        moreInfo = (JSONObject) in.readSerializable();
    }

    public static final Creator<AuthMetaModel> CREATOR = new Creator<AuthMetaModel>() {
        @Override
        public AuthMetaModel createFromParcel(Parcel in) {
            return new AuthMetaModel(in);
        }

        @Override
        public AuthMetaModel[] newArray(int size) {
            return new AuthMetaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeSerializable(moreInfo);
    }
}
