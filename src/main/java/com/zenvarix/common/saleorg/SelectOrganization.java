/*
 * Parcelable holder for a chosen organization path at three levels (main, department and group),
 * each kept as a name and code pair, with toString joining the three names.
 */
package com.zenvarix.common.saleorg;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectOrganization implements Parcelable {
    public String mainName;
    public String mainCode;
    public String departmentName;
    public String departmentCode;
    public String groupName;
    public String groupCode;

    public SelectOrganization() {
    }

    /**
     * The six strings are read in exactly the order writeToParcel writes them; reordering either
     * side shifts values into the wrong fields.
     */
    protected SelectOrganization(Parcel in) {
        mainName = in.readString();
        mainCode = in.readString();
        departmentName = in.readString();
        departmentCode = in.readString();
        groupName = in.readString();
        groupCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mainName);
        dest.writeString(mainCode);
        dest.writeString(departmentName);
        dest.writeString(departmentCode);
        dest.writeString(groupName);
        dest.writeString(groupCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectOrganization> CREATOR = new Creator<SelectOrganization>() {
        @Override
        public SelectOrganization createFromParcel(Parcel in) {
            return new SelectOrganization(in);
        }

        @Override
        public SelectOrganization[] newArray(int size) {
            return new SelectOrganization[size];
        }
    };

    @Override
    public String toString() {
        // Example: main "A", department "B", group "C" gives "A/B/C"; a null name prints as "null"
        // through string concatenation.
        return mainName + "/" + departmentName + "/" + groupName;
    }
}
