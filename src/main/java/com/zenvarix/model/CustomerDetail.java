/*
 * Carries the detail of one customer shop, with its contacts, server-side shop info and referral
 * figures, and passes it between Android components as a Parcel. Nested objects travel through
 * their own Parcelable code. contacts_list goes as a typed list that is read back with
 * ContactItem.CREATOR, and basic_info and activity_info go through writeParcelable and
 * readParcelable with their own class loaders. The write method and the Parcel constructor must
 * list the fields in one order. activity_info comes last in both, after sub_count, not where it is
 * declared.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomerDetail implements Parcelable {

    /**
     * 1 => '主账户',
     * 2 => '子账户',
     */
    public static final int SHOP_TYPE_MAIN = 1;
    /**
     * shop_type holds one of these codes, but isFirstLevelShop tests only for 1, so 2 or any other
     * value means not first level.
     */
    public static final int SHOP_TYPE_SUB = 2;

    public String month_id; //month_id

    public String shop_code; //shop_code

    public int shop_type; //shop_type

    public String shop_name; //shop_name

    public String vist_time; //vist_time

    public String management; //management

    public String management_url; //management_url

    public ArrayList<ContactItem> contacts_list;

    public CustomerShopInfo basic_info; //服务器返回的门店信息

    //推荐关系相关参数begin
    public String user_id; //user_id

    public int promoter_status; //$promoter_status

    public String binding_date; //$binding_date

    public ActivityInfoBean activity_info;

    public String activity_count;

    public String purchase_count;

    public String user_point;

    public String user_cumulative_point;

    public String sub_count; //成功注册的下级用户总数
    //推荐关系相关参数end


    public CustomerDetail() {
    }

    /**
     * True only when shop_type is 1; the default 0 of an unset object gives false.
     */
    public boolean isFirstLevelShop() {
        return shop_type == SHOP_TYPE_MAIN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.month_id);
        dest.writeString(this.shop_code);
        dest.writeInt(this.shop_type);
        dest.writeString(this.shop_name);
        dest.writeString(this.vist_time);
        dest.writeString(this.management);
        dest.writeString(this.management_url);
        // Pairs with createTypedArrayList in the constructor, and each ContactItem writes its own
        // fields.
        dest.writeTypedList(this.contacts_list);
        dest.writeParcelable(this.basic_info, flags);
        dest.writeString(this.user_id);
        dest.writeInt(this.promoter_status);
        dest.writeString(this.binding_date);
        dest.writeString(this.activity_count);
        dest.writeString(this.purchase_count);
        dest.writeString(this.user_point);
        dest.writeString(this.user_cumulative_point);
        dest.writeString(this.sub_count);
        // Written last, after sub_count, and the Parcel constructor reads it last to keep the two
        // orders aligned.
        dest.writeParcelable(this.activity_info, flags);
    }

    protected CustomerDetail(Parcel in) {
        this.month_id = in.readString();
        this.shop_code = in.readString();
        this.shop_type = in.readInt();
        this.shop_name = in.readString();
        this.vist_time = in.readString();
        this.management = in.readString();
        this.management_url = in.readString();
        this.contacts_list = in.createTypedArrayList(ContactItem.CREATOR);
        // Passing CustomerShopInfo's class loader lets readParcelable find that class's CREATOR
        // when it rebuilds the nested object.
        this.basic_info = in.readParcelable(CustomerShopInfo.class.getClassLoader());
        this.user_id = in.readString();
        this.promoter_status = in.readInt();
        this.binding_date = in.readString();
        this.activity_count = in.readString();
        this.purchase_count = in.readString();
        this.user_point = in.readString();
        this.user_cumulative_point = in.readString();
        this.sub_count = in.readString();
        this.activity_info = in.readParcelable(ActivityInfoBean.class.getClassLoader());
    }

    public static final Creator<CustomerDetail> CREATOR = new Creator<CustomerDetail>() {
        @Override
        public CustomerDetail createFromParcel(Parcel source) {
            return new CustomerDetail(source);
        }

        @Override
        public CustomerDetail[] newArray(int size) {
            return new CustomerDetail[size];
        }
    };

    /**
     * One activity entry, a type code (TYPE_APP or TYPE_PC) plus a time string, which is parceled
     * time first and then the type.
     */
    public static class ActivityInfoBean implements Parcelable {

        public static final int TYPE_APP = 1; // app动销
        public static final int TYPE_PC = 2; // pc动销

        public int activity_type;
        public String time;

        public ActivityInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.time);
            dest.writeInt(this.activity_type);
        }

        /**
         * Reads time before activity_type, following the order of writeToParcel rather than the
         * order in which the fields are declared.
         */
        protected ActivityInfoBean(Parcel in) {
         this.time = in.readString();
            this.activity_type = in.readInt();
        }

        public static final Creator<ActivityInfoBean> CREATOR = new Creator<ActivityInfoBean>() {
            @Override
            public ActivityInfoBean createFromParcel(Parcel source) {
                return new ActivityInfoBean(source);
            }

            @Override
            public ActivityInfoBean[] newArray(int size) {
                return new ActivityInfoBean[size];
            }
        };
    }
}
