/*
 * Parcelable node of a sales-organization tree holding a code, a name and child nodes; children
 * are parceled through the typed-list calls, so every nested level goes through the same CREATOR.
 */
package com.zenvarix.common.saleorg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleOrgBean implements Parcelable {
  public String code;//组织代码
  public String name;//组织名称
  public List<SaleOrgBean> children;//下级组织


    public SaleOrgBean() {
    }

    protected SaleOrgBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        // Must read in the same order writeToParcel writes; a null children list written by
        // writeTypedList comes back here as null rather than empty.
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<SaleOrgBean> CREATOR = new Creator<SaleOrgBean>() {
        @Override
        public SaleOrgBean createFromParcel(Parcel in) {
            return new SaleOrgBean(in);
        }

        @Override
        public SaleOrgBean[] newArray(int size) {
            return new SaleOrgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeTypedList(children);
    }
}
