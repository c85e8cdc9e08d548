/*
 * Holds a follow-up summary made of a prompt text, a title time, and three blocks of target,
 * actual and schedule strings (daily, half-monthly and monthly). It also holds a per-partner list
 * of those same three values plus partner identifiers. Each nested class parcels its own strings.
 * The outer class writes two strings, then the three blocks as Parcelables, then the partner list.
 * Every field starts non-null on a new instance, but reading from a Parcel can replace a field
 * with null.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderFollowUpInfo implements Parcelable {
    /**
     * Defaults are empty strings and empty objects, so a freshly built instance needs no null
     * checks. The Parcel constructor overwrites these values after the initializers run.
     */
    public String promptContent = "";
    public String titleTime = "";
    public DayInfo dayInfo = new DayInfo();
    public MonthInfo halfMonthInfo = new MonthInfo();
    public MonthInfo monthInfo = new MonthInfo();
    public ArrayList<PartnerInfo> partnerInfo = new ArrayList<>();


    /**
     * Daily block. Its three strings are parceled in the order target, actual, schedule.
     */
    public static class DayInfo implements Parcelable {
        public String target = "";
        public String actual = "";
        public String schedule = "";

        public void readFromParcel(Parcel source) {
            this.target = source.readString();
            this.actual = source.readString();
            this.schedule = source.readString();
        }

        public DayInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.target);
            dest.writeString(this.actual);
            dest.writeString(this.schedule);
        }

        protected DayInfo(Parcel in) {
            this.target = in.readString();
            this.actual = in.readString();
            this.schedule = in.readString();
        }

        public static final Creator<DayInfo> CREATOR = new Creator<DayInfo>() {
            @Override
            public DayInfo createFromParcel(Parcel source) {
                return new DayInfo(source);
            }

            @Override
            public DayInfo[] newArray(int size) {
                return new DayInfo[size];
            }
        };
    }

    /**
     * Uses the same three-string layout as DayInfo, and serves for both the half-month block and
     * the month block.
     */
    public static class MonthInfo implements Parcelable {
        public String target = "";
        public String actual = "";
        public String schedule = "";

        public void readFromParcel(Parcel source) {
            this.target = source.readString();
            this.actual = source.readString();
            this.schedule = source.readString();
        }

        public MonthInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.target);
            dest.writeString(this.actual);
            dest.writeString(this.schedule);
        }

        protected MonthInfo(Parcel in) {
            this.target = in.readString();
            this.actual = in.readString();
            this.schedule = in.readString();
        }

        public static final Creator<MonthInfo> CREATOR = new Creator<MonthInfo>() {
            @Override
            public MonthInfo createFromParcel(Parcel source) {
                return new MonthInfo(source);
            }

            @Override
            public MonthInfo[] newArray(int size) {
                return new MonthInfo[size];
            }
        };
    }

    /**
     * One partner's row has six strings, parceled in this order: code, name, customer number,
     * target, actual, schedule.
     */
    public static class PartnerInfo implements Parcelable {
        public String partnerCode = "";
        public String partnerName = "";
        public String customerNo = "";
        public String target = "";
        public String actual = "";
        public String schedule = "";

        public void readFromParcel(Parcel source) {
            this.partnerCode = source.readString();
            this.partnerName = source.readString();
            this.customerNo = source.readString();
            this.target = source.readString();
            this.actual = source.readString();
            this.schedule = source.readString();
        }

        public PartnerInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.partnerCode);
            dest.writeString(this.partnerName);
            dest.writeString(this.customerNo);
            dest.writeString(this.target);
            dest.writeString(this.actual);
            dest.writeString(this.schedule);
        }

        protected PartnerInfo(Parcel in) {
            this.partnerCode = in.readString();
            this.partnerName = in.readString();
            this.customerNo = in.readString();
            this.target = in.readString();
            this.actual = in.readString();
            this.schedule = in.readString();
        }

        public static final Creator<PartnerInfo> CREATOR = new Creator<PartnerInfo>() {
            @Override
            public PartnerInfo createFromParcel(Parcel source) {
                return new PartnerInfo(source);
            }

            @Override
            public PartnerInfo[] newArray(int size) {
                return new PartnerInfo[size];
            }
        };
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. Any field that was
     * written as null comes back null and replaces its default.
     */
    public void readFromParcel(Parcel source) {
        this.promptContent = source.readString();
        this.titleTime = source.readString();
        // readParcelable finds the Creator from the class name that writeParcelable stored, so the
        // class loader passed here must be able to load the nested class.
        this.dayInfo = source.readParcelable(DayInfo.class.getClassLoader());
        this.halfMonthInfo = source.readParcelable(MonthInfo.class.getClassLoader());
        this.monthInfo = source.readParcelable(MonthInfo.class.getClassLoader());
        this.partnerInfo = source.createTypedArrayList(PartnerInfo.CREATOR);
    }

    public OrderFollowUpInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promptContent);
        dest.writeString(this.titleTime);
        // writeParcelable stores the object's class name and then its fields, which readParcelable
        // needs on the reading side. A null block is recorded as null.
        dest.writeParcelable(this.dayInfo, flags);
        dest.writeParcelable(this.halfMonthInfo, flags);
        dest.writeParcelable(this.monthInfo, flags);
        // The typed list stores no class name per item, so the reader must supply
        // PartnerInfo.CREATOR. Inside this class, PartnerInfo resolves to the nested
        // OrderFollowUpInfo.PartnerInfo, not to the top-level PartnerInfo class.
        dest.writeTypedList(this.partnerInfo);
    }

    /**
     * Reads in the order writeToParcel writes: two strings, three Parcelables, then the partner
     * list.
     */
    protected OrderFollowUpInfo(Parcel in) {
        this.promptContent = in.readString();
        this.titleTime = in.readString();
        this.dayInfo = in.readParcelable(DayInfo.class.getClassLoader());
        this.halfMonthInfo = in.readParcelable(MonthInfo.class.getClassLoader());
        this.monthInfo = in.readParcelable(MonthInfo.class.getClassLoader());
        this.partnerInfo = in.createTypedArrayList(PartnerInfo.CREATOR);
    }

    public static final Creator<OrderFollowUpInfo> CREATOR = new Creator<OrderFollowUpInfo>() {
        @Override
        public OrderFollowUpInfo createFromParcel(Parcel source) {
            return new OrderFollowUpInfo(source);
        }

        @Override
        public OrderFollowUpInfo[] newArray(int size) {
            return new OrderFollowUpInfo[size];
        }
    };
}
