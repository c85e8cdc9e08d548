/*
 * Describes the welfare floating window on the workbench: the resource to show, the link for each
 * platform, which users may see it and a time value. It parcels its fields in declaration order.
 * It also builds the preference key that records whether the user closed this activity, from a
 * fixed prefix, the session user id and time, so each time value gives one key per user.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.basic.SessionManager;

/**
 * 工作台的福利悬浮窗的bean，用于跳转到活动H5，这里资源类型有多种（暂定为纯图片和动画文件）
 */
public class HomeFloatingBean implements Parcelable {
    /**
     * 用户限制类型：RESTRICTION_TYPE_DEFAULT-默认（登录+入驻），RESTRICTION_TYPE_LOGIN-仅登录，RESTRICTION_TYPE_SETTLE_IN-仅入驻
     */
    public static final int RESTRICTION_TYPE_DEFAULT = 0;
    public static final int RESTRICTION_TYPE_LOGIN = 1;
    public static final int RESTRICTION_TYPE_SETTLE_IN = 2;

    /**
     * 资源文件类型（纯图片和动画）：RESOURCES_TYPE_NON-无，RESOURCES_TYPE_PIC-图片，RESOURCES_TYPE_ANIM-动画
     */
    public static final int RESOURCES_TYPE_NON = 0;//无
    public static final int RESOURCES_TYPE_PIC = 1;//图片
    public static final int RESOURCES_TYPE_ANIM = 2;//动画

    public String title;//悬浮窗标题
    public int resourcesType;//资源文件类型
    public String iconUrl;//悬浮icon地址
    public String appendix;//资源文件地址（json或者png）
    public String androidJumpUrl;//跳转地址-安卓对端
    public String iosJumpUrl;//跳转地址-ios对端
    public int restrictionType;//用户限制类型
    public int version;//版本号
    /**
     * time is part of the preference key built below, so two floating windows with different time
     * values keep separate dismissal records for the same user.
     */
    public long time;//最大时间校验标识

    public HomeFloatingBean() {
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeString(title);
        p.writeInt(resourcesType);
        p.writeString(iconUrl);
        p.writeString(appendix);
        p.writeString(androidJumpUrl);
        p.writeString(iosJumpUrl);
        p.writeInt(restrictionType);
        p.writeInt(version);
        p.writeLong(time);
    }

    protected HomeFloatingBean(Parcel p) {
        title = p.readString();
        resourcesType = p.readInt();
        iconUrl = p.readString();
        appendix = p.readString();
        androidJumpUrl = p.readString();
        iosJumpUrl = p.readString();
        restrictionType = p.readInt();
        version = p.readInt();
        time = p.readLong();
    }

    public int describeContents() {
        return 0;
    }

    public final static Creator<HomeFloatingBean> CREATOR = new Creator<HomeFloatingBean>() {
        public HomeFloatingBean createFromParcel(Parcel p) {
            return new HomeFloatingBean(p);
        }

        public HomeFloatingBean[] newArray(int size) {
            return new HomeFloatingBean[size];
        }
    };

    private static final String SP_FLOAT_SHOW_FLAG = "sp_float_show_flag";//福利悬浮窗显示key前缀，后面会拼接userId和time

    /**
     * 获取福利悬浮窗当前展示的sp值，用于记录该活动是否关闭，关闭后下次不再展示
     */
    public String getFloatShowConfigSp() {
        // Builds prefix_userId_time; for user 42 and time 1000 this gives
        // sp_float_show_flag_42_1000. The user id is read from SessionManager on each call, so the
        // key follows whoever is logged in at that moment.
        return new StringBuilder(SP_FLOAT_SHOW_FLAG).append("_").append(SessionManager.getInstance().getUserId()).append("_").append(time).toString();
    }
}
