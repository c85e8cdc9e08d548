/*
 * Holds the login initialisation data the server returns for a retail user as public mutable
 * fields, and passes it between Android components as a Parcelable. Helper methods derive answers
 * from those fields: menu access from yspPower, red packet rights from the hbSwitch bits, role
 * checks from shopType, adminUserType and experienceModel, and whether a new address is needed
 * from areaControl. writeToParcel and readFromParcel move the fields in one fixed sequence, and
 * the Parcel constructor only calls readFromParcel. Both sequences must therefore keep the same
 * order and the same read and write types.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.login.model.MessageStatusDescList;
import com.sydetro.login.model.UserAppSettings;

import java.util.ArrayList;

import javax.annotation.Nullable;

import app.common.CollectionUtil;

/**
 * Retail 的登陆初始化信息
 */
public class InitInfo implements Parcelable {
    /**
     * The three values run from 0 to 2, and minVersion starts at VERSION_ALL (0) until a parcel or
     * the server fills it.
     */
    public static final int VERSION_ALL = 0;    // 所有版本都可以
    public static final int VERSION_PHONE = 1;  // 只有安卓手机可以，POS不可以，需要升级。
    public static final int VERSION_POS = 2;    // 只有POS可以，安卓手机不可以，需要升级。

    public static final int PARTNERRSHIP_TYPE_COMPANY = 1; // 公司合伙人
    public static final int PARTNERRSHIP_TYPE_PERSONAL = 2;// 个人合伙人

    /**
     * These are bit positions, not masks. hasSendRedPacketRight tests 0x01 (1 << 0) and
     * hasGrabRedPacketRight tests 0x02 (1 << 1) against hbSwitch.
     */
    public static final int RED_PACKET_RIGHT_SEND_BIT = 0; // 发红包权限位
    public static final int RED_PACKET_RIGHT_GRAB_BIT = 1; // 领红包权限位

    //端上支持的菜单入口标识
    public static final String MENU_WORK = "Work"; //原来工作台
    /**
     * supportMenu compares such keys with yspPower using exact string equality, so spelling and
     * case must match the server's list. For example, "Workbench" is a different key from "Work".
     */
    public static final String MENU_WORK_SPACE = "Workbench"; //工作台
    public static final String MENU_STATISTICS = "Bill"; //统计报表
    public static final String MENU_TASK = "Task"; //任务
    public static final String MENU_COURSE = "Course"; //学习
    public static final String MENU_MESSAGE = "Message"; //消息
    public static final String MENU_NOTICE = "Affiche"; //公告
    public static final String MENU_ORDER = "Order"; //订单
    public static final String MENU_ENGINEERING_SERVICE = "Engineering"; //工程安装
    public static final String MENU_REBATE = "Rebate"; //返利
    public static final String MENU_SETTLE = "Settlement"; //结算
    public static final String MENU_CUSTOMER = "MyClient"; //我的客户
    public static final String MENU_OPERATION = "Ovell"; //经营力
    public static final String MENU_SELF_BUILT = "SelfBuiltOrder"; //自己下单
    public static final String MENU_GROUPON = "Group"; //团购
    public static final String MENU_ADVERTISE = "Advert"; //宣传
    public static final String MENU_OFFICIAL = "Official"; //官网入口

    public static final int HAS_CHILD_ORGANIZATION = 1; //有子组织

    // 服务器返回的初始化信息里的参数
    public int minVersion = VERSION_ALL;          // 最低版本的version code
    public int currentVersion = 0;          // 当前最高版本的 version code
    public String versionName;
    public int dataVersion = 0;
    public String appUrl = "";                    // 更新地址
    public String appUrl64 = "";
    public String oaName;                    // 当前登录的用户的psId
    public String countryCode;

    public MessageStatusDescList adviceList;      // 停售、广告宣传、清障提示
    public String ytxAccount = "";               // 云通讯用户名
    public String ytxPassword = "";               // 云通信密码
    public String ytxNickname = "";               // 云通信用户昵称
    public String nickname = "";                    // 我自己的昵称
    public String ytxUserType = "";               // 用户类型. communitymanager=社区管理员,supervisor=督导, areamanager=区域经理
    public String avatarUrl = "";                 // 头像地址
    public String groupImgUrl = "";               // 默认群的头像。主要用于启动页时显示用
    public String[] updateDes = null;              // 版本更新说明
    public int unreadNum = 0;                     // 未读消息数量

    public ArrayList<String> yspPower;


    /**
     * 用户分的角色 枚举值  ["P_PM_RETAIL","P_PM_VISIT","P_PM_TASK","P_DISPLAY_INFO"]
     *    P_PM_RETAIL 订单列表 / 物料列表
     *    P_DISPLAY_INFO 资讯
     *    P_PM_VISIT 拜访
     *    P_PM_TASK 任务
     *    P_PM_OLD_CUSTOMER 老客户库
     *    P_STUDY_COURSE 课程/考试
     */
    public ArrayList<String> positionCodes;

    /**
     * 此值是返回值，等于0就要隐藏 "工程安装"功能模块。如果user的adminuserType和staffType其中一个大于0就是导购或者工程。
     * 大于0不用隐藏；用户分组开关关闭了也不用隐藏；换句话说，如果没有“工程安装”权限的用户不用显示“工程安装”。
     */
    public String unhandleCount = "";
    public String unhandleEngineeringOrderCount = "";       // 已办工程安装信息数量

    public String companyName = "";               // 经营公司名称

    //添加群的二维码url
    public String qrGroupUrl = "";

    public String loginLogo = "";

    //店铺的类型，非0为零售商
    public int shopType = 0;

    /**
     * Each right is read as its own bit. For example, 3 (binary 11) grants both sending and
     * grabbing, 2 grants only grabbing, and 0 grants neither.
     */
    public int hbSwitch;             //红包功能开关，二进制 0:发送权限；1:领取权限

    /**
     * The 150 km default applies only to instances built with the no-arg constructor.
     * readFromParcel overwrites it with whatever float was written.
     */
    public float maxDistanceAmount = 150f;     // 每日发货距离配送上限, 单位: 公里.

    public String webchat = "";      // 微信小程序id

    // 本地专用。0：没权限 1:客户运营 2:ezviz市场专员
    public int verType;

    public String userTag;      // 首次登录为新用户,多次登录则为老用户,取值:新用户,老用户

    //用户定制设置
    @Nullable
    public UserAppSettings customizedSetting;

    public int adminUserType; // 1：普通零售商(一代),2：共享零售商(二代),3：联营零售商（三代）,4：O2O外包角色(四代用户),5:基础客集（五代用户）,6:中转态的零售商，不能买货
    public int staffUserType; //店内的员工角色 0-无, 4-工长

    public String email;
    public String mobile;
    public String localPhone; //本地电话
    public String partnerCode; //合伙人code
    public String partnerName; //合伙人名字
    public int partnerShipType; //合伙人类型

    public int openLogUpload; //是否开启H.264 视频日志上传功能（0_未开启，1_开启）
    //视频日志上传频率（单位：分钟）
    public int uploadInterval;

    public int experienceModel; //是否是商家体验版专用1：市场专员，2：非市场专员，3：加盟商

    public AreaControlData areaControl; //地区功能管控

    public int hasSubpost; //是否有子岗位1表示有

    public String desMobile;
    public String desEmail;

    public String cancellatioyUrl;// 注销Url
    public String liveRuleUrl;// 直播规则Url

    public int openApm;//0：关闭，1：开启

    public String shopCode;

    public String logReportUrl;
    public String privacyPersonalInformationViewUrl;

    /**
     * This is a boxed Float so it can be null. It is moved with writeValue/readValue, which keep
     * the null, whereas readFloat/writeFloat cannot represent one.
     */
    public Float distancePrice;  // 配送费用
    public int freeDistance;

    public String contactUsUrl;//联系我们url链接

    /**
     * Returns true only when areaControl is set, its newList is non-empty, and the list contains
     * the given string. The String parameter shadows the int field dataVersion, so the lookup uses
     * the argument, not the field.
     */
    public boolean isNeedNewAddr(String dataVersion){
        if(areaControl!= null && !CollectionUtil.isEmpty(areaControl.newList) && areaControl.newList.contains(dataVersion)){
            return true;
        }
        return false;
    }

    public InitInfo() {
    }

    /**
     * A missing customizedSetting counts as switched on. Otherwise voice_switch must be exactly 1,
     * so 0 or 2 both read as off.
     */
    public boolean isVoiceRemindOpened() {     // 是否语音播报已打开
        return customizedSetting == null || customizedSetting.voice_switch == 1;
    }

    /**
     * Any non-zero shopType counts as a retailer, including negative values.
     */
    public boolean isRetailerUser() {       // 是零售商用户
        return shopType != 0;
    }

    public boolean isOutSourcing() {        // 是否是 o2o
        return adminUserType == 4;
    }
    /**
     * 是否是市场专员（都按照新逻辑）
     */
    public boolean isMarketOblatixShop(){
        return experienceModel == 2;
    }
    public boolean isFranchiseeShop(){
        return experienceModel == 3;
    }

    //menu权限判断
    public boolean supportMenu(String yspMenu) {
        // A null or empty yspPower denies every menu. Otherwise the result is plain list
        // membership by equals().
        if (yspPower != null && !yspPower.isEmpty()) {
            return yspPower.contains(yspMenu);
        } else {
            return false;
        }
    }

    // region 红包（金额红包）

    @Deprecated
    public boolean hasCashRight() {    // 是否有现金红包权限
        // Always returns false, whatever hbSwitch holds.
        return false;
    }

    public boolean hasSendRedPacketRight() {    // 是否有发红包权限
        // With hbSwitch = 2, 2 & 0x01 is 0, so sending is denied. In the next method 2 & 0x02 is
        // 2, so grabbing is allowed.
        return (hbSwitch & 0x01) > 0;
    }

    public boolean hasGrabRedPacketRight() {    // 是否有领红包权限
        return (hbSwitch & 0x02) > 0;
    }

    // endregion

    public static final Creator<InitInfo> CREATOR = new Creator<InitInfo>() {
        @Override
        public InitInfo createFromParcel(Parcel in) {
            // The Parcel constructor does all the work through readFromParcel.
            return new InitInfo(in);
        }

        @Override
        public InitInfo[] newArray(int size) {
            return new InitInfo[size];
        }
    };

    /**
     * Field initialisers such as appUrl = "" and maxDistanceAmount = 150f run first, and
     * readFromParcel then overwrites every field it reads. A null string written to the parcel
     * comes back as null, not "".
     */
    protected InitInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Also usable to refill an existing instance in place. Each read must match writeToParcel in
     * position and type; one added or reordered field shifts every later value and misreads the
     * rest of the parcel.
     */
    public void readFromParcel(Parcel in) {
        minVersion = in.readInt();
        currentVersion = in.readInt();
        versionName = in.readString();
        dataVersion = in.readInt();
        appUrl = in.readString();
        appUrl64 = in.readString();
        ytxAccount = in.readString();
        ytxPassword = in.readString();
        ytxNickname = in.readString();
        nickname = in.readString();
        ytxUserType = in.readString();
        avatarUrl = in.readString();
        groupImgUrl = in.readString();
        // The nested parcelables (adviceList here, customizedSetting and areaControl later) need
        // their own class loader. A null written by writeParcelable reads back as null.
        adviceList = in.readParcelable(MessageStatusDescList.class.getClassLoader());
        oaName = in.readString();
        // createStringArray and createStringArrayList return null when null was written, so
        // updateDes, yspPower and positionCodes can be null after unparcelling.
        updateDes = in.createStringArray();
        unreadNum = in.readInt();
        yspPower = in.createStringArrayList();
        positionCodes = in.createStringArrayList();
        unhandleCount = in.readString();
        unhandleEngineeringOrderCount = in.readString();
        companyName = in.readString();
        qrGroupUrl = in.readString();
        loginLogo = in.readString();
        shopType = in.readInt();
        shopCode = in.readString();
        freeDistance = in.readInt();
        // readValue returns Object, and the cast is valid because writeValue tagged the boxed
        // Float (or null) with its type.
        distancePrice = (Float)in.readValue(Float.class.getClassLoader());
        maxDistanceAmount = in.readFloat();
        webchat = in.readString();
        hbSwitch = in.readInt();

        verType = in.readInt();
        customizedSetting = in.readParcelable(UserAppSettings.class.getClassLoader());
        adminUserType = in.readInt();
        email = in.readString();
        mobile = in.readString();
        partnerCode = in.readString();
        partnerName = in.readString();
        countryCode = in.readString();
        staffUserType = in.readInt();
        openApm = in.readInt();
        openLogUpload = in.readInt();
        uploadInterval = in.readInt();

        cancellatioyUrl = in.readString();
        liveRuleUrl = in.readString();

        partnerShipType = in.readInt();

        experienceModel = in.readInt();

        areaControl = in.readParcelable(AreaControlData.class.getClassLoader());

        logReportUrl = in.readString();

        hasSubpost = in.readInt();
        desMobile = in.readString();

        localPhone = in.readString();
        desEmail = in.readString();
        privacyPersonalInformationViewUrl = in.readString();

        contactUsUrl = in.readString();
        userTag = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is passed only to the nested writeParcelable calls. The primitive and
     * string writes ignore it.
     */
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(minVersion);
        dest.writeInt(currentVersion);
        dest.writeString(versionName);
        dest.writeInt(dataVersion);
        dest.writeString(appUrl);
        dest.writeString(appUrl64);
        dest.writeString(ytxAccount);
        dest.writeString(ytxPassword);
        dest.writeString(ytxNickname);
        dest.writeString(nickname);
        dest.writeString(ytxUserType);
        dest.writeString(avatarUrl);
        dest.writeString(groupImgUrl);
        dest.writeParcelable(adviceList, i);
        dest.writeString(oaName);
        dest.writeStringArray(updateDes);
        dest.writeInt(unreadNum);
        dest.writeStringList(yspPower);
        dest.writeStringList(positionCodes);
        dest.writeString(unhandleCount);
        dest.writeString(unhandleEngineeringOrderCount);
        dest.writeString(companyName);
        dest.writeString(qrGroupUrl);
        dest.writeString(loginLogo);
        dest.writeInt(shopType);
        dest.writeString(shopCode);
        dest.writeInt(freeDistance);
        // writeValue writes a type tag ahead of the value, which is what lets readValue restore
        // either a Float or null in the matching slot.
        dest.writeValue(distancePrice);
        dest.writeFloat(maxDistanceAmount);
        dest.writeString(webchat);
        dest.writeInt(hbSwitch);

        dest.writeInt(verType);
        dest.writeParcelable(customizedSetting, i);
        dest.writeInt(adminUserType);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(partnerCode);
        dest.writeString(partnerName);
        dest.writeString(countryCode);
        dest.writeInt(staffUserType);
        dest.writeInt(openApm);
        dest.writeInt(openLogUpload);
        dest.writeInt(uploadInterval);

        dest.writeString(cancellatioyUrl);
        dest.writeString(liveRuleUrl);

        dest.writeInt(partnerShipType);

        dest.writeInt(experienceModel);

        dest.writeParcelable(areaControl,i);

        dest.writeString(logReportUrl);

        dest.writeInt(hasSubpost);
        dest.writeString(desMobile);

        dest.writeString(localPhone);
        dest.writeString(desEmail);
        dest.writeString(privacyPersonalInformationViewUrl);

        dest.writeString(contactUsUrl);
        dest.writeString(userTag);
    }
}
