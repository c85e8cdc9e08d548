/*
 * Holds a three-level region tree of countries, provinces and cities, and lets the whole tree pass
 * through an Android Parcel. Each level writes its own strings and then hands its child list to
 * writeTypedList. That call runs the child's writeToParcel in turn, so one call on the outer list
 * serializes the whole tree depth first. Reading mirrors this through the nested CREATOR objects,
 * whose createTypedArrayList rebuilds each child list before control returns to the parent. Write
 * order and read order must stay identical at every level.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CountriesTreeListBean implements Parcelable {

    /**
     * Top-level countries; may be null, in which case the parcel carries a null marker and the
     * reader also gets null rather than an empty list.
     */
    public List<CountryTreeBean> list;

    /**
     * Country node; its child list holds provinces, and each province holds cities.
     */
    public static class CountryTreeBean implements Parcelable {

        public String parent_code;
        public String area_code;
        public String area_name;
        public List<ProvinceTreeBean> child;

        public CountryTreeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings then the province list; the Parcel constructor reads them back in this
            // same sequence, so adding or reordering a field means changing both places.
            dest.writeString(this.parent_code);
            dest.writeString(this.area_code);
            dest.writeString(this.area_name);
            // For a country with 2 provinces of 3 cities each, this writes a count of 2, then for
            // each province its three strings, a count of 3 and the three cities' strings.
            dest.writeTypedList(this.child);
        }

        protected CountryTreeBean(Parcel in) {
            this.parent_code = in.readString();
            this.area_code = in.readString();
            this.area_name = in.readString();
            // Uses ProvinceTreeBean.CREATOR so every element is rebuilt as a province node; the
            // list comes back as an ArrayList, or null if the writer had a null list.
            this.child = in.createTypedArrayList(ProvinceTreeBean.CREATOR);
        }

        public static final Parcelable.Creator<CountryTreeBean> CREATOR = new Parcelable.Creator<CountryTreeBean>() {
            @Override
            public CountryTreeBean createFromParcel(Parcel source) {
                return new CountryTreeBean(source);
            }

            @Override
            public CountryTreeBean[] newArray(int size) {
                return new CountryTreeBean[size];
            }
        };
    }

    /**
     * Middle level of the tree, between country and city, with the same strings-then-children
     * layout.
     */
    public static class ProvinceTreeBean implements Parcelable {

        public String parent_code;
        public String province_code;
        public String province_name;
        public List<CityTreeBean> child;

        public ProvinceTreeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.parent_code);
            dest.writeString(this.province_code);
            dest.writeString(this.province_name);
            dest.writeTypedList(this.child);
        }

        protected ProvinceTreeBean(Parcel in) {
            this.parent_code = in.readString();
            this.province_code = in.readString();
            this.province_name = in.readString();
            this.child = in.createTypedArrayList(CityTreeBean.CREATOR);
        }

        public static final Parcelable.Creator<ProvinceTreeBean> CREATOR = new Parcelable.Creator<ProvinceTreeBean>() {
            @Override
            public ProvinceTreeBean createFromParcel(Parcel source) {
                return new ProvinceTreeBean(source);
            }

            @Override
            public ProvinceTreeBean[] newArray(int size) {
                return new ProvinceTreeBean[size];
            }
        };
    }

    /**
     * Leaf node with no child list, so its parcel form is just its three strings.
     */
    public static class CityTreeBean implements Parcelable {

        public String parent_code;
        public String city_code;
        public String city_name;

        public CityTreeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.parent_code);
            dest.writeString(this.city_code);
            dest.writeString(this.city_name);
        }

        protected CityTreeBean(Parcel in) {
            this.parent_code = in.readString();
            this.city_code = in.readString();
            this.city_name = in.readString();
        }

        public static final Parcelable.Creator<CityTreeBean> CREATOR = new Parcelable.Creator<CityTreeBean>() {
            @Override
            public CityTreeBean createFromParcel(Parcel source) {
                return new CityTreeBean(source);
            }

            @Override
            public CityTreeBean[] newArray(int size) {
                return new CityTreeBean[size];
            }
        };
    }

    public CountriesTreeListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the country list is written here; everything below it travels inside each country's
        // own writeToParcel.
        dest.writeTypedList(this.list);
    }

    protected CountriesTreeListBean(Parcel in) {
        this.list = in.createTypedArrayList(CountryTreeBean.CREATOR);
    }

    public static final Parcelable.Creator<CountriesTreeListBean> CREATOR = new Parcelable.Creator<CountriesTreeListBean>() {
        @Override
        public CountriesTreeListBean createFromParcel(Parcel source) {
            return new CountriesTreeListBean(source);
        }

        @Override
        public CountriesTreeListBean[] newArray(int size) {
            return new CountriesTreeListBean[size];
        }
    };
}
