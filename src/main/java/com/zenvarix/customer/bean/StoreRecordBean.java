/*
 * Models a set of inbound records: a total, a list of ListBean records, and inside each record a
 * list of SkusBean lines. Each level is Parcelable and nests the next level through writeTypedList
 * and createTypedArrayList with the child's CREATOR. Writing the outer bean therefore walks the
 * whole tree, and reading rebuilds it depth-first in the same order. The fastjson @JSONField
 * annotations affect only JSON output, not parceling.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class StoreRecordBean implements Parcelable {

    /**
     * total is written as a separate value alongside list; nothing here checks it against
     * list.size().
     */
    public int total;
    public List<ListBean> list;

    public StoreRecordBean() {
    }

    /**
     * One inbound record with its header fields and its list of SKU lines.
     */
    public static class ListBean implements Parcelable {

        public String inboundNo;
        public String operator;
        public int totalNum;
        public String createdAt;
        public String updatedAt;
        public List<SkusBean> skus;

        public ListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is inboundNo, operator, createdAt, updatedAt, totalNum, skus, which is
         * not the declaration order; the constructor below must mirror this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.inboundNo);
            dest.writeString(this.operator);
            dest.writeString(this.createdAt);
            dest.writeString(this.updatedAt);
            dest.writeInt(this.totalNum);
            // Each non-null SkusBean is written by its own writeToParcel; a null skus list is
            // written as a marker and restored as null.
            dest.writeTypedList(this.skus);
        }

        protected ListBean(Parcel in) {
            this.inboundNo = in.readString();
            this.operator = in.readString();
            this.createdAt = in.readString();
            this.updatedAt = in.readString();
            this.totalNum = in.readInt();
            this.skus = in.createTypedArrayList(SkusBean.CREATOR);
        }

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
         * One SKU line of a record, with its num quantity and a serialNos string list.
         */
        public static class SkusBean implements Parcelable {

            public String skuNo;
            public String skuName;
            public String skuImg;
            public int num;
            public ArrayList<String> serialNos;
            /**
             * serialize = false keeps array_id and create_time out of fastjson output, but
             * writeToParcel below still writes both, so they survive a Parcel round trip.
             */
            @JSONField(serialize = false)
            public int array_id;
            @JSONField(serialize = false)
            public String create_time;

            public SkusBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.skuNo);
                dest.writeString(this.skuName);
                dest.writeString(this.skuImg);
                // serialNos is written before num, the reverse of the declaration order, and the
                // constructor reads them in this order.
                dest.writeStringList(this.serialNos);
                dest.writeInt(this.num);

                dest.writeInt(this.array_id);
                dest.writeString(this.create_time);
            }

            /**
             * Reads the seven values in the same sequence as writeToParcel, including the two
             * fields that are excluded from JSON.
             */
            protected SkusBean(Parcel in) {
                this.skuNo = in.readString();
                this.skuName = in.readString();
                this.skuImg = in.readString();
                this.serialNos = in.createStringArrayList();
                this.num = in.readInt();
                this.array_id = in.readInt();
                this.create_time = in.readString();
            }

            public static final Creator<SkusBean> CREATOR = new Creator<SkusBean>() {
                @Override
                public SkusBean createFromParcel(Parcel source) {
                    return new SkusBean(source);
                }

                @Override
                public SkusBean[] newArray(int size) {
                    return new SkusBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // Records are written one at a time in list order, and the constructor's
        // createTypedArrayList rebuilds them in the same order through ListBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    protected StoreRecordBean(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<StoreRecordBean> CREATOR = new Creator<StoreRecordBean>() {
        @Override
        public StoreRecordBean createFromParcel(Parcel source) {
            return new StoreRecordBean(source);
        }

        @Override
        public StoreRecordBean[] newArray(int size) {
            return new StoreRecordBean[size];
        }
    };
}
