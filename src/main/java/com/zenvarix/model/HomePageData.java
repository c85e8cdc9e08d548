/*
 * Bundles a home screen payload: lists of tools, notices, tasks and news items, a course block, a
 * location, status codes and timestamps, and moves it all through a Parcel. The Parcel constructor
 * reads fields in the exact order writeToParcel writes them, which differs from the declaration
 * order, so the write method is the reference for the layout. isNeedMaintainSub tests
 * perfect_status against the MAINTAIN constants.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageData implements Parcelable {

    //完善资料不需要维护
    public static final int MAINTAIN_NO = 0;
    //完善资料需要维护
    public static final int MAINTAIN_COMPANY_SHOP_YES = 1;
    //完善资料需要维护
    public static final int MAINTAIN_SHOP_YES = 2;

    //地理位置维护提醒状态 - 需要维护
    public static final int LOCATION_MAINTAIN_YES = 1;

    //周计划
    public static final int WEEK_PLAN_NOT_REMIND = 0;
    public static final int WEEK_PLAN_REMIND = 1;

    // 是否打开缓存,1：打开
    public static final int CACHE_OPEN = 1;

    /**
     * List fields without an initializer or set to null stay null; writeTypedList and
     * createTypedArrayList carry null through a round trip, so readers of these lists must allow
     * for it.
     */
    public ArrayList<ToolsIconItem> tool = null;
    public ArrayList<IconItem> notice = null;
    public String register_qrcode = "";
    /**
     * server_time is the only long in the layout and is written with writeLong, so its reader must
     * use readLong at the same position.
     */
    public long server_time;
    public ArrayList<TaskItem> taskService = null;
    public ArrayList<String> easterEggs;
    public Location location;
    public int maintain;//是否需要维护完善资料
    public String tool_time; // 工具icon最后更新时间

    public int activity_status;
    public int todoCount;
    public int perfect_status;
    /**
     * 资讯列表
     */
    public ArrayList<NewsItem> information;

    /**
     * 查看更多资讯跳转url
     */
    public String information_all_url;

    /**
     * 课程
     */
    public HomePageCourse course;

    public int weekPlanStatus; // 周计划状态
    public String weekTime;

    public int homeCacheSwitch;   // 是否打开缓存,1：打开

    public HomePageData() {
    }

    protected HomePageData(Parcel in) {
        tool = in.createTypedArrayList(ToolsIconItem.CREATOR);
        // easterEggs is parcelled second, right after tool, not in its declaration position; both
        // methods must keep this order in step.
        easterEggs = in.createStringArrayList();
        notice = in.createTypedArrayList(IconItem.CREATOR);
        register_qrcode = in.readString();
        server_time = in.readLong();
        taskService = in.createTypedArrayList(TaskItem.CREATOR);
        // Nested Parcelables such as location and course are written with their class name, so
        // reading them needs a class loader that can resolve that class.
        location = in.readParcelable(Location.class.getClassLoader());
        maintain = in.readInt();
        tool_time = in.readString();
        information_all_url = in.readString();
        information = in.createTypedArrayList(NewsItem.CREATOR);
        course = in.readParcelable(HomePageCourse.class.getClassLoader());
        perfect_status = in.readInt();
        activity_status = in.readInt();
        todoCount = in.readInt();
        weekPlanStatus = in.readInt();
        weekTime = in.readString();
        homeCacheSwitch = in.readInt();
    }

    public static final Creator<HomePageData> CREATOR = new Creator<HomePageData>() {
        @Override
        public HomePageData createFromParcel(Parcel in) {
            return new HomePageData(in);
        }

        @Override
        public HomePageData[] newArray(int size) {
            return new HomePageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tool);
        dest.writeStringList(easterEggs);
        dest.writeTypedList(notice);
        dest.writeString(register_qrcode);
        dest.writeLong(server_time);
        dest.writeTypedList(taskService);
        dest.writeParcelable(location, flags);
        dest.writeInt(maintain);
        dest.writeString(tool_time);
        dest.writeString(information_all_url);
        dest.writeTypedList(information);
        dest.writeParcelable(course, flags);
        dest.writeInt(perfect_status);
        dest.writeInt(activity_status);
        dest.writeInt(todoCount);
        dest.writeInt(weekPlanStatus);
        dest.writeString(weekTime);
        dest.writeInt(homeCacheSwitch);
    }

    /**
     * 是否需要维护分公司店铺
     */
    public boolean isNeedMaintainSub() {
        // Returns true only when perfect_status is 1 or 2; 0 (MAINTAIN_NO) or any other value
        // gives false. The maintain field is not consulted here.
        if (perfect_status == MAINTAIN_COMPANY_SHOP_YES || perfect_status == MAINTAIN_SHOP_YES) {
            return true;
        } else {
            return false;
        }
    }

}
