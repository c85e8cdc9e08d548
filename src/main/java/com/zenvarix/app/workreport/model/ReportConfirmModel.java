/*
 * Describes the confirmation state of a report and the details attached to it, and flattens all of
 * it into a Parcel. The outer model owns three typed lists (confirmed content, problem entries and
 * SKU lines), and each element is a nested Parcelable bean whose CREATOR rebuilds the list.
 * writeToParcel, readFromParcel and the Parcel constructor all walk the fields in one shared
 * order: isConfirmed, the three lists, isNeedScore, confirmedScore and confirmedRemark. A change
 * to any of the three methods must therefore be made to all of them.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportConfirmModel implements Parcelable {

    /**
     * These are plain int codes. CONFIRM_YES and NEED_SCORE share the value 1, and CONFIRM_NO and
     * UNWANTED_SCORE share 0, so a bare number does not show which group it came from.
     */
    public static final int CONFIRM_YES = 1;
    public static final int CONFIRM_NO = 0;
    public static final int HAS_CONFIRM = 2;
    public static final int NEED_SCORE = 1;
    public static final int UNWANTED_SCORE = 0;
    /**
     * These type codes are not defined here but are aliased to SingleTemplateItem layout
     * constants. They always equal whatever values that class assigns and can be compared directly
     * with its layout types.
     */
    public static final int TYPE_CONFIRM = SingleTemplateItem.LAYOUT_TYPE_CHECK_ITEM;
    public static final int TYPE_SKU = SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE;
    public static final int TYPE_PROBLEM = SingleTemplateItem.LAYOUT_TYPE_PROBLEM_FEEDBACK;
    public static final int TYPE_MULT_LINE = SingleTemplateItem.LAYOUT_TYPE_MULTI_LINE_TEXT;
    public static final int TYPE_MULTIPLE = SingleTemplateItem.LAYOUT_TYPE_MULTSELECT_MULTIPLE;

    /**
     * isConfirmed : 1
     * problemData : [{"title":"不能按时","value":"上班"}]
     * isNeedScore : 0
     * confirmedScore : 0
     * confirmedRemark : xxx
     */

    public Integer isConfirmed;
    public List<ConfirmedContentBean> confirmedContent;
    public List<ProblemDataBean> problemData;
    public List<SkuListBean> skuList;
    /**
     * Boxed Integer rather than int, so a missing value stays null; writeValue records the null
     * and readValue returns it as null, which an int field could not express.
     */
    public Integer isNeedScore;
    public Integer confirmedScore;
    public String confirmedRemark;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in place. Its order mirrors writeToParcel field for field, so reading
     * a Parcel written by writeToParcel restores every field, including null lists and null
     * Integers.
     */
    public void readFromParcel(Parcel source) {
        this.isConfirmed = (Integer) source.readValue(Integer.class.getClassLoader());
        this.confirmedContent = source.createTypedArrayList(ConfirmedContentBean.CREATOR);
        this.problemData = source.createTypedArrayList(ProblemDataBean.CREATOR);
        this.skuList = source.createTypedArrayList(SkuListBean.CREATOR);
        this.isNeedScore = (Integer) source.readValue(Integer.class.getClassLoader());
        this.confirmedScore = (Integer) source.readValue(Integer.class.getClassLoader());
        this.confirmedRemark = source.readString();
    }

    public ReportConfirmModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written as a count followed by its elements, or as a count of -1 when the
        // list is null. The reader uses that count to know how many beans to rebuild before it
        // reads isNeedScore.
        dest.writeValue(this.isConfirmed);
        dest.writeTypedList(this.confirmedContent);
        dest.writeTypedList(this.problemData);
        dest.writeTypedList(this.skuList);
        dest.writeValue(this.isNeedScore);
        dest.writeValue(this.confirmedScore);
        dest.writeString(this.confirmedRemark);
    }

    protected ReportConfirmModel(Parcel in) {
        this.isConfirmed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.confirmedContent = in.createTypedArrayList(ConfirmedContentBean.CREATOR);
        this.problemData = in.createTypedArrayList(ProblemDataBean.CREATOR);
        this.skuList = in.createTypedArrayList(SkuListBean.CREATOR);
        this.isNeedScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.confirmedScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.confirmedRemark = in.readString();
    }

    public static final Parcelable.Creator<ReportConfirmModel> CREATOR = new Parcelable.Creator<ReportConfirmModel>() {
        @Override
        public ReportConfirmModel createFromParcel(Parcel source) {
            return new ReportConfirmModel(source);
        }

        @Override
        public ReportConfirmModel[] newArray(int size) {
            return new ReportConfirmModel[size];
        }
    };

    /**
     * One SKU line. skuCost is kept as a String, so it passes through the Parcel exactly as
     * received, with no numeric parsing.
     */
    public static class SkuListBean implements Parcelable {

        /**
         * skuName : 可口可乐
         * skuCost : 200
         */

        public String skuName;
        public String skuCost;
        @Override
        public int describeContents() {
            return 0;
        }
        public void readFromParcel(Parcel source) {
            this.skuName = source.readString();
            this.skuCost = source.readString();
        }
        public SkuListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.skuName);
            dest.writeString(this.skuCost);
        }

        protected SkuListBean(Parcel in) {
            this.skuName = in.readString();
            this.skuCost = in.readString();
        }

        public static final Parcelable.Creator<SkuListBean> CREATOR = new Parcelable.Creator<SkuListBean>() {
            @Override
            public SkuListBean createFromParcel(Parcel source) {
                return new SkuListBean(source);
            }

            @Override
            public SkuListBean[] newArray(int size) {
                return new SkuListBean[size];
            }
        };
    }

    /**
     * One confirmed entry whose Parcel layout starts with type rather than the first declared
     * field: type, confirm_title, confirm_value, name, value. readFromParcel and the Parcel
     * constructor follow that layout, so reordering the field declarations has no effect, but
     * reordering any write or read does.
     */
    public static class ConfirmedContentBean implements Parcelable {

        public String confirm_title;
        public int confirm_value;
        public int type;
        public String name;
        public String value;
        @Override
        public int describeContents() {
            return 0;
        }
        public void readFromParcel(Parcel source) {
            this.type = source.readInt();
            this.confirm_title = source.readString();
            this.confirm_value = source.readInt();
            this.name = source.readString();
            this.value = source.readString();
        }
        public ConfirmedContentBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.confirm_title);
            dest.writeInt(this.confirm_value);
            dest.writeString(this.name);
            dest.writeString(this.value);
        }

        protected ConfirmedContentBean(Parcel in) {
            this.type = in.readInt();
            this.confirm_title = in.readString();
            this.confirm_value = in.readInt();
            this.name = in.readString();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<ConfirmedContentBean> CREATOR = new Parcelable.Creator<ConfirmedContentBean>() {
            @Override
            public ConfirmedContentBean createFromParcel(Parcel source) {
                return new ConfirmedContentBean(source);
            }

            @Override
            public ConfirmedContentBean[] newArray(int size) {
                return new ConfirmedContentBean[size];
            }
        };
    }

    /**
     * A title and value pair, both strings, written and read title first; it is the element type
     * of problemData.
     */
    public static class ProblemDataBean implements Parcelable {

        /**
         * title : 不能按时
         * value : 上班
         */

        public String title;
        public String value;
        @Override
        public int describeContents() {
            return 0;
        }
        public void readFromParcel(Parcel source) {
            this.title = source.readString();
            this.value = source.readString();
        }
        public ProblemDataBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.value);
        }

        protected ProblemDataBean(Parcel in) {
            this.title = in.readString();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<ProblemDataBean> CREATOR = new Parcelable.Creator<ProblemDataBean>() {
            @Override
            public ProblemDataBean createFromParcel(Parcel source) {
                return new ProblemDataBean(source);
            }

            @Override
            public ProblemDataBean[] newArray(int size) {
                return new ProblemDataBean[size];
            }
        };
    }
}
