/*
 * Represents one row of the customer list and plugs it into the indexable RecyclerView library
 * through IndexableEntity, which chooses the field that drives the alphabet index. getFieldIndexBy
 * and setFieldIndexBy both branch on AppConfigUtils.isOverseas, so in each environment they read
 * and write the same field: shop_name overseas and contacts_name at home. Customers whose info is
 * incomplete get a sort key that keeps them at the end. The rest is getters plus Parcel code,
 * whose write order and read order must match field for field.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalterel.dblib.model.CustomerContact;
import me.yokeyword.indexablerv.IndexableEntity;
import app.config.AppConfigUtils;

import java.util.ArrayList;

/**
 *
 * 客户列表的 Model 基本字段
 */
public class CustomerModel implements Parcelable, IndexableEntity {
    //	   1	客户信息已完善
    public static final int IS_COMPLETE = 1;
    public String shop_code;

    public String shop_name;

    public String contacts_name;  //联系人姓名，即联系人姓名的第一个姓名

    public String user_name;  //和分销商关联的手机号码

    public String mobile;

    public String nick_name;
    /**
     * Only the value 1 (IS_COMPLETE) counts as complete, and the domestic index key depends on it.
     */
    public int is_complete;
    public String bp_desc;

    public String activity_count;
    public String user_point;

    public ArrayList<CustomerContact> contacts_list;

    public int partner_ext;

    public int customer_type;

    /**
     * This constructor leaves partner_ext and customer_type at 0 and leaves mobile,
     * activity_count, user_point and contacts_list null.
     */
    public CustomerModel(String shop_code, String shop_name, String contacts_name, String user_name, String nick_name, int is_complete, String bp_desc) {
        this.shop_code = shop_code;
        this.shop_name = shop_name;
        this.contacts_name = contacts_name;
        this.user_name = user_name;

        this.nick_name = nick_name;
        this.is_complete = is_complete;
        this.bp_desc = bp_desc;
    }

    /**
     * The body is empty, so the pinyin value the library passes in is discarded.
     */
    @Override
    public void setFieldPinyinIndexBy(String f) {

    }

    /**
     * 海外用shopname首字母拼音，国内用联系人首字母拼音
     */
    @Override
    public String getFieldIndexBy() {
        // Overseas always indexes by shop_name. Domestically it returns contacts_name, but only
        // for customers whose info is complete.
        if (AppConfigUtils.isOverseas()) { //海外环境
            return shop_name;
        }

        if (isInfoComplete()) { //信息已经完善，才纳入拼音索引
            return contacts_name;
        } else {
            // Returned instead of null so that every entry still has a key, and as the largest
            // char value it compares above any ordinary first letter.
            return "\uFFFF"; //排在索引最后
        }
    }

    @Override
    public void setFieldIndexBy(String field) {
        // Domestically the value goes to contacts_name, the field getFieldIndexBy reads there.
        if (AppConfigUtils.isOverseas()) { //海外环境
            shop_name = field;
        } else {
            contacts_name = field;
        }
    }

    public CustomerModel() {
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up here too.
     */
    public void setContacts(ArrayList<CustomerContact> contacts) {
        contacts_list = contacts;
    }

    public String getBp_desc() {
        return bp_desc;
    }

    public ArrayList<CustomerContact> getContacts() {
        return contacts_list;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    /**
     * Same test as isInfoComplete, so the two always agree.
     */
    public boolean getIs_complete() { //true表示资料完善
        return is_complete == IS_COMPLETE;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getPartner_ext() {
        return partner_ext;
    }

    public String getShop_code() {
        return shop_code;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isInfoComplete() {
        return is_complete == IS_COMPLETE;
    }


    /**
     * Same as the seven-argument constructor, but also sets partner_ext.
     */
    public CustomerModel(String shop_code, String shop_name, String contacts_name, String user_name, String nick_name, int is_complete, String bp_desc, int partner_ext) {
        this.shop_code = shop_code;
        this.shop_name = shop_name;
        this.contacts_name = contacts_name;
        this.user_name = user_name;
        this.nick_name = nick_name;
        this.is_complete = is_complete;
        this.bp_desc = bp_desc;
        this.partner_ext = partner_ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shop_code);
        dest.writeString(this.shop_name);
        dest.writeString(this.contacts_name);
        dest.writeString(this.user_name);
        dest.writeString(this.mobile);
        dest.writeString(this.nick_name);
        dest.writeInt(this.is_complete);
        dest.writeString(this.bp_desc);
        dest.writeString(this.activity_count);
        dest.writeString(this.user_point);
        // Pairs with createTypedArrayList(CustomerContact.CREATOR) in the Parcel constructor.
        dest.writeTypedList(this.contacts_list);
        dest.writeInt(this.partner_ext);
        dest.writeInt(this.customer_type);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving one line shifts
     * every later field.
     */
    protected CustomerModel(Parcel in) {
        this.shop_code = in.readString();
        this.shop_name = in.readString();
        this.contacts_name = in.readString();
        this.user_name = in.readString();
        this.mobile = in.readString();
        this.nick_name = in.readString();
        this.is_complete = in.readInt();
        this.bp_desc = in.readString();
        this.activity_count = in.readString();
        this.user_point = in.readString();
        this.contacts_list = in.createTypedArrayList(CustomerContact.CREATOR);
        this.partner_ext = in.readInt();
        this.customer_type = in.readInt();
    }

    public static final Creator<CustomerModel> CREATOR = new Creator<CustomerModel>() {
        @Override
        public CustomerModel createFromParcel(Parcel source) {
            return new CustomerModel(source);
        }

        @Override
        public CustomerModel[] newArray(int size) {
            return new CustomerModel[size];
        }
    };
}
