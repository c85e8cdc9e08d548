/*
 * Holds one task with its nested reward, goal, activity, model, detail and reminder-time records
 * as public fields, and carries the whole tree across Android Parcels. TaskModel.writeToParcel
 * writes its numbers and strings, then the reminder config as a parcelable, then five typed lists
 * whose elements each write themselves. The protected Parcel constructors, reached through each
 * class's CREATOR, read those values back. A Parcel holds no field names, so every class depends
 * on its read sequence mirroring its write sequence exactly. Most nested classes also have
 * readFromParcel, which refills an existing instance in that same sequence. The no-argument
 * constructors fill String fields with empty values, but the Parcel path can still yield null
 * strings, objects and lists.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Root of the parcelable tree, whose byte layout is defined only by the order of calls in
 * writeToParcel. A new field needs a write and a read added at the same position in both
 * writeToParcel and the Parcel constructor, or every later value is misread.
 */
public class TaskModel implements Parcelable {
    /**
     * 任务id
     */
    public long taskId;
    /**
     * 任务名称
     */
    public String taskName;
    /**
     * 任务状态
     */
    public int taskStatus;
    /**
     * 当前时间
     */
    public long currentTime;
    /**
     * 任务开始时间
     */
    public long startTime;
    /**
     * 任务结束时间
     */
    public long endTime;
    /**
     * Tps提醒频次
     */
    public int frequency;
    /**
     * 附件
     */
    public String attach;
    /**
     * 任务图标
     */
    public String icon;
    /**
     * 备注
     */
    public String remark;
    /**
     * 播报提醒类型
     */
    public int reportType;
    /**
     * tps提醒时间段配置
     */
    public TpsConfigModel tpsConfig;
    /**
     * 执行门店编码
     */
    public String sourceNo;
    /**
     * 任务类型
     */
    public int taskType;
    /**
     * 模板ID
     */
    public String templateId;
    /**
     * 任务奖励列表
     */
    public ArrayList<TaskRewardsReturn> taskRewardsReturnForAppModels;
    /**
     * 个人目标信息
     */
    public ArrayList<AimInfo> userAimInfoForAppModels;
    /**
     * 任务动态
     */
    public ArrayList<TaskDynamicModel> taskDynamicModels;
    /**
     * 适用型号
     */
    public ArrayList<SkuInfoModel> skuInfos;
    /**
     * 任务详情列表
     */
    public ArrayList<TaskDetailListModel> taskDetailList;

    /**
     * Gives the six String fields empty values so a hand-built task can be read without null
     * checks. Numeric fields stay 0, while tpsConfig and all five lists stay null until assigned.
     */
    public TaskModel() {
        taskName = "";
        attach = "";
        icon = "";
        remark = "";
        sourceNo = "";
        templateId = "";
    }

    /**
     * Writes the numbers and strings first, then tpsConfig, then the five lists. tpsConfig is
     * written after templateId although it is declared before sourceNo, so match reads to this
     * order, not to the field order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.taskId);
        // writeString accepts null and marks it so that readString returns null. A field set to
        // null after construction therefore survives the round trip as null, not as an empty
        // string.
        dest.writeString(this.taskName);
        dest.writeInt(this.taskStatus);
        dest.writeLong(this.currentTime);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.frequency);
        dest.writeString(this.attach);
        dest.writeString(this.icon);
        dest.writeString(this.remark);
        dest.writeInt(this.reportType);
        dest.writeString(this.sourceNo);
        dest.writeInt(this.taskType);
        dest.writeString(this.templateId);
        // writeParcelable stores the concrete class name before the object's own fields, or a null
        // marker when tpsConfig is null, so a task without a reminder config parcels without
        // error.
        dest.writeParcelable(this.tpsConfig, flags);
        // writeTypedList writes a count, then each element through its own writeToParcel, without
        // class names. A null list is written as count -1 and read back as null, whereas an empty
        // list comes back empty.
        dest.writeTypedList(this.taskRewardsReturnForAppModels);
        dest.writeTypedList(this.userAimInfoForAppModels);
        dest.writeTypedList(this.taskDynamicModels);
        dest.writeTypedList(this.skuInfos);
        dest.writeTypedList(this.taskDetailList);
    }

    /**
     * Used by CREATOR; each read takes the next value in the exact sequence writeToParcel
     * produced. Moving one read would misread the stream: swapping taskStatus and currentTime, for
     * example, would read an int where a long was written and shift every later field.
     */
    protected TaskModel(Parcel in) {
        this.taskId = in.readLong();
        this.taskName = in.readString();
        this.taskStatus = in.readInt();
        this.currentTime = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.frequency = in.readInt();
        this.attach = in.readString();
        this.icon = in.readString();
        this.remark = in.readString();
        this.reportType = in.readInt();
        this.sourceNo = in.readString();
        this.taskType = in.readInt();
        this.templateId = in.readString();
        // The class loader lets the Parcel resolve the class name stored by writeParcelable; a
        // null written there reads back as null.
        this.tpsConfig = in.readParcelable(TpsConfigModel.class.getClassLoader());
        // Typed lists carry no class names, so each list must be read with the CREATOR of the same
        // element type and in the same slot it was written. A null list that was written stays
        // null here.
        this.taskRewardsReturnForAppModels = in.createTypedArrayList(TaskRewardsReturn.CREATOR);
        this.userAimInfoForAppModels = in.createTypedArrayList(AimInfo.CREATOR);
        this.taskDynamicModels = in.createTypedArrayList(TaskDynamicModel.CREATOR);
        this.skuInfos = in.createTypedArrayList(SkuInfoModel.CREATOR);
        this.taskDetailList = in.createTypedArrayList(TaskDetailListModel.CREATOR);
    }


    /**
     * Returns 0 because no file descriptors are parceled; every class below returns the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when a TaskModel is unparceled through
     * readParcelable, and it can also be passed directly to createTypedArrayList. createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<TaskModel> CREATOR = new Creator<TaskModel>() {
        @Override
        public TaskModel createFromParcel(Parcel source) {
            return new TaskModel(source);
        }

        @Override
        public TaskModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the Parcel to
            // fill.
            return new TaskModel[size];
        }
    };


    /**
     * One personal goal. Its Parcel layout is the goal id, two ints, three strings, the aimTaskUrl
     * object, three more strings, the reachedRate float, one string, and finally the skuNos list
     * of SpecifiedInfo.
     */
    public static class AimInfo implements Parcelable {
        /**
         * 任务目标Id
         */
        public long taskAimId;
        /**
         * 任务目标类型
         */
        public int taskAimType;

        /**
         * 任务目标状态
         */
        public int aimStatus;
        /**
         * 任务目标值
         */
        public String aimTaskData;
        /**
         * 任务目标值前缀
         */
        public String aimTaskDataPrefix;
        /**
         * 任务目标值单位
         */
        public String aimTaskDataUnit;
        /**
         * 任务地址
         */
        public AimTaskUrl aimTaskUrl;

        /**
         * 上报生效提示
         */
        public String dataUpdateTips;
        /**
         * 任务已达成数值
         */
        public String reachedAimData;
        /**
         * 任务已达成数值前缀
         */
        public String reachedAimDataPrefix;
        /**
         * 任务达成率
         */
        public float reachedRate;
        /**
         * 专用设备提示
         */
        public String specialDeviceTips;

        /**
         * 指定安装型号
         */
        public ArrayList<SpecifiedInfo> skuNos;


        /**
         * Refills this existing instance instead of creating one, overwriting every field in
         * writeToParcel's order. The Parcel must be positioned at a written AimInfo. These reads
         * duplicate the Parcel constructor's, so a layout change must touch both methods plus
         * writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.taskAimId = source.readLong();
            this.taskAimType = source.readInt();
            this.aimStatus = source.readInt();
            this.aimTaskData = source.readString();
            this.aimTaskDataPrefix = source.readString();
            this.aimTaskDataUnit = source.readString();
            // Read with its class loader because writeToParcel stored it with writeParcelable; it
            // can come back null.
            this.aimTaskUrl = source.readParcelable(AimTaskUrl.class.getClassLoader());
            this.dataUpdateTips = source.readString();
            this.reachedAimData = source.readString();
            this.reachedAimDataPrefix = source.readString();
            // reachedRate is the only float, so changing its type needs matching readFloat and
            // writeFloat changes in all three parcel methods.
            this.reachedRate = source.readFloat();
            this.specialDeviceTips = source.readString();
            // Read as a typed list of SpecifiedInfo; it is null if a null list was written.
            this.skuNos = source.createTypedArrayList(SpecifiedInfo.CREATOR);
        }

        /**
         * Fills the seven strings with empty values. aimTaskUrl and skuNos stay null, and the id,
         * type, status and reachedRate stay zero.
         */
        public AimInfo() {
            aimTaskData = "";
            aimTaskDataPrefix = "";
            aimTaskDataUnit = "";
            dataUpdateTips = "";
            reachedAimData = "";
            reachedAimDataPrefix = "";
            specialDeviceTips = "";
        }

        /**
         * Builds a new AimInfo using the same read sequence as readFromParcel.
         */
        protected AimInfo(Parcel in) {
            this.taskAimId = in.readLong();
            this.taskAimType = in.readInt();
            this.aimStatus = in.readInt();
            this.aimTaskData = in.readString();
            this.aimTaskDataPrefix = in.readString();
            this.aimTaskDataUnit = in.readString();
            this.aimTaskUrl = in.readParcelable(AimTaskUrl.class.getClassLoader());
            this.dataUpdateTips = in.readString();
            this.reachedAimData = in.readString();
            this.reachedAimDataPrefix = in.readString();
            this.reachedRate = in.readFloat();
            this.specialDeviceTips = in.readString();
            this.skuNos = in.createTypedArrayList(SpecifiedInfo.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with both reading methods above; the URL object sits between the third
         * and fourth strings, not at the end.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.taskAimId);
            dest.writeInt(this.taskAimType);
            dest.writeInt(this.aimStatus);
            dest.writeString(this.aimTaskData);
            dest.writeString(this.aimTaskDataPrefix);
            dest.writeString(this.aimTaskDataUnit);
            dest.writeParcelable(this.aimTaskUrl, flags);
            dest.writeString(this.dataUpdateTips);
            dest.writeString(this.reachedAimData);
            dest.writeString(this.reachedAimDataPrefix);
            dest.writeFloat(this.reachedRate);
            dest.writeString(this.specialDeviceTips);
            dest.writeTypedList(this.skuNos);
        }

        /**
         * This is the CREATOR that TaskModel passes to createTypedArrayList for
         * userAimInfoForAppModels.
         */
        public static final Creator<AimInfo> CREATOR = new Creator<AimInfo>() {
            @Override
            public AimInfo createFromParcel(Parcel in) {
                return new AimInfo(in);
            }

            @Override
            public AimInfo[] newArray(int size) {
                return new AimInfo[size];
            }
        };
    }

    /**
     * Reward link pair nested in TaskRewardsReturn, parceled as rewardsAddressUrl then androidUrl.
     */
    public static class TaskRewardsUrl implements Parcelable {
        public String rewardsAddressUrl;
        public String androidUrl;

        /**
         * Overwrites both strings of this instance in write order.
         */
        public void readFromParcel(Parcel source) {
            this.rewardsAddressUrl = source.readString();
            this.androidUrl = source.readString();
        }

        /**
         * Both links start empty rather than null.
         */
        public TaskRewardsUrl() {
            rewardsAddressUrl = "";
            androidUrl = "";
        }

        protected TaskRewardsUrl(Parcel in) {
            this.rewardsAddressUrl = in.readString();
            this.androidUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rewardsAddressUrl);
            dest.writeString(this.androidUrl);
        }

        /**
         * Found by readParcelable through the class name that TaskRewardsReturn writes with
         * writeParcelable.
         */
        public static final Creator<TaskRewardsUrl> CREATOR = new Creator<TaskRewardsUrl>() {
            @Override
            public TaskRewardsUrl createFromParcel(Parcel in) {
                return new TaskRewardsUrl(in);
            }

            @Override
            public TaskRewardsUrl[] newArray(int size) {
                return new TaskRewardsUrl[size];
            }
        };
    }

    /**
     * One reward entry. The codes listed for receiveStatus are the keys of TaskRewardsStatusEnum,
     * whose getValue turns a code into its label; for example, 3 becomes 可领取.
     */
    public static class TaskRewardsReturn implements Parcelable {
        /**
         * 任务奖励Id
         */
        public long taskRewardsId;
        /**
         * 任务奖励信息--数值
         */
        public String taskRewardsData;
        /**
         * 任务奖励信息--单位
         */
        public String taskRewardsUnit;
        /**
         * 任务奖励数据前缀
         */
        public String taskRewardsDataPrefix;
        /**
         * 任务奖励链接
         */
        public TaskRewardsUrl taskRewardsUrl;
        /**
         * 任务奖励领取状态 (0:未领取；1:已领取；2:已过期；3:可领取)
         */
        public int receiveStatus;

        /**
         * 任务奖励种类
         */
        public int taskRewardsType;

        /**
         * Reads the prefix before the value, matching writeToParcel. That differs from the field
         * declarations, so the write method, not the declaration order, decides where a new field
         * goes.
         */
        public void readFromParcel(Parcel source) {
            this.taskRewardsId = source.readLong();
            this.taskRewardsDataPrefix = source.readString();
            this.taskRewardsData = source.readString();
            this.taskRewardsUnit = source.readString();
            this.taskRewardsUrl = source.readParcelable(TaskRewardsUrl.class.getClassLoader());
            this.receiveStatus = source.readInt();
            this.taskRewardsType = source.readInt();
        }

        /**
         * Only the three strings are defaulted. taskRewardsUrl stays null, which writeParcelable
         * accepts, and both int codes stay 0, which TaskRewardsStatusEnum maps to UNRECEIVED.
         */
        public TaskRewardsReturn() {
            taskRewardsDataPrefix = "";
            taskRewardsData = "";
            taskRewardsUnit = "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.taskRewardsId);
            dest.writeString(this.taskRewardsDataPrefix);
            dest.writeString(this.taskRewardsData);
            dest.writeString(this.taskRewardsUnit);
            // The nested link object is written with its class name so the reading side can locate
            // TaskRewardsUrl's CREATOR.
            dest.writeParcelable(this.taskRewardsUrl, flags);
            dest.writeInt(this.receiveStatus);
            dest.writeInt(this.taskRewardsType);
        }

        /**
         * Counterpart of readFromParcel that builds a new instance, with the identical read order.
         */
        protected TaskRewardsReturn(Parcel in) {
            this.taskRewardsId = in.readLong();
            this.taskRewardsDataPrefix = in.readString();
            this.taskRewardsData = in.readString();
            this.taskRewardsUnit = in.readString();
            this.taskRewardsUrl = in.readParcelable(TaskRewardsUrl.class.getClassLoader());
            this.receiveStatus = in.readInt();
            this.taskRewardsType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskRewardsReturn> CREATOR = new Creator<TaskRewardsReturn>() {
            @Override
            public TaskRewardsReturn createFromParcel(Parcel source) {
                return new TaskRewardsReturn(source);
            }

            @Override
            public TaskRewardsReturn[] newArray(int size) {
                return new TaskRewardsReturn[size];
            }
        };
    }

    /**
     * Goal link pair nested in AimInfo, parceled as androidUrl then iosUrl; both default to empty
     * strings.
     */
    public static class AimTaskUrl implements Parcelable {
        public String androidUrl;
        public String iosUrl;

        public void readFromParcel(Parcel source) {
            this.androidUrl = source.readString();
            this.iosUrl = source.readString();
        }

        public AimTaskUrl() {
            androidUrl = "";
            iosUrl = "";
        }

        protected AimTaskUrl(Parcel in) {
            this.androidUrl = in.readString();
            this.iosUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.androidUrl);
            dest.writeString(this.iosUrl);
        }

        public static final Creator<AimTaskUrl> CREATOR = new Creator<AimTaskUrl>() {
            @Override
            public AimTaskUrl createFromParcel(Parcel in) {
                return new AimTaskUrl(in);
            }

            @Override
            public AimTaskUrl[] newArray(int size) {
                return new AimTaskUrl[size];
            }
        };
    }

    /**
     * One activity entry for a task. Its Parcel order is id, taskId, username, content,
     * createTime, operTime, updateTime, which follows neither the declaration order nor a grouping
     * by type.
     */
    public static class TaskDynamicModel implements Parcelable {
        /**
         * ID
         */
        public String id;
        /**
         * 动态内容
         */
        public String content;
        /**
         * 创建时间
         */
        public long createTime;
        /**
         * 更新时间
         */
        public long updateTime;
        /**
         * 操作人
         */
        public String username;
        /**
         * 操作时间
         */
        public long operTime;
        /**
         * 关联任务ID
         */
        public long taskId;

        /**
         * Refills this instance in the same order as writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.taskId = source.readLong();
            this.username = source.readString();
            this.content = source.readString();
            this.createTime = source.readLong();
            this.operTime = source.readLong();
            this.updateTime = source.readLong();
        }

        /**
         * Strings start empty; taskId and the three timestamps start at 0.
         */
        public TaskDynamicModel() {
            this.id = "";
            this.username = "";
            this.content = "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeLong(this.taskId);
            dest.writeString(this.username);
            dest.writeString(this.content);
            dest.writeLong(this.createTime);
            dest.writeLong(this.operTime);
            dest.writeLong(this.updateTime);
        }

        protected TaskDynamicModel(Parcel in) {
            this.id = in.readString();
            this.taskId = in.readLong();
            this.username = in.readString();
            this.content = in.readString();
            this.createTime = in.readLong();
            this.operTime = in.readLong();
            this.updateTime = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskDynamicModel> CREATOR = new Creator<TaskDynamicModel>() {
            @Override
            public TaskDynamicModel createFromParcel(Parcel source) {
                return new TaskDynamicModel(source);
            }

            @Override
            public TaskDynamicModel[] newArray(int size) {
                return new TaskDynamicModel[size];
            }
        };
    }

    /**
     * Model number and name. skuNo is parceled before skuName although it is declared after it,
     * and all three parcel methods follow that order.
     */
    public static class SkuInfoModel implements Parcelable {
        /**
         * 适用型号名称
         */
        public String skuName;
        /**
         * 适用型号
         */
        public String skuNo;

        public void readFromParcel(Parcel source) {
            this.skuNo = source.readString();
            this.skuName = source.readString();
        }

        public SkuInfoModel() {
            this.skuNo = "";
            this.skuName = "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.skuNo);
            dest.writeString(this.skuName);
        }

        protected SkuInfoModel(Parcel in) {
            this.skuNo = in.readString();
            this.skuName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SkuInfoModel> CREATOR = new Creator<SkuInfoModel>() {
            @Override
            public SkuInfoModel createFromParcel(Parcel source) {
                return new SkuInfoModel(source);
            }

            @Override
            public SkuInfoModel[] newArray(int size) {
                return new SkuInfoModel[size];
            }
        };
    }

    /**
     * One detail row. It has no readFromParcel, so unparceling goes through CREATOR, and its
     * Parcel order places taskDetailName between taskDetailType and aimNum.
     */
    public static class TaskDetailListModel implements Parcelable {
        /**
         * 关联人员编码
         */
        public String targetCustomerCode;
        /**
         * 关联人员名称
         */
        public String targetCustomer;
        /**
         * 任务详情类型
         */
        public int taskDetailType;
        /**
         * 目标值
         */
        public int aimNum;
        /**
         * 已完成值
         */
        public int reachNum;
        /**
         * 任务详情状态
         */
        public int taskDetailStatus;
        /**
         * 任务详情名称
         */
        public String taskDetailName;

        /**
         * Only the three strings are defaulted; the type, aimNum, reachNum and status start at 0.
         */
        public TaskDetailListModel() {
            this.targetCustomerCode = "";
            this.targetCustomer = "";
            this.taskDetailName = "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.targetCustomerCode);
            dest.writeString(this.targetCustomer);
            dest.writeInt(this.taskDetailType);
            dest.writeString(this.taskDetailName);
            dest.writeInt(this.aimNum);
            dest.writeInt(this.reachNum);
            dest.writeInt(this.taskDetailStatus);
        }

        /**
         * Reads in write order: two strings, an int, a string, then three ints.
         */
        protected TaskDetailListModel(Parcel in) {
            this.targetCustomerCode = in.readString();
            this.targetCustomer = in.readString();
            this.taskDetailType = in.readInt();
            this.taskDetailName = in.readString();
            this.aimNum = in.readInt();
            this.reachNum = in.readInt();
            this.taskDetailStatus = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskDetailListModel> CREATOR = new Creator<TaskDetailListModel>() {
            @Override
            public TaskDetailListModel createFromParcel(Parcel source) {
                return new TaskDetailListModel(source);
            }

            @Override
            public TaskDetailListModel[] newArray(int size) {
                return new TaskDetailListModel[size];
            }
        };
    }

    /**
     * Reminder time slots held as a string array, nested in TaskModel through writeParcelable.
     */
    public static class TpsConfigModel implements Parcelable {

        /**
         * Starts null. writeStringArray stores a null array as length -1 and createStringArray
         * turns that back into null, so null and an empty array stay distinct after parceling.
         */
        public String[] remindTime;

        /**
         * Replaces the array with a new one read from the Parcel.
         */
        public void readFromParcel(Parcel source) {
            this.remindTime = source.createStringArray();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringArray(this.remindTime);
        }

        protected TpsConfigModel(Parcel in) {
            this.remindTime = in.createStringArray();
        }

        /**
         * Leaves remindTime null.
         */
        public TpsConfigModel() {
        }

        public static final Creator<TpsConfigModel> CREATOR = new Creator<TpsConfigModel>() {
            @Override
            public TpsConfigModel createFromParcel(Parcel source) {
                return new TpsConfigModel(source);
            }

            @Override
            public TpsConfigModel[] newArray(int size) {
                return new TpsConfigModel[size];
            }
        };
    }

    /**
     * Installation model entry held in AimInfo.skuNos, parceled as id, name, androidUrl.
     */
    public static class SpecifiedInfo implements Parcelable {
        /**
         * 安装型号id
         */
        public int id;
        /**
         * 安装型号名称
         */
        public String name;
        /**
         * 跳转地址
         */
        public String androidUrl;

        public void readFromParcel(Parcel source) {
            this.id = source.readInt();
            this.name = source.readString();
            this.androidUrl = source.readString();
        }

        /**
         * Stores the arguments as given; null strings are allowed and are parceled as null.
         */
        public SpecifiedInfo(int id, String name, String androidUrl) {
            this.id = id;
            this.name = name;
            this.androidUrl = androidUrl;
        }

        /**
         * id stays 0 while both strings start empty.
         */
        public SpecifiedInfo() {
            name = "";
            androidUrl = "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.androidUrl);
        }

        /**
         * Reads id, name and androidUrl in write order; name and androidUrl end up as whatever
         * readString returns, including null.
         */
        protected SpecifiedInfo(Parcel in) {
            this.name = "";
            this.androidUrl = "";
            this.id = in.readInt();
            this.name = in.readString();
            this.androidUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The CREATOR that AimInfo passes to createTypedArrayList for skuNos.
         */
        public static final Creator<SpecifiedInfo> CREATOR = new Creator<SpecifiedInfo>() {
            @Override
            public SpecifiedInfo createFromParcel(Parcel source) {
                return new SpecifiedInfo(source);
            }

            @Override
            public SpecifiedInfo[] newArray(int size) {
                return new SpecifiedInfo[size];
            }
        };
    }
}
