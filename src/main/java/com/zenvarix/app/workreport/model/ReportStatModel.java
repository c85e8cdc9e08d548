/*
 * Holds statistics for one entry, made of a type, a name, a real_name and several nullable Integer
 * counts, together with a list of child entries of the same class, which forms a tree. Parceling
 * is recursive: writeToParcel writes the child list first, each child through its own
 * writeToParcel. Reading uses ReportStatModel.CREATOR to rebuild the children before the parent's
 * own fields.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportStatModel implements Parcelable {


    public static final int PERSONAL_TYPE = 1;
    public static final int DEPARTMENT_TYPE = 2;

    /**
     * The counts and type are all boxed Integers, so each may be null; writeValue and readValue
     * keep that null through the Parcel.
     */
    public Integer type;
    public String name;
    public String real_name;
    public Integer people_count;
    public Integer run_shop_count;
    public Integer visit_count;
    public Integer report_count;
    public List<ReportStatModel> list;

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // Children are read first because writeToParcel writes them first. In a two-level tree,
        // for example, the parent's counts are read only after every child, and every grandchild
        // inside it, has been fully read.
        this.list = source.createTypedArrayList(ReportStatModel.CREATOR);
        this.people_count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.run_shop_count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.visit_count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.report_count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.type = (Integer) source.readValue(Integer.class.getClassLoader());
        this.name = source.readString();
        this.real_name = source.readString();
    }

    public ReportStatModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeValue(this.people_count);
        dest.writeValue(this.run_shop_count);
        dest.writeValue(this.visit_count);
        dest.writeValue(this.report_count);
        dest.writeValue(this.type);
        dest.writeString(this.name);
        dest.writeString(this.real_name);
    }

    protected ReportStatModel(Parcel in) {
        this.list = in.createTypedArrayList(ReportStatModel.CREATOR);
        this.people_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.run_shop_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.visit_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.report_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.real_name = in.readString();
    }

    public static final Parcelable.Creator<ReportStatModel> CREATOR = new Parcelable.Creator<ReportStatModel>() {
        @Override
        public ReportStatModel createFromParcel(Parcel source) {
            return new ReportStatModel(source);
        }

        @Override
        public ReportStatModel[] newArray(int size) {
            return new ReportStatModel[size];
        }
    };
}
