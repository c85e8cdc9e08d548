/*
 * Holds one configurable entry of the "mine" page, with name, icon, target URLs, numeric id and a
 * number display, and passes it as a Parcelable. The Parcel constructor and readFromParcel read
 * the same six fields in the same order as writeToParcel.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MineConfigItem implements Parcelable {

    public String config_name;
    public String config_icon_url;
    public String config_url;
    public String androidUrl;
    public int config_id;
    public String num_show;

    public MineConfigItem(){}

    /**
     * The read sequence is string, string, string, string, int, string. It must match
     * writeToParcel, or config_id and num_show pick up the wrong slots.
     */
    protected MineConfigItem(Parcel in) {
        config_name = in.readString();
        config_icon_url = in.readString();
        config_url = in.readString();
        androidUrl = in.readString();
        config_id = in.readInt();
        num_show = in.readString();
    }

    public static final Creator<MineConfigItem> CREATOR = new Creator<MineConfigItem>() {
        @Override
        public MineConfigItem createFromParcel(Parcel in) {
            return new MineConfigItem(in);
        }

        @Override
        public MineConfigItem[] newArray(int size) {
            return new MineConfigItem[size];
        }
    };

    /**
     * Repeats the constructor's reads so an existing instance can be refilled. Any change to the
     * field order must be made here, in the constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel in) {
        config_name = in.readString();
        config_icon_url = in.readString();
        config_url = in.readString();
        androidUrl = in.readString();
        config_id = in.readInt();
        num_show = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(config_name);
        dest.writeString(config_icon_url);
        dest.writeString(config_url);
        dest.writeString(androidUrl);
        dest.writeInt(config_id);
        dest.writeString(num_show);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The listed ids run 1 to 8 while the constants' ordinals run 0 to 7 in the same order. For
     * example, INIT has ordinal 0 against id 1 and REBATE has ordinal 7 against id 8.
     */
    public enum MineConfigType{
        //config_id    id:1初始化导入配置字段
        //id:2跳转到积分（运营力界面）
        //id:3跳转到个人认证界面
        //id:4跳转到我的优惠券界面
        //id:5跳转调查问卷
        //id:6跳转到客服反馈界面
        //id:7,跳转到我的积分
        //id:8，返利设置
        INIT,
        OPERATION_SCORE,
        MY_AUTH,
        COUPONS,
        SURVEY_QUESTIONNAIRE,
        FEED_BACK,
        MY_POINT,
        REBATE
    }
}
