/*
 * Holds a store's account-page data: shop name, code and score, monthly amounts and counts, many
 * link URL strings, audit and contract status strings, contact details, sub-account links and
 * amounts, two nested lists and an auth_book string. It is a plain field bag with no logic.
 * Instances move between Android components as a Parcel. writeToParcel writes every field in a
 * fixed order, and CREATOR calls the Parcel constructor, which reads them back in that same order.
 * toString gives a one-line dump for logging.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Implements Parcelable so an instance can be put into an Intent or Bundle; nothing is validated,
 * so any String or list field may be empty or null when read.
 */
public class MineInfo implements Parcelable {

    /**
     * The "" initializers apply only to instances made with the no-arg constructor; the Parcel
     * constructor overwrites them with whatever was written, which can be null.
     */
    public String shop_name = "";
    public String shop_code = "";
    public String all_score = "";
    public int red_dot = 0;
    public String month_id = "";
    /**
     * Money values such as this one are kept as strings, so any arithmetic on them needs parsing
     * by the caller.
     */
    public String rebate_amount = "";
    public String sale_amount = "";
    public String real_amount = "";
    public String belongs_user_amount = "";
    /**
     * sale_num and reg_user_count are longs, unlike the string counts further down, and travel
     * through the Parcel with writeLong and readLong.
     */
    public long sale_num = 0;//销售数量
    public long reg_user_count = 0;//新增客户
    public String group_url = "";
    public String unpay_url = "";
    public String unreceipt_url = "";
    public String saleservice_url = "";
    public String undelivery_url = "";
    public String repair_url = "";
    public String rebate_url = "";
    public String sale_url = "";
    public String real_url = "";
    public String sale_num_url = "";
    public String reg_user_url = "";
    public String belongs_url = "";
    public String business_audit = "";
    public String deposit_paytime = "";
    public String deposit_amount = "";
    public String financial_audit = "";
    public String contract_no = "";
    public String contract_ctime = "";
    public String contract_audit = "";
    public String decorate_audit = "";
    public String company = "";
    public String contact_name = "";
    public String contact_mobile = "";
    /**
     * These four counts are strings, not numbers, in contrast to sale_num and reg_user_count.
     */
    public String unpay_count = "";
    public String unreceipt_count = "";
    public String saleservice_count = "";
    public String undelivery_count = "";
    public int is_engineer;
    public int certificate_num;
    /**
     * The sub-account URL fields have no initializer, so on a fresh instance they are null rather
     * than "" like the URLs above.
     */
    public String subStore_group_url; //子账号全部单据
    public String subStore_unpay_url; //子账号待付款
    public String subStore_undelivery_url; //子账号待收货
    public String subStore_unreceipt_url;
    /**
     * Sub-account amounts are ints, while the main-account amounts above are strings.
     */
    public int subStore_unpay_amount; //子账号待付款金额
    public int subStore_undelivery_amount; //子账号待收货金额
    public int subStore_unreceipt_amount;

    /**
     * Starts as an empty list so a new instance can be iterated at once; after unparceling it is
     * null if a null list was written.
     */
    public ArrayList<NameValue> ovellData = new ArrayList<>();
    /**
     * No initializer, so null until assigned or read from a Parcel.
     */
    public ArrayList<MineConfigSubList> config_info;
    public String auth_book;

    public MineInfo() {
    }

    @Override
    public String toString() {
        // Concatenates names and values into one line; both lists print through
        // ArrayList.toString, which calls each element's toString, and null strings print as null.
        return "MineInfo{" +
                "shop_name='" + shop_name + '\'' +
                ", shop_code='" + shop_code + '\'' +
                ", all_score='" + all_score + '\'' +
                ", red_dot=" + red_dot +
                ", month_id='" + month_id + '\'' +
                ", rebate_amount='" + rebate_amount + '\'' +
                ", sale_amount='" + sale_amount + '\'' +
                ", real_amount='" + real_amount + '\'' +
                ", belongs_user_amount='" + belongs_user_amount + '\'' +
                ", sale_num=" + sale_num +
                ", reg_user_count=" + reg_user_count +
                ", group_url='" + group_url + '\'' +
                ", unpay_url='" + unpay_url + '\'' +
                ", unreceipt_url='" + unreceipt_url + '\'' +
                ", saleservice_url='" + saleservice_url + '\'' +
                ", undelivery_url='" + undelivery_url + '\'' +
                ", repair_url='" + repair_url + '\'' +
                ", rebate_url='" + rebate_url + '\'' +
                ", sale_url='" + sale_url + '\'' +
                ", real_url='" + real_url + '\'' +
                ", sale_num_url='" + sale_num_url + '\'' +
                ", reg_user_url='" + reg_user_url + '\'' +
                ", belongs_url='" + belongs_url + '\'' +
                ", business_audit='" + business_audit + '\'' +
                ", deposit_paytime='" + deposit_paytime + '\'' +
                ", deposit_amount='" + deposit_amount + '\'' +
                ", financial_audit='" + financial_audit + '\'' +
                ", contract_no='" + contract_no + '\'' +
                ", contract_ctime='" + contract_ctime + '\'' +
                ", contract_audit='" + contract_audit + '\'' +
                ", decorate_audit='" + decorate_audit + '\'' +
                ", company='" + company + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", contact_mobile='" + contact_mobile + '\'' +
                ", unpay_count='" + unpay_count + '\'' +
                ", unreceipt_count='" + unreceipt_count + '\'' +
                ", saleservice_count='" + saleservice_count + '\'' +
                ", undelivery_count='" + undelivery_count + '\'' +
                ", is_engineer=" + is_engineer +
                ", certificate_num=" + certificate_num +
                ", subStore_group_url='" + subStore_group_url + '\'' +
                ", subStore_unpay_url='" + subStore_unpay_url + '\'' +
                ", subStore_undelivery_url='" + subStore_undelivery_url + '\'' +
                ", subStore_unreceipt_url='" + subStore_unreceipt_url + '\'' +
                ", subStore_unpay_amount=" + subStore_unpay_amount +
                ", subStore_undelivery_amount=" + subStore_undelivery_amount +
                ", subStore_unreceipt_amount=" + subStore_unreceipt_amount +
                ", ovellData=" + ovellData +
                ", config_info=" + config_info +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel holds only a byte sequence
     * with no field names. If one side moved red_dot ahead of all_score, readString would consume
     * the int's bytes and every later field would be misread. Each read type must also match its
     * write, e.g. readLong for sale_num.
     */
    protected MineInfo(Parcel in) {
        shop_name = in.readString();
        shop_code = in.readString();
        all_score = in.readString();
        red_dot = in.readInt();
        month_id = in.readString();
        rebate_amount = in.readString();
        sale_amount = in.readString();
        real_amount = in.readString();
        belongs_user_amount = in.readString();
        // A long takes 8 bytes in the Parcel, so reading it with readInt would shift every read
        // after it.
        sale_num = in.readLong();
        reg_user_count = in.readLong();
        group_url = in.readString();
        unpay_url = in.readString();
        unreceipt_url = in.readString();
        saleservice_url = in.readString();
        undelivery_url = in.readString();
        repair_url = in.readString();
        rebate_url = in.readString();
        sale_url = in.readString();
        real_url = in.readString();
        sale_num_url = in.readString();
        reg_user_url = in.readString();
        belongs_url = in.readString();
        business_audit = in.readString();
        deposit_paytime = in.readString();
        deposit_amount = in.readString();
        financial_audit = in.readString();
        contract_no = in.readString();
        contract_ctime = in.readString();
        contract_audit = in.readString();
        decorate_audit = in.readString();
        company = in.readString();
        contact_name = in.readString();
        contact_mobile = in.readString();
        unpay_count = in.readString();
        unreceipt_count = in.readString();
        saleservice_count = in.readString();
        undelivery_count = in.readString();
        is_engineer = in.readInt();
        certificate_num = in.readInt();
        subStore_group_url = in.readString();
        subStore_unpay_url = in.readString();
        subStore_undelivery_url = in.readString();
        subStore_unreceipt_url = in.readString();
        subStore_unpay_amount = in.readInt();
        subStore_undelivery_amount = in.readInt();
        subStore_unreceipt_amount = in.readInt();
        // Rebuilds each element through NameValue.CREATOR; a list written as null comes back as
        // null rather than an empty list.
        ovellData = in.createTypedArrayList(NameValue.CREATOR);
        // Same for config_info with MineConfigSubList.CREATOR; both element types must be
        // Parcelable and expose a CREATOR.
        config_info = in.createTypedArrayList(MineConfigSubList.CREATOR);
        auth_book = in.readString();
    }

    /**
     * The platform finds this public static field named CREATOR by reflection when unparceling;
     * newArray lets it build arrays of this type.
     */
    public static final Creator<MineInfo> CREATOR = new Creator<MineInfo>() {
        @Override
        public MineInfo createFromParcel(Parcel in) {
            return new MineInfo(in);
        }

        @Override
        public MineInfo[] newArray(int size) {
            return new MineInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened data contains no file descriptors.
        return 0;
    }

    /**
     * Writes every field in the fixed order the Parcel constructor reads. A new field must go at
     * the same position on both sides, e.g. appended after auth_book in each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_name);
        dest.writeString(shop_code);
        dest.writeString(all_score);
        dest.writeInt(red_dot);
        dest.writeString(month_id);
        dest.writeString(rebate_amount);
        dest.writeString(sale_amount);
        dest.writeString(real_amount);
        dest.writeString(belongs_user_amount);
        dest.writeLong(sale_num);
        dest.writeLong(reg_user_count);
        dest.writeString(group_url);
        dest.writeString(unpay_url);
        dest.writeString(unreceipt_url);
        dest.writeString(saleservice_url);
        dest.writeString(undelivery_url);
        dest.writeString(repair_url);
        dest.writeString(rebate_url);
        dest.writeString(sale_url);
        dest.writeString(real_url);
        dest.writeString(sale_num_url);
        dest.writeString(reg_user_url);
        dest.writeString(belongs_url);
        dest.writeString(business_audit);
        dest.writeString(deposit_paytime);
        dest.writeString(deposit_amount);
        dest.writeString(financial_audit);
        dest.writeString(contract_no);
        dest.writeString(contract_ctime);
        dest.writeString(contract_audit);
        dest.writeString(decorate_audit);
        dest.writeString(company);
        dest.writeString(contact_name);
        dest.writeString(contact_mobile);
        dest.writeString(unpay_count);
        dest.writeString(unreceipt_count);
        dest.writeString(saleservice_count);
        dest.writeString(undelivery_count);
        dest.writeInt(is_engineer);
        dest.writeInt(certificate_num);
        dest.writeString(subStore_group_url);
        dest.writeString(subStore_unpay_url);
        dest.writeString(subStore_undelivery_url);
        dest.writeString(subStore_unreceipt_url);
        dest.writeInt(subStore_unpay_amount);
        dest.writeInt(subStore_undelivery_amount);
        dest.writeInt(subStore_unreceipt_amount);
        // writeTypedList writes the size and then each element through its writeToParcel, or -1
        // for a null list, which the reader turns back into null.
        dest.writeTypedList(ovellData);
        dest.writeTypedList(config_info);
        dest.writeString(auth_book);
    }
}
