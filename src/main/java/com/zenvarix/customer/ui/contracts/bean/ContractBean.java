/*
 * Models one work item: its name, timestamps, people, state code and description, a list of
 * name/value/type info rows and a StyleInfo colour pair, all parcelled so it can move between
 * Android components. writeToParcel, the Parcel constructor and readFromParcel process the
 * seventeen fields in one fixed order, with the info list placed between costTime and workSn and
 * style last, so any change must be made in all three. The isApprovPass, isApproving and isSinged
 * checks read only workState.
 */
package com.zenvarix.customer.ui.contracts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContractBean implements Parcelable {

    /**
     * Codes for workState; the helpers below test WORK_STATE_ING and WORK_STATE_DONE by name,
     * while isSinged compares with the literal 5, which none of these four names has.
     */
    public final static int WORK_STATE_ING=1;
    public final static int WORK_STATE_DONE=2;
    public final static int WORK_STATE_REFUSE=3;
    public final static int WORK_STATE_CANCEL=4;

    public String valueAttr;
    public String keyAttr;
    public String workName;
    public String createdAt;

    public String updatedAt;
    public String costTime;
    public String workSn;
    public String creator;
    public String contactName;
    public String userState;
    public String userStateDesc;
    /**
     * Plain int, so an unset value is 0, which matches none of the state constants and makes all
     * three state checks return false.
     */
    public int workState;
    public String workStateDesc;
    public int musterCode;
    public String timeDesc;//处理耗时描述
    /**
     * Parcelled with writeTypedList; a null list round-trips as null.
     */
    public List<InfoBean> info;
    public StyleInfo style;



    public void readFromParcel(Parcel source) {
        valueAttr = source.readString();
        keyAttr = source.readString();
        workName = source.readString();
        createdAt = source.readString();
        updatedAt = source.readString();
        costTime = source.readString();
        info = source.createTypedArrayList(InfoBean.CREATOR);
        workSn = source.readString();
       creator = source.readString();
        contactName = source.readString();
        userState = source.readString();
        userStateDesc = source.readString();
        workState = source.readInt();
        workStateDesc = source.readString();
        musterCode = source.readInt();
        timeDesc = source.readString();
        // Reads the nested StyleInfo with its class loader so the class name recorded in the
        // parcel can be resolved; it comes back null if null was written.
        style = source.readParcelable(StyleInfo.class.getClassLoader());
    }

    public ContractBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.valueAttr);
        dest.writeString(this.keyAttr);
        dest.writeString(this.workName);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.costTime);
        // Written between costTime and workSn; both readers take it in that same slot, so moving
        // it here alone would shift every later field.
        dest.writeTypedList(this.info);
        dest.writeString(this.workSn);
        dest.writeString(this.creator);
        dest.writeString(this.contactName);
        dest.writeString(this.userState);
        dest.writeString(this.userStateDesc);
        dest.writeInt(this.workState);
        dest.writeString(this.workStateDesc);
        dest.writeInt(this.musterCode);
        dest.writeString(this.timeDesc);
        // writeParcelable records the class name before the StyleInfo content, which is why the
        // readers pass a class loader.
        dest.writeParcelable(this.style, flags);
    }

    protected ContractBean(Parcel in) {
        this.valueAttr = in.readString();
        this.keyAttr = in.readString();
        this.workName = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.costTime = in.readString();
        this.info = in.createTypedArrayList(InfoBean.CREATOR);
        this.workSn = in.readString();
        this.creator = in.readString();
        this.contactName = in.readString();
        this.userState = in.readString();
        this.userStateDesc = in.readString();
        this.workState = in.readInt();
        this.workStateDesc = in.readString();
        this.musterCode = in.readInt();
        this.timeDesc = in.readString();
        this.style = in.readParcelable(StyleInfo.class.getClassLoader());
    }

    public static final Creator<ContractBean> CREATOR = new Creator<ContractBean>() {
        @Override
        public ContractBean createFromParcel(Parcel source) {
            return new ContractBean(source);
        }

        @Override
        public ContractBean[] newArray(int size) {
            return new ContractBean[size];
        }
    };

    /**
     * True only for workState 2; each of the three checks compares against a different value, so
     * at most one of them is true at a time.
     */
    public boolean isApprovPass(){
        return workState==WORK_STATE_DONE;//审核是否通过
    }

    public boolean isApproving(){
        return workState==WORK_STATE_ING;//审核是否进行中
    }

    /**
     * Returns true only when workState is exactly 5; none of the WORK_STATE constants has that
     * value, so this never overlaps with isApprovPass or isApproving.
     */
    public boolean isSinged(){
        return workState==5;
    }

    /**
     * One info row of three strings, parcelled name, value, type in that order by every reader and
     * writer.
     */
    public static class InfoBean implements Parcelable {
        public String name;
        public String value;
        public String type;


        public void readFromParcel(Parcel source) {
            name = source.readString();
            value = source.readString();
            type = source.readString();
        }

        public InfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.value);
            dest.writeString(this.type);
        }

        protected InfoBean(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
            this.type = in.readString();
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }

    /**
     * Two colour strings, fontColor then backgroundColor in every parcel read and write; the
     * strings are kept as given, with no parsing here.
     */
    public static class StyleInfo implements Parcelable{
        public String fontColor;//字体颜色
        public String backgroundColor;//背景色


        public void readFromParcel(Parcel source) {
            fontColor = source.readString();
            backgroundColor = source.readString();
        }

        public StyleInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fontColor);
            dest.writeString(this.backgroundColor);
        }

        protected StyleInfo(Parcel in) {
            this.fontColor = in.readString();
            this.backgroundColor = in.readString();
        }

        public static final Creator<StyleInfo> CREATOR = new Creator<StyleInfo>() {
            @Override
            public StyleInfo createFromParcel(Parcel source) {
                return new StyleInfo(source);
            }

            @Override
            public StyleInfo[] newArray(int size) {
                return new StyleInfo[size];
            }
        };
    }
}
