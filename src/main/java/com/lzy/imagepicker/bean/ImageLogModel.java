/*
 * Carries timing data for an image-loading run between components as a Parcelable. It holds start,
 * load and finish time strings, a thread count, and a list of per-index timing entries. The
 * entries use the same Parcelable pattern in the nested ImageLoadTime. Writing and both read paths
 * must visit the fields in the same order, because a Parcel stores values by position, not by
 * name.
 */
package com.lzy.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImageLogModel implements Parcelable {
    public String startTime;
    public String startLoadImageTime;
    public List<ImageLoadTime> indexList;
    public String endLoadImageTime;
    public String finishTime;
    public int threadCount;

    /**
     * One timed slice of the load, with its start, range and end strings, written as three strings
     * in field order.
     */
    public static class ImageLoadTime implements Parcelable {
        public String indexStartTime;
        public String indexRange;
        public String indexEndTime;

        @Override
        public int describeContents() {
            // Zero means neither class places file descriptors in the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.indexStartTime);
            dest.writeString(this.indexRange);
            dest.writeString(this.indexEndTime);
        }

        /**
         * Refills an existing instance and must mirror writeToParcel's order; swapping two reads
         * would silently exchange the strings.
         */
        public void readFromParcel(Parcel source) {
            this.indexStartTime = source.readString();
            this.indexRange = source.readString();
            this.indexEndTime = source.readString();
        }

        public ImageLoadTime() {
        }

        /**
         * Reached through CREATOR when the framework rebuilds an entry from a parcel.
         */
        protected ImageLoadTime(Parcel in) {
            this.indexStartTime = in.readString();
            this.indexRange = in.readString();
            this.indexEndTime = in.readString();
        }

        /**
         * The static CREATOR field is what the Parcelable machinery and createTypedArrayList look
         * up to rebuild entries.
         */
        public static final Creator<ImageLoadTime> CREATOR = new Creator<ImageLoadTime>() {
            @Override
            public ImageLoadTime createFromParcel(Parcel source) {
                return new ImageLoadTime(source);
            }

            @Override
            public ImageLoadTime[] newArray(int size) {
                return new ImageLoadTime[size];
            }
        };
    }

    public ImageLogModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.startLoadImageTime);
        // writeTypedList stores a count, then each element's own fields, with no class name. The
        // reader must therefore name ImageLoadTime.CREATOR, and a null list is written as a marker
        // that reads back as null.
        dest.writeTypedList(this.indexList);
        dest.writeString(this.endLoadImageTime);
        dest.writeString(this.finishTime);
        dest.writeInt(this.threadCount);
    }

    public void readFromParcel(Parcel source) {
        this.startTime = source.readString();
        this.startLoadImageTime = source.readString();
        // Must sit between the two load-time strings to match the write order.
        this.indexList = source.createTypedArrayList(ImageLoadTime.CREATOR);
        this.endLoadImageTime = source.readString();
        this.finishTime = source.readString();
        this.threadCount = source.readInt();
    }

    /**
     * Same order as readFromParcel; a field added to one of the three methods has to be added to
     * all of them.
     */
    protected ImageLogModel(Parcel in) {
        this.startTime = in.readString();
        this.startLoadImageTime = in.readString();
        this.indexList = in.createTypedArrayList(ImageLoadTime.CREATOR);
        this.endLoadImageTime = in.readString();
        this.finishTime = in.readString();
        this.threadCount = in.readInt();
    }

    public static final Creator<ImageLogModel> CREATOR = new Creator<ImageLogModel>() {
        @Override
        public ImageLogModel createFromParcel(Parcel source) {
            return new ImageLogModel(source);
        }

        @Override
        public ImageLogModel[] newArray(int size) {
            return new ImageLogModel[size];
        }
    };
}
