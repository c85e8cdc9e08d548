/*
 * Describes a report template: a name, a float version, a type code and a three-level tree of
 * content. getSelectDataSrcTag walks that tree to collect data source names, and isNeedHeader
 * classifies a type code against the constants declared here. The object parcels its four fields
 * in a fixed order, and readFromParcel repeats the constructor's reading so that an existing
 * instance can be refilled.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TemplateData implements Parcelable {

    public final static int WORK_TAG_WATCHREPORT = 255;
    public final static int WORK_REPORT_TYPE_SPREAD = 1;
    public final static int WORK_REPORT_TYPE_VISIT = 2;//访店
    public final static int WORK_REPORT_TYPE_CONF = 3;
    public final static int WORK_REPORT_TYPE_DAILY = 4;//日报，周报，月报头部写死
    public final static int WORK_REPORT_TYPE_WEEKLY = 5;//日报，周报，月报头部写死
    public final static int WORK_REPORT_TYPE_MONTHLY = 6;//日报，周报，月报头部写死
    public final static int WORK_REPORT_TYPE_PERFORMANCE = 7;
    public final static int WORK_REPORT_TYPE_QUESFEEDBACK = 8;
    public final static int WORK_REPORT_TYPE_STORE = 9;
    public final static int WORK_REPORT_TYPE_TRAIN = 10;
    public final static int WORK_REPORT_TYPE_MATERIAL = 238;//素材管理

    public String temp_name;
    public float temp_version;
    public int temp_type;
    public ArrayList<FirstLevelData> content;

    //日周月报模板类型判定需要添加头布局
    public static boolean isNeedHeader(int templateType) {
        // Only the values 4, 5 and 6 return true; for example, WORK_REPORT_TYPE_VISIT (2) and
        // WORK_TAG_WATCHREPORT (255) both give false.
        return templateType == WORK_REPORT_TYPE_DAILY || templateType == WORK_REPORT_TYPE_WEEKLY || templateType == WORK_REPORT_TYPE_MONTHLY;
    }

    /**
     * Walks each FirstLevelData, then each SecondLevelData, then each SingleTemplateItem, skipping
     * any level whose content list is null, and collects data_src_name for items whose
     * isSearchSelType() is true. The result follows tree order and keeps duplicates, so two
     * sections that each hold one matching item yield a two-element list. A null or empty tree
     * gives an empty list, never null.
     */
    public ArrayList<String> getSelectDataSrcTag() {
        ArrayList<String> result = new ArrayList<>();

        if (this.content != null) {
            for (FirstLevelData data : this.content) {
                if (data.content != null) {
                    for (SecondLevelData secondLevelData : data.content) {
                        if (secondLevelData.content != null) {
                            for (SingleTemplateItem item : secondLevelData.content) {
                                if (item.isSearchSelType()) {
                                    result.add(item.data_src_name);
                                }

                            }
                        }
                    }
                }

            }
        }


        return result;
    }

    /**
     * Must read in the same order as writeToParcel and the Parcel constructor, or every later
     * field shifts.
     */
    public void readFromParcel(Parcel in) {
        temp_name = in.readString();
        temp_version = in.readFloat();
        temp_type = in.readInt();
        content = in.createTypedArrayList(FirstLevelData.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(temp_name);
        parcel.writeFloat(temp_version);
        parcel.writeInt(temp_type);
        parcel.writeTypedList(content);

    }

    public TemplateData(Parcel in) {
        temp_name = in.readString();
        temp_version = in.readFloat();
        temp_type = in.readInt();
        content = in.createTypedArrayList(FirstLevelData.CREATOR);

    }

    public TemplateData() {

    }

    public static final Creator<TemplateData> CREATOR = new Creator<TemplateData>() {
        @Override
        public TemplateData createFromParcel(Parcel in) {
            return new TemplateData(in);
        }

        @Override
        public TemplateData[] newArray(int size) {
            return new TemplateData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
