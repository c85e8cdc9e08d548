/*
 * Holds the dealer or store details of one approval work order, from applicant and status to
 * licence files, address, coordinates and visit result. writeToParcel writes twenty strings and
 * one int in declaration order, and the Parcel constructor reads them back in exactly that order.
 * The single int is final_status, fifth in the sequence, so it must stay written with writeInt and
 * read with readInt.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApproveBean implements Parcelable {
    //工作单标识 变更工作单1:仪表 2:经理 3:转正 4:拜访
    public String id;
    //申请变更标题
    public String title;
    //提交申请
    public String ysp_name;
    //用户头像
    public String avatar;
    //审批进度 1-审批中 2-审批通过4-审批不通过5-撤回
    public int final_status;
    //经销商代码 门店代码
    public String partner_code;
    //营业执照
    public String partner_name;
    //联系人
    public String mobile;
    //联系电话
    public String contact_phone;
    //营业执照正副本
    public String bizfile_licence;
    //三证合一
    public String three_bizfile_license;
    //是否开启一般纳税人
    public String bizfile_tax;
    //一般纳税人资格证书
    public String bizfile_tax_license;
    //国家
    public String country_name;
    //城市
    public String city_name;
    //街道
    public String street_name;
    //邮编
    public String zipcode;
    /**
     * Coordinates are held as strings rather than numbers, so any numeric use needs parsing and
     * has to cope with null, since no default is set.
     */
    public String latitude;
    public String longitude;
    //实际走访的状态 1:已走访 2:未走访
    public String inspect_status;
    //实际走访的备注
    public String inspect_remark;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor field for field; swapping two strings
        // raises no error but silently puts values in the wrong fields, while moving final_status
        // misreads the rest of the stream.
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.ysp_name);
        parcel.writeString(this.avatar);
        // final_status is the only int here; an unset status goes through as 0, which is none of
        // the listed progress codes.
        parcel.writeInt(this.final_status);
        parcel.writeString(this.partner_code);
        parcel.writeString(this.partner_name);
        parcel.writeString(this.mobile);
        parcel.writeString(this.contact_phone);
        parcel.writeString(this.bizfile_licence);
        parcel.writeString(this.three_bizfile_license);
        parcel.writeString(this.bizfile_tax);
        parcel.writeString(this.bizfile_tax_license);
        parcel.writeString(this.country_name);
        parcel.writeString(this.city_name);
        parcel.writeString(this.street_name);
        parcel.writeString(this.zipcode);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.inspect_status);
        parcel.writeString(this.inspect_remark);
    }

    public ApproveBean() {
    }

    /**
     * Reads back in the order writeToParcel wrote, with no way to skip a field, so the full
     * twenty-one-value layout is assumed.
     */
    protected ApproveBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.ysp_name = in.readString();
        this.avatar = in.readString();
        this.final_status = in.readInt();
        this.partner_code = in.readString();
        this.partner_name = in.readString();
        this.mobile = in.readString();
        this.contact_phone = in.readString();
        this.bizfile_licence = in.readString();
        this.three_bizfile_license = in.readString();
        this.bizfile_tax = in.readString();
        this.bizfile_tax_license = in.readString();
        this.country_name = in.readString();
        this.city_name = in.readString();
        this.street_name = in.readString();
        this.zipcode = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.inspect_status = in.readString();
        this.inspect_remark = in.readString();
    }

    public static final Parcelable.Creator<ApproveBean> CREATOR = new Parcelable.Creator<ApproveBean>() {
        @Override
        public ApproveBean createFromParcel(Parcel source) {
            return new ApproveBean(source);
        }

        @Override
        public ApproveBean[] newArray(int size) {
            return new ApproveBean[size];
        }
    };
}
