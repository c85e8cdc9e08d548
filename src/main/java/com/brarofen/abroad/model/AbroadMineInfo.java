/*
 * Holds the workbench card data and moves it across an Android Parcel. writeToParcel writes six
 * strings, one int and a typed list of MineConfigSubList in a fixed order. Both the Parcel
 * constructor and readFromParcel read them back in that same order, so a new field must go in at
 * the same position in all three places.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.model.MineConfigSubList;

import java.util.ArrayList;

/**
 * 工作台中的名片信息
 */
public class AbroadMineInfo implements Parcelable {
    public String company;
    public String contact_name;
    public String contact_mobile;
    public String avatar_url;
    public String big_avatar_url;
    public String shop_code;//客户编码
    //1=展示邀请填写门店信息
    public int inviteCanFill;
    /**
     * Written with writeTypedList and rebuilt with MineConfigSubList.CREATOR; a null list is
     * written as a null marker and comes back as null rather than empty.
     */
    public ArrayList<MineConfigSubList> config_info;

    public AbroadMineInfo() {
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one; it reads the same
     * sequence as the Parcel constructor, so the two must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel p) {
        company = p.readString();
        contact_name = p.readString();
        contact_mobile = p.readString();
        avatar_url = p.readString();
        big_avatar_url = p.readString();
        shop_code = p.readString();
        inviteCanFill = p.readInt();
        config_info = p.createTypedArrayList(MineConfigSubList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(company);
        p.writeString(contact_name);
        p.writeString(contact_mobile);
        p.writeString(avatar_url);
        p.writeString(big_avatar_url);
        p.writeString(shop_code);
        p.writeInt(inviteCanFill);
        p.writeTypedList(config_info);
    }

    public static final Parcelable.Creator<AbroadMineInfo> CREATOR = new Parcelable.Creator<AbroadMineInfo>() {

        @Override
        public AbroadMineInfo createFromParcel(Parcel source) {
            return new AbroadMineInfo(source);
        }

        @Override
        public AbroadMineInfo[] newArray(int size) {
            return new AbroadMineInfo[size];
        }
    };

    protected AbroadMineInfo(Parcel in) {
        company = in.readString();
        contact_name = in.readString();
        contact_mobile = in.readString();
        avatar_url = in.readString();
        big_avatar_url = in.readString();
        shop_code = in.readString();
        inviteCanFill = in.readInt();
        config_info = in.createTypedArrayList(MineConfigSubList.CREATOR);
    }
}
