/*
 * Parcelable model of one approval work item: scalar header fields, a list of labelled info
 * groups, a list of operation buttons and a list of log entries, with nested classes for each
 * level. Each class writes its fields in a fixed order and reads them back in that same order,
 * both in its Parcel constructor and in readFromParcel, which refills an existing instance. The
 * order is not declaration order, so a field change must update all three methods together. Nested
 * lists are parceled as typed lists through each element class's CREATOR, except InfoBean's
 * children, which go through the generic list methods.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApprovalInfoBean implements Parcelable {

    public String nodeName;
    public String userStateName;
    /**
     * The one int among the header fields, parceled with writeInt; the rest are strings that
     * survive the trip as null when unset.
     */
    public int workState;
    public String workStateDesc;
    public String workName;
    public String createdAt;
    public String workSn;
    public String valueAttr;
    public String keyAttr;
    public String creator;
    public String contactName;
    /**
     * Sent after all scalar fields in the order info, operations, logs; a null list is written as
     * null and read back as null.
     */
    public List<InfoBean> info;
    public List<OperationsBean> operations;
    public List<LogsBean> logs;

    public ApprovalInfoBean() {
    }

    /**
     * Refills this instance from a parcel laid out by writeToParcel, replacing every field
     * including the three lists.
     */
    public void readFromParcel(Parcel source) {
        this.workSn = source.readString();
        this.valueAttr = source.readString();
        this.keyAttr = source.readString();
        this.creator = source.readString();
        this.contactName = source.readString();
        this.workName = source.readString();
        this.nodeName = source.readString();
        this.workState = source.readInt();
        this.workStateDesc = source.readString();
        this.userStateName = source.readString();
        this.createdAt = source.readString();
        this.info = source.createTypedArrayList(InfoBean.CREATOR);
        this.operations = source.createTypedArrayList(OperationsBean.CREATOR);
        this.logs = source.createTypedArrayList(LogsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // workSn goes first even though it is declared later; reading in declaration order would
        // put every string into the wrong field.
        dest.writeString(this.workSn);
        dest.writeString(this.valueAttr);
        dest.writeString(this.keyAttr);
        dest.writeString(this.creator);
        dest.writeString(this.contactName);
        dest.writeString(this.workName);
        dest.writeString(this.nodeName);
        // The only writeInt in the sequence; readers must call readInt at this same step or every
        // later string shifts.
        dest.writeInt(this.workState);
        dest.writeString(this.workStateDesc);
        dest.writeString(this.userStateName);
        dest.writeString(this.createdAt);
        // writeTypedList writes a count and then each element's own fields; createTypedArrayList
        // reads the count and rebuilds that many with the matching CREATOR.
        dest.writeTypedList(this.info);
        dest.writeTypedList(this.operations);
        dest.writeTypedList(this.logs);
    }

    /**
     * Mirrors readFromParcel line for line; used by CREATOR.
     */
    protected ApprovalInfoBean(Parcel in) {
        this.workSn = in.readString();
        this.valueAttr = in.readString();
        this.keyAttr = in.readString();
        this.creator = in.readString();
        this.contactName = in.readString();
        this.workName = in.readString();
        this.nodeName = in.readString();
        this.workState = in.readInt();
        this.workStateDesc = in.readString();
        this.userStateName = in.readString();
        this.createdAt = in.readString();
        this.info = in.createTypedArrayList(InfoBean.CREATOR);
        this.operations = in.createTypedArrayList(OperationsBean.CREATOR);
        this.logs = in.createTypedArrayList(LogsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel readers and typed-list reads to rebuild instances; newArray only allocates a
     * null-filled array.
     */
    public static final Creator<ApprovalInfoBean> CREATOR = new Creator<ApprovalInfoBean>() {
        @Override
        public ApprovalInfoBean createFromParcel(Parcel source) {
            return new ApprovalInfoBean(source);
        }

        @Override
        public ApprovalInfoBean[] newArray(int size) {
            return new ApprovalInfoBean[size];
        }
    };

    /**
     * Holds a group name and its ValueBean rows.
     */
    public static class InfoBean implements Parcelable {
        public String name;
        public List<ValueBean> children;

        public InfoBean() {
        }

        /**
         * A new list is created before readList because readList appends to the list it is given;
         * reusing the old list would keep stale rows.
         */
        public void readFromParcel(Parcel source) {
            this.name = source.readString();
            this.children = new ArrayList<ValueBean>();
            source.readList(this.children, ValueBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // writeList stores each ValueBean as a generic value with its class name, so reading
            // it back needs ValueBean's class loader to find its CREATOR.
            dest.writeList(this.children);
        }

        /**
         * Same steps as readFromParcel: name first, then a fresh list filled by readList.
         */
        protected InfoBean(Parcel in) {
            this.name = in.readString();
            this.children = new ArrayList<ValueBean>();
            in.readList(this.children, ValueBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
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

        /**
         * One row of an info group: a name, a value, an integer type code and a font color string.
         */
        public static class ValueBean implements Parcelable {
            public String name;
            public String value;
            /**
             * Read by the predicates below: 2, 3, 4, 5, 6, 7 and 8 each map to one of them; any
             * other value makes all seven return false.
             */
            public int type;
            public String fontColor;

            public ValueBean() {
            }

            public void readFromParcel(Parcel source) {
                this.name = source.readString();
                this.value = source.readString();
                // The int sits third, between two strings; the read and write sequences must agree
                // on that position.
                this.type = source.readInt();
                this.fontColor = source.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.value);
                dest.writeInt(this.type);
                dest.writeString(this.fontColor);
            }

            protected ValueBean(Parcel in) {
                this.name = in.readString();
                this.value = in.readString();
                this.type = in.readInt();
                this.fontColor = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
                @Override
                public ValueBean createFromParcel(Parcel source) {
                    return new ValueBean(source);
                }

                @Override
                public ValueBean[] newArray(int size) {
                    return new ValueBean[size];
                }
            };

            /**
             * Each predicate is a plain equality test on type, so at most one of them is true for
             * a given row.
             */
            public boolean isImg() {
                return type == 4;
            }

            public boolean isAttachmentFile() {
                return type == 2;
            }

            public boolean isTel() {
                return type == 3;
            }

            public boolean isMap() {
                return type == 5;
            }

            public boolean isArray() {
                return type == 6;
            }

            public boolean isImageArray() {
                return type == 7;
            }

            public boolean isGoodsArray() {
                return type == 8;
            }
        }
    }

        /**
         * Four strings parceled in declaration order, so unlike the outer class the read order
         * matches the field list.
         */
        public static class OperationsBean implements Parcelable {
        public String button;
        public String buttonImage;
        public String androidJumpTo;
        public String iosJumpTo;

            public OperationsBean() {
        }

            /**
             * Refills an existing instance with the same four reads as the Parcel constructor.
             */
            public void readFromParcel(Parcel source) {
                this.button = source.readString();
                this.buttonImage = source.readString();
                this.androidJumpTo = source.readString();
                this.iosJumpTo = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.button);
                dest.writeString(this.buttonImage);
                dest.writeString(this.androidJumpTo);
                dest.writeString(this.iosJumpTo);
        }

            protected OperationsBean(Parcel in) {
                this.button = in.readString();
                this.buttonImage = in.readString();
                this.androidJumpTo = in.readString();
                this.iosJumpTo = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

            public static final Creator<OperationsBean> CREATOR = new Creator<OperationsBean>() {
            @Override
                public OperationsBean createFromParcel(Parcel source) {
                    return new OperationsBean(source);
        }

        @Override
                public OperationsBean[] newArray(int size) {
                    return new OperationsBean[size];
        }
    };
}

    /**
     * A log entry that is both Parcelable and Serializable; the two paths do not carry the same
     * data.
     */
    public static class LogsBean implements Parcelable, Serializable {
        public String nodeName;
        public String username;
        public String operatorName;
        public int workState;
        public String workStateDesc;
        public String remark;
        public String createTime;
        /**
         * extra and style are not handled by writeToParcel or either read path, so a parcel round
         * trip leaves them null; Java serialization still includes them, as both of their classes
         * are Serializable.
         */
        public ExtraBean extra;
        public StyleBean style;

        public LogsBean() {
        }

        /**
         * Reads the same seven fields, in the same order, as the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            this.nodeName = source.readString();
            this.username = source.readString();
            this.operatorName = source.readString();
            this.workState = source.readInt();
            this.workStateDesc = source.readString();
            this.remark = source.readString();
            this.createTime = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nodeName);
            dest.writeString(this.username);
            dest.writeString(this.operatorName);
            dest.writeInt(this.workState);
            dest.writeString(this.workStateDesc);
            dest.writeString(this.remark);
            dest.writeString(this.createTime);
        }

        /**
         * Called by CREATOR; leaves extra and style null.
         */
        protected LogsBean(Parcel in) {
            this.nodeName = in.readString();
            this.username = in.readString();
            this.operatorName = in.readString();
            this.workState = in.readInt();
            this.workStateDesc = in.readString();
            this.remark = in.readString();
            this.createTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LogsBean> CREATOR = new Creator<LogsBean>() {
            @Override
            public LogsBean createFromParcel(Parcel source) {
                return new LogsBean(source);
            }

            @Override
            public LogsBean[] newArray(int size) {
                return new LogsBean[size];
            }
        };
    }

    /**
     * Two color strings for a log entry, parceled font color first.
     */
    public static class StyleBean implements Parcelable, Serializable {
        public String fontColor;
        public String backgroundColor;

        public StyleBean() {
        }

        public void readFromParcel(Parcel source) {
            this.fontColor = source.readString();
            this.backgroundColor = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fontColor);
            dest.writeString(this.backgroundColor);
        }

        protected StyleBean(Parcel in) {
            this.fontColor = in.readString();
            this.backgroundColor = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StyleBean> CREATOR = new Creator<StyleBean>() {
            @Override
            public StyleBean createFromParcel(Parcel source) {
                return new StyleBean(source);
            }

            @Override
            public StyleBean[] newArray(int size) {
                return new StyleBean[size];
            }
        };
    }

    /**
     * Holds the ItemsBean list of a log entry; its parcel form is one typed list built with
     * ItemsBean.CREATOR.
     */
    public static class ExtraBean implements Serializable, Parcelable {

        public List<ItemsBean> items;

        public ExtraBean() {
        }

        /**
         * A null items list written by writeTypedList reads back as null here.
         */
        protected ExtraBean(Parcel in) {
            this.items = in.createTypedArrayList(ItemsBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Replaces items with a new list, so earlier contents are dropped.
         */
        public void readFromParcel(Parcel source) {
            this.items = source.createTypedArrayList(ItemsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.items);
        }

        public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
            @Override
            public ExtraBean createFromParcel(Parcel source) {
                return new ExtraBean(source);
            }

            @Override
            public ExtraBean[] newArray(int size) {
                return new ExtraBean[size];
            }
        };
    }

    /**
     * One appeal line of a log extra: four strings and an integer appeal status, parceled in
     * declaration order.
     */
    public static class ItemsBean implements Parcelable, Serializable {

        public String itemId;
        public String title;
        public String fineAmount;
        public String returnAmount;
        /**
         * Compared against the STATUS constants below; 0, the default, matches none of them.
         */
        public int appealStatus;

        public ItemsBean() {
        }

        public void readFromParcel(Parcel source) {
            this.itemId = source.readString();
            this.title = source.readString();
            this.fineAmount = source.readString();
            this.returnAmount = source.readString();
            this.appealStatus = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.itemId);
            dest.writeString(this.title);
            dest.writeString(this.fineAmount);
            dest.writeString(this.returnAmount);
            dest.writeInt(this.appealStatus);
        }

        protected ItemsBean(Parcel in) {
            this.itemId = in.readString();
            this.title = in.readString();
            this.fineAmount = in.readString();
            this.returnAmount = in.readString();
            this.appealStatus = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        /**
         * Values for appealStatus; only STATUS_REFUSE has a helper method here.
         */
        public static final int STATUS_WAIT = 1;
        public static final int STATUS_AGREE = 2;
        public static final int STATUS_REFUSE = 3;

        /**
         * True only for status 3; the wait and agree values, and any other value, give false.
         */
        public boolean isRefuse() {
            return appealStatus == STATUS_REFUSE;
        }
    }
}
