/*
 * Parcelable model of a page of approval work items: a total count plus a list of ListBean
 * entries, each holding scalar fields and a list of name-value-type rows. Every class writes
 * fields in a fixed order and reads them back in that order, in both its Parcel constructor and
 * readFromParcel; the order differs from declaration order, so any field change must touch all
 * three methods. Lists are parceled as typed lists through the element class's CREATOR.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApprovalListBean implements Parcelable {

    /**
     * Sent as a plain int ahead of the list; nothing here ties it to list.size().
     */
    public int total;
    public List<ListBean> list;

    public ApprovalListBean() {
    }

    /**
     * Refills an existing instance: total first, then a new list, replacing the old one.
     */
    public void readFromParcel(Parcel source) {
        this.total = source.readInt();
        this.list = source.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each ListBean's fields; a null list is
        // written as null and reads back as null.
        dest.writeInt(this.total);
        dest.writeTypedList(this.list);
    }

    protected ApprovalListBean(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApprovalListBean> CREATOR = new Creator<ApprovalListBean>() {
        @Override
        public ApprovalListBean createFromParcel(Parcel source) {
            return new ApprovalListBean(source);
        }

        @Override
        public ApprovalListBean[] newArray(int size) {
            return new ApprovalListBean[size];
        }
    };

    /**
     * One work item in a page: twelve strings, one int workState and a list of info rows.
     */
    public static class ListBean implements Parcelable {
        public String costTime;
        public String userState;
        public String userStateName;
        public int workState;
        public String workStateDesc;
        public String createdAt;
        public String workSn;
        public String workName;
        public String valueAttr;
        public String keyAttr;
        public String creator;
        public String contactName;
        public String updatedAt;
        /**
         * Refers to the nested ListBean.InfoBean below, not ApprovalInfoBean.InfoBean; the two are
         * not interchangeable in a parcel because each writes a different layout.
         */
        public List<InfoBean> info;

        public ListBean() {
        }

        /**
         * Same sequence as the Parcel constructor: workSn through costTime, with workState read as
         * an int at the ninth step, then info.
         */
        public void readFromParcel(Parcel source) {
            this.workSn = source.readString();
            this.valueAttr = source.readString();
            this.keyAttr = source.readString();
            this.creator = source.readString();
            this.contactName = source.readString();
            this.workName = source.readString();
            this.userState = source.readString();
            this.userStateName = source.readString();
            this.workState = source.readInt();
            this.workStateDesc = source.readString();
            this.createdAt = source.readString();
            this.updatedAt = source.readString();
            this.costTime = source.readString();
            this.info = source.createTypedArrayList(InfoBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // workSn leads and costTime, declared first, goes last; a reader in declaration order
            // would misassign every field.
            dest.writeString(this.workSn);
            dest.writeString(this.valueAttr);
            dest.writeString(this.keyAttr);
            dest.writeString(this.creator);
            dest.writeString(this.contactName);
            dest.writeString(this.workName);
            dest.writeString(this.userState);
            dest.writeString(this.userStateName);
            // The single int in the sequence; moving it shifts every later string read.
            dest.writeInt(this.workState);
            dest.writeString(this.workStateDesc);
            dest.writeString(this.createdAt);
            dest.writeString(this.updatedAt);
            dest.writeString(this.costTime);
            dest.writeTypedList(this.info);
        }

        protected ListBean(Parcel in) {
            this.workSn = in.readString();
            this.valueAttr = in.readString();
            this.keyAttr = in.readString();
            this.creator = in.readString();
            this.contactName = in.readString();
            this.workName = in.readString();
            this.userState = in.readString();
            this.userStateName = in.readString();
            this.workState = in.readInt();
            this.workStateDesc = in.readString();
            this.createdAt = in.readString();
            this.updatedAt = in.readString();
            this.costTime = in.readString();
            this.info = in.createTypedArrayList(InfoBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each entry.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Three strings per row, parceled as name, value, type; type is a string here, unlike the
         * int type of ApprovalInfoBean's ValueBean.
         */
        public static class InfoBean implements Parcelable {
            public String name;
            public String value;
            public String type;

            public InfoBean() {
            }

            /**
             * Refills an existing row with the same three reads as the Parcel constructor.
             */
            public void readFromParcel(Parcel source) {
                this.name = source.readString();
                this.value = source.readString();
                this.type = source.readString();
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
        }
    }
}
