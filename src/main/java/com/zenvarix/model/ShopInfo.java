/*
 * A flat record of 36 string fields describing a shop: audit states, contract and deposit data,
 * sales and user counts, display flags and several page URLs, with every value, numeric or flag,
 * kept as text. writeToParcel writes the fields in declaration order and the Parcel constructor
 * reads them back in exactly that order, so the two lists must change together. The CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopInfo implements Parcelable {
    /**
     * Every field starts as "" for a fresh instance, so reads on an unfilled object see empty text
     * rather than null; after a Parcel round trip a null that was written stays null.
     */
    public String app_install_count = "";
    public String business_audit = "";
    public String company = "";
    public String contact_mobile = "";
    public String contact_name = "";
    public String contract_audit = "";
    public String contract_ctime = "";
    public String contract_no = "";
    public String decorate_audit = "";
    public String deposit_amount = "";
    public String deposit_paytime = "";
    public String financial_audit = "";
    public String reg_user_count = "";
    public String register_qrcode = "";
    public String sale_amount = "";
    public String sale_num = "";
    public String settleAmount = "";
    public String shop_code = "";
    public String shop_name = "";
    public String rpt_amount = "";
    public String rpt_display = "";// 促销门店收益显示状态[0-默认显示,1-隐藏]
    public String day_welfare = ""; // 每天福利状态[0-默认不显示,1-显示]
    public String retail_user = "";//醒花园状态[0-默认不显示,1-显示]
    public String living = "";//活潮儿状态
    public String b2b_amount = "";// b2b销售额
    public String activity_amount = "";// 分销销售额
    public String group_order_url = "";//拼团订单
    public String unpay_url = "";//待付款
    public String unreceipt_url = "";//待收货
    public String saleservice_url = "";//售后订单
    public String unbundling_url = "";//待拆机
    public String real_amount = "";
    public String year = "";
    public String all_number = "";
    public String statistics_url = "";//周/月营收
    public String yun_chatpay = "";//云商宝状态

    public int describeContents() {
        return 0;
    }

    /**
     * The write order mirrors declaration order one-for-one; if a field were added here after
     * shop_name but not at the same spot in the reader, shop_name's neighbour would receive the
     * new value and each later field would shift by one.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(app_install_count);
        dest.writeString(business_audit);
        dest.writeString(company);
        dest.writeString(contact_mobile);
        dest.writeString(contact_name);
        dest.writeString(contract_audit);
        dest.writeString(contract_ctime);
        dest.writeString(contract_no);
        dest.writeString(decorate_audit);
        dest.writeString(deposit_amount);
        dest.writeString(deposit_paytime);
        dest.writeString(financial_audit);
        dest.writeString(reg_user_count);
        dest.writeString(register_qrcode);
        dest.writeString(sale_amount);
        dest.writeString(sale_num);
        dest.writeString(settleAmount);
        dest.writeString(shop_code);
        dest.writeString(shop_name);
        dest.writeString(rpt_amount);
        dest.writeString(rpt_display);
        dest.writeString(day_welfare);
        dest.writeString(retail_user);
        dest.writeString(living);
        dest.writeString(b2b_amount);
        dest.writeString(activity_amount);
        dest.writeString(group_order_url);
        dest.writeString(unpay_url);
        dest.writeString(unreceipt_url);
        dest.writeString(saleservice_url);
        dest.writeString(unbundling_url);
        dest.writeString(real_amount);
        dest.writeString(year);
        dest.writeString(all_number);
        dest.writeString(statistics_url);
        dest.writeString(yun_chatpay);

    }

    public ShopInfo() {
    }

    /**
     * Reads back in the same order writeToParcel wrote, replacing the "" defaults with whatever
     * strings, null included, came through the Parcel.
     */
    public ShopInfo(Parcel in) {
        this.app_install_count = in.readString();
        this.business_audit = in.readString();
        this.company = in.readString();
        this.contact_mobile = in.readString();
        this.contact_name = in.readString();
        this.contract_audit = in.readString();
        this.contract_ctime = in.readString();
        this.contract_no = in.readString();
        this.decorate_audit = in.readString();
        this.deposit_amount = in.readString();
        this.deposit_paytime = in.readString();
        this.financial_audit = in.readString();
        this.reg_user_count = in.readString();
        this.register_qrcode = in.readString();
        this.sale_amount = in.readString();
        this.sale_num = in.readString();
        this.settleAmount = in.readString();
        this.shop_code = in.readString();
        this.shop_name = in.readString();
        this.rpt_amount = in.readString();
        this.rpt_display = in.readString();
        this.day_welfare= in.readString();
        this.retail_user= in.readString();
        this.living= in.readString();
        this.b2b_amount= in.readString();
        this.activity_amount= in.readString();
        this.group_order_url= in.readString();
        this.unpay_url= in.readString();
        this.unreceipt_url= in.readString();
        this.saleservice_url= in.readString();
        this.unbundling_url= in.readString();
        this.real_amount= in.readString();
        this.year= in.readString();
        this.all_number= in.readString();
        this.statistics_url= in.readString();
        this.yun_chatpay = in.readString();
    }

    public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel source) {
            return new ShopInfo(source);
        }

        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };
}
