/*
 * Holds the logged-in user's account, shop, role and partner profile, together with nested beans
 * for messages, engineer status, province codes and app settings, and moves all of it across
 * Parcels. writeToParcel writes 49 values in one fixed order. Both the Parcel constructor, used by
 * CREATOR, and readFromParcel, which refills an existing instance, read them back in that same
 * order. Any field added or moved has to change in all three places at once.
 */
package com.sydetro.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserInfo implements Parcelable {
    /**
     * shop_type values; the existing comment on shop_type lists what 0 to 4 mean.
     */
    public static final int SHOP_TYPE_NORMAL = 0;
    public static final int SHOP_TYPE_MAIN = 1;
    public static final int SHOP_TYPE_VIRTUAL = 2;
    public static final int SHOP_TYPE_CHILD = 3;
    /**
     * 4 is kept only so old data still has a name; the shop_type comment marks that type as no
     * longer in use.
     */
    @Deprecated
    public static final int SHOP_TYPE_PHYSICAL = 4;
    public static final int SHOP_TYPE_EZVIZSTAFF = 5;

    /**
     * Named values for staff_user_type; the field's comment lists further values, 1 to 3, 5 and 6,
     * that have no constant here.
     */
    public static final int STAFF_USER_TYPE_NORMAL = 0;
    public static final int STAFF_USER_TYPE_AREA_MANAGER = 4;

    /**
     * Named values for admin_user_type, declared out of numeric order.
     */
    public static final int ADMIN_USER_TYPE_SALE = 1;//销售
    public static final int ADMIN_USER_TYPE_SALE_CHINESE = 3;//销售兼中文部
    public static final int ADMIN_USER_TYPE_OUTSOURCING = 4;//外包
    public static final int ADMIN_USER_TYPE_OTHERS = 2;//其他

    public static final int PARTNER_SHIP_TYPE_COMPANY = 1;
    public static final int PARTNER_SHIP_TYPE_PERSONAL = 2;

    public int source_type;
    public String shop_id = "";
    public String shop_code = "";
    public String user_id = "";
    public String username = "";
    public String mobile = "";
    public String email = "";
    public String shop_name = "";
    //店铺的银行账户
    public String bank = "";
    public String ssid = "";
    public String settle = "";
    public String settleAmount = "";
    public String ytx_account = "";
    public String ytx_password = "";
    public String ytx_nickname = "";//昵称
    public String ytx_user_type = "";//用户类别
    public String webchat = "";
    /**
     * Nested Parcelable that can be null; writeParcelable and readParcelable carry that null
     * through a round trip.
     */
    public MessageStatusDescList adviceList;
    public String oa_name; //oa用户名
    public String nickname; //首席用户名称
    public int unread_num = 0; //未读内推数量
    public ArrayList<String> ysp_power; //权限
    public String company_name = ""; //公司认证信息认证名称
    public int shop_type = SHOP_TYPE_NORMAL;  //0普通店铺, 1是主店铺, 2是网店, 3是分店, 4是体验店(已停用)
    public int is_experience_shop; //1是体验店 0不是
    public int staff_user_type; //员工身份类别。 0:营销人员（默认）, 1: 门店ERP, 2:门店人事管理, 3:营销驾舱, 4:区域经理, 5:项目运营, 6:系统通知
    /**
     * Unlike the other int flags, -1 here means not a manager, so a default of 0 matches none of
     * the listed roles.
     */
    public int is_recourse_manager; //-1非管理员 1:合伙人 2:合伙人副主管 3:管理员 4:初审员
    public ArrayList<String> positionCodes; //资源管理员的职责。SP01:新增修改项目SP02:项目审批
    public EngineerInfoBean engineer_info; //接单品类商业认证审核情况。
    public int fillInvitationCodePoints; //填写邀请码的用户可获得的燃力值
    public ProvinceNoBean province_no; //代理/厂商可申请的区域
    public String register_mobile = ""; //注册店铺手机号
    public int hb_switch; //系统红包开关状态 0-关闭，1-开启
    public UserAppSettings customized_setting;
    public int admin_user_type; //1:销售, 2:其他, 3:销售兼中文部, 4:外包
    public String partner_name; //伙伴姓名
    public String partner_code; //伙伴id
    public String country_code;//国家码 86 中国 null 或者空 国际 其他是对应国家

    public String user_app_domian;
    public String java_message_host;
    public int partnership_type;
    public int partner_ship_type;
    public int experience_model;
    public int has_subpost;
    public String des_mobile;
    public String local_phone;
    public String des_email;
    public int area_id;

    /**
     * Private and not read anywhere in this class.
     */
    private static final int SOURCE_TYPE_OBLATIX_USER = 1;

    public UserInfo() {

    }

    /**
     * Refills an existing instance from a Parcel. It reads every field in the same order as
     * writeToParcel and the Parcel constructor, so when a field is added it must be added here
     * too.
     */
    public void readFromParcel(Parcel parcel) {
        this.source_type = parcel.readInt();
        this.shop_id = parcel.readString();
        this.shop_code = parcel.readString();
        this.user_id = parcel.readString();
        this.username = parcel.readString();
        this.mobile = parcel.readString();
        this.email = parcel.readString();
        this.shop_name = parcel.readString();
        this.bank = parcel.readString();
        this.ssid = parcel.readString();
        this.settle = parcel.readString();
        this.settleAmount = parcel.readString();
        this.ytx_account = parcel.readString();
        this.ytx_password = parcel.readString();
        this.ytx_nickname = parcel.readString();
        this.ytx_user_type = parcel.readString();
        this.webchat = parcel.readString();
        // Each nested bean is read with its own class loader so readParcelable can resolve the
        // concrete class that writeParcelable recorded.
        this.adviceList = parcel.readParcelable(MessageStatusDescList.class.getClassLoader());
        this.oa_name = parcel.readString();
        this.nickname = parcel.readString();
        this.unread_num = parcel.readInt();
        this.ysp_power = parcel.createStringArrayList();
        this.positionCodes = parcel.createStringArrayList();
        this.company_name = parcel.readString();
        this.shop_type = parcel.readInt();
        this.staff_user_type = parcel.readInt();
        this.is_recourse_manager = parcel.readInt();
        this.engineer_info = parcel.readParcelable(EngineerInfoBean.class.getClassLoader());
        this.fillInvitationCodePoints = parcel.readInt();
        this.province_no = parcel.readParcelable(ProvinceNoBean.class.getClassLoader());
        this.customized_setting = parcel.readParcelable(UserAppSettings.class.getClassLoader());
        this.register_mobile = parcel.readString();
        this.hb_switch = parcel.readInt();
        this.is_experience_shop = parcel.readInt();
        this.admin_user_type = parcel.readInt();
        this.partner_name = parcel.readString();
        this.partner_code = parcel.readString();

        // From here the order continues with country_code and then is_fuwu_manager, even though
        // that field is declared further down. Only the read and write order matters, not where a
        // field is declared.
        this.country_code = parcel.readString();
        this.is_fuwu_manager = parcel.readInt();
        this.user_app_domian = parcel.readString();
        this.java_message_host = parcel.readString();
        this.partnership_type = parcel.readInt();
        this.partner_ship_type = parcel.readInt();
        this.experience_model = parcel.readInt();
        this.has_subpost = parcel.readInt();
        this.des_mobile = parcel.readString();
        this.local_phone = parcel.readString();
        this.des_email = parcel.readString();
        this.area_id = parcel.readInt();
    }

    /**
     * 首席业绩员
     */
    public int is_fuwu_manager;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 49 values. For example, inserting a new string after partner_code here but not in the
     * readers would make country_code receive that string, and every later value would shift by
     * one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.source_type);
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_code);
        dest.writeString(this.user_id);
        dest.writeString(this.username);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.shop_name);
        dest.writeString(this.bank);
        dest.writeString(this.ssid);
        dest.writeString(this.settle);
        dest.writeString(this.settleAmount);
        dest.writeString(this.ytx_account);
        dest.writeString(this.ytx_password);
        dest.writeString(this.ytx_nickname);
        dest.writeString(this.ytx_user_type);
        dest.writeString(this.webchat);
        // flags are passed through to the nested beans' writeToParcel.
        dest.writeParcelable(this.adviceList, flags);
        dest.writeString(this.oa_name);
        dest.writeString(this.nickname);
        dest.writeInt(this.unread_num);
        dest.writeStringList(this.ysp_power);
        dest.writeStringList(this.positionCodes);
        dest.writeString(this.company_name);
        dest.writeInt(this.shop_type);
        dest.writeInt(this.staff_user_type);
        dest.writeInt(this.is_recourse_manager);
        dest.writeParcelable(this.engineer_info, flags);
        dest.writeInt(this.fillInvitationCodePoints);
        // Both nested beans are written back to back and must be read in the same order:
        // province_no, then customized_setting.
        dest.writeParcelable(this.province_no, flags);
        dest.writeParcelable(this.customized_setting, flags);
        dest.writeString(this.register_mobile);
        dest.writeInt(this.hb_switch);
        dest.writeInt(this.is_experience_shop);
        dest.writeInt(this.admin_user_type);
        dest.writeString(this.partner_name);
        dest.writeString(this.partner_code);

        dest.writeString(this.country_code);
        dest.writeInt(this.is_fuwu_manager);
        dest.writeString(this.user_app_domian);
        dest.writeString(this.java_message_host);
        dest.writeInt(this.partnership_type);
        dest.writeInt(this.partner_ship_type);
        dest.writeInt(this.experience_model);
        dest.writeInt(this.has_subpost);
        dest.writeString(this.des_mobile);
        dest.writeString(this.local_phone);
        dest.writeString(this.des_email);
        dest.writeInt(this.area_id);
    }

    /**
     * Used by CREATOR to build a fresh instance. It repeats readFromParcel's sequence exactly, so
     * the two must stay in step with each other and with writeToParcel.
     */
    protected UserInfo(Parcel in) {
        this.source_type = in.readInt();
        this.shop_id = in.readString();
        this.shop_code = in.readString();
        this.user_id = in.readString();
        this.username = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.shop_name = in.readString();
        this.bank = in.readString();
        this.ssid = in.readString();
        this.settle = in.readString();
        this.settleAmount = in.readString();
        this.ytx_account = in.readString();
        this.ytx_password = in.readString();
        this.ytx_nickname = in.readString();
        this.ytx_user_type = in.readString();
        this.webchat = in.readString();
        this.adviceList = in.readParcelable(MessageStatusDescList.class.getClassLoader());
        this.oa_name = in.readString();
        this.nickname = in.readString();
        this.unread_num = in.readInt();
        this.ysp_power = in.createStringArrayList();
        this.positionCodes = in.createStringArrayList();
        this.company_name = in.readString();
        this.shop_type = in.readInt();
        this.staff_user_type = in.readInt();
        this.is_recourse_manager = in.readInt();
        this.engineer_info = in.readParcelable(EngineerInfoBean.class.getClassLoader());
        this.fillInvitationCodePoints = in.readInt();
        this.province_no = in.readParcelable(ProvinceNoBean.class.getClassLoader());
        this.customized_setting = in.readParcelable(UserAppSettings.class.getClassLoader());
        this.register_mobile = in.readString();
        this.hb_switch = in.readInt();
        this.is_experience_shop = in.readInt();
        this.admin_user_type = in.readInt();
        this.partner_name = in.readString();
        this.partner_code = in.readString();
        this.country_code = in.readString();
        this.is_fuwu_manager = in.readInt();
        this.user_app_domian = in.readString();
        this.java_message_host = in.readString();
        this.partnership_type = in.readInt();
        this.partner_ship_type = in.readInt();
        this.experience_model = in.readInt();
        this.has_subpost = in.readInt();
        this.des_mobile = in.readString();
        this.local_phone = in.readString();
        this.des_email = in.readString();
        this.area_id = in.readInt();
    }

    /**
     * Lets Android rebuild UserInfo objects, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
