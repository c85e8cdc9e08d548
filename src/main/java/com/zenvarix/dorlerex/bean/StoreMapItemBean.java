/*
 * Carries a store map result through Android Parcels: a list of StoreBean entries plus lists of
 * country, province, city and network level entries. Each nested bean writes its fields in a fixed
 * order and reads them back in that same order, both in readFromParcel and in its Parcel
 * constructor. Each nested bean also exposes a CREATOR, so Parcel lists and Intent extras can
 * rebuild it. The outer bean writes its five lists with writeList or writeTypedList and reads them
 * back in the same sequence, so the writer and both readers must change together.
 */
package com.zenvarix.dorlerex.bean;

import app.common.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.customer.model.StoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 城市列表 二级联道道 数据
 * </pre>
 */
public class StoreMapItemBean implements Parcelable {
    /**
     * Written with writeTypedList, which stores no class names, so it can only be rebuilt through
     * StoreBean.CREATOR, as both readers do.
     */
    public List<StoreBean> list;
    public List<StoreMapBean> country;
    public List<StoreMapBean> province;
    public List<StoreMapBean> city;
    public List<NetworkLevelListBean> networkLevelList;


    /**
     * Refills an existing instance with the same steps as the Parcel constructor. The read order
     * city, country, list, networkLevelList, province matches writeToParcel, and moving any one
     * read shifts every field after it.
     */
    public void readFromParcel(Parcel source) {
        // the helper reads into the given list and hands back the list for the next field
        this.city = new ArrayList<>();
        this.country = StringUtils.readTypedList(CityBean.class, source, this.city);
        source.readList(this.country, StoreMapBean.class.getClassLoader());
        // Must pair with writeTypedList in writeToParcel; a list written as null comes back as
        // null here, not as an empty list.
        this.list = source.createTypedArrayList(StoreBean.CREATOR);
        this.networkLevelList = new ArrayList<>();
        this.province = StringUtils.readTypedList(NetworkLevelListBean.class, source, this.networkLevelList);
        source.readList(this.province, ProvinceBean.class.getClassLoader());
    }

    public StoreMapItemBean() {
    }

    /**
     * Map entry with a code, an optional count, a coordinate and a name, written and read in the
     * order code, count, location, name.
     */
    public static class StoreMapBean implements Parcelable {
        public String code;
        public Integer count;
        public LocationBean location;
        public String name;


        public void readFromParcel(Parcel source) {
            this.code = source.readString();
            // count goes through writeValue and readValue, which tag the value's type, so a null
            // Integer survives the round trip.
            this.count = (Integer) source.readValue(Integer.class.getClassLoader());
            // writeParcelable accepts a null location and readParcelable then returns null, so
            // location may be null after reading.
            this.location = source.readParcelable(LocationBean.class.getClassLoader());
            this.name = source.readString();
        }

        public StoreMapBean() {
        }

        /**
         * 0 means the bean carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeValue(this.count);
            dest.writeParcelable(this.location, flags);
            dest.writeString(this.name);
        }

        /**
         * Called by CREATOR; keep it in step with readFromParcel and writeToParcel, since all
         * three rely on the same field order.
         */
        protected StoreMapBean(Parcel in) {
            this.code = in.readString();
            this.count = (Integer) in.readValue(Integer.class.getClassLoader());
            this.location = in.readParcelable(LocationBean.class.getClassLoader());
            this.name = in.readString();
        }

        /**
         * Lets Parcel and Intent APIs rebuild StoreMapBean items and allocate arrays of them.
         */
        public static final Creator<StoreMapBean> CREATOR = new Creator<StoreMapBean>() {
            @Override
            public StoreMapBean createFromParcel(Parcel source) {
                return new StoreMapBean(source);
            }

            @Override
            public StoreMapBean[] newArray(int size) {
                return new StoreMapBean[size];
            }
        };
    }

    /**
     * Holds latitude and longitude as strings, written and read in that order; a null string
     * passes through as null.
     */
    public static class LocationBean implements Parcelable {
        public String latitude;
        public String longitude;


        public void readFromParcel(Parcel source) {
            this.latitude = source.readString();
            this.longitude = source.readString();
        }

        public LocationBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.latitude);
            dest.writeString(this.longitude);
        }

        protected LocationBean(Parcel in) {
            this.latitude = in.readString();
            this.longitude = in.readString();
        }

        public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
            @Override
            public LocationBean createFromParcel(Parcel source) {
                return new LocationBean(source);
            }

            @Override
            public LocationBean[] newArray(int size) {
                return new LocationBean[size];
            }
        };
    }

    /**
     * Same fields and parcel order as StoreMapBean; the outer bean hands CityBean.class to the
     * list helper when reading the city list.
     */
    public static class CityBean implements Parcelable {
        public String code;
        public Integer count;
        public LocationBean location;
        public String name;

        public void readFromParcel(Parcel source) {
            this.code = source.readString();
            this.count = (Integer) source.readValue(Integer.class.getClassLoader());
            this.location = source.readParcelable(LocationBean.class.getClassLoader());
            this.name = source.readString();
        }

        public CityBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeValue(this.count);
            dest.writeParcelable(this.location, flags);
            dest.writeString(this.name);
        }

        protected CityBean(Parcel in) {
            this.code = in.readString();
            this.count = (Integer) in.readValue(Integer.class.getClassLoader());
            this.location = in.readParcelable(LocationBean.class.getClassLoader());
            this.name = in.readString();
        }

        public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
            @Override
            public CityBean createFromParcel(Parcel source) {
                return new CityBean(source);
            }

            @Override
            public CityBean[] newArray(int size) {
                return new CityBean[size];
            }
        };
    }

    /**
     * Pairs an Integer code with a name, in that order; code uses writeValue, so a null code
     * survives.
     */
    public static class NetworkLevelListBean implements Parcelable {
        public Integer code;
        public String name;


        public void readFromParcel(Parcel source) {
            this.code = (Integer) source.readValue(Integer.class.getClassLoader());
            this.name = source.readString();
        }

        public NetworkLevelListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.code);
            dest.writeString(this.name);
        }

        protected NetworkLevelListBean(Parcel in) {
            this.code = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
        }

        public static final Creator<NetworkLevelListBean> CREATOR = new Creator<NetworkLevelListBean>() {
            @Override
            public NetworkLevelListBean createFromParcel(Parcel source) {
                return new NetworkLevelListBean(source);
            }

            @Override
            public NetworkLevelListBean[] newArray(int size) {
                return new NetworkLevelListBean[size];
            }
        };
    }

    /**
     * Same layout as StoreMapBean; the outer bean passes ProvinceBean's class loader when reading
     * the province list.
     */
    public static class ProvinceBean implements Parcelable {
        public String code;
        public Integer count;
        public LocationBean location;
        public String name;

        public void readFromParcel(Parcel source) {
            this.code = source.readString();
            this.count = (Integer) source.readValue(Integer.class.getClassLoader());
            this.location = source.readParcelable(LocationBean.class.getClassLoader());
            this.name = source.readString();
        }

        public ProvinceBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeValue(this.count);
            dest.writeParcelable(this.location, flags);
            dest.writeString(this.name);
        }

        protected ProvinceBean(Parcel in) {
            this.code = in.readString();
            this.count = (Integer) in.readValue(Integer.class.getClassLoader());
            this.location = in.readParcelable(LocationBean.class.getClassLoader());
            this.name = in.readString();
        }

        public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
            @Override
            public ProvinceBean createFromParcel(Parcel source) {
                return new ProvinceBean(source);
            }

            @Override
            public ProvinceBean[] newArray(int size) {
                return new ProvinceBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList writes each element with writeValue, which records the element's type. The order
     * here is the contract that readFromParcel and the Parcel constructor follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.city);
        dest.writeList(this.country);
        dest.writeTypedList(this.list);
        dest.writeList(this.networkLevelList);
        dest.writeList(this.province);
    }

    /**
     * Mirrors readFromParcel step for step; a change to one must be copied to the other and to
     * writeToParcel.
     */
    protected StoreMapItemBean(Parcel in) {
        this.city = new ArrayList<>();
        this.country = StringUtils.readTypedList(CityBean.class, in, this.city);
        in.readList(this.country, StoreMapBean.class.getClassLoader());
        this.list = in.createTypedArrayList(StoreBean.CREATOR);
        this.networkLevelList = new ArrayList<>();
        this.province = StringUtils.readTypedList(NetworkLevelListBean.class, in, this.networkLevelList);
        in.readList(this.province, ProvinceBean.class.getClassLoader());
    }

    /**
     * Entry point for Intent extras and Parcel reads of the whole bean.
     */
    public static final Creator<StoreMapItemBean> CREATOR = new Creator<StoreMapItemBean>() {
        @Override
        public StoreMapItemBean createFromParcel(Parcel source) {
            return new StoreMapItemBean(source);
        }

        @Override
        public StoreMapItemBean[] newArray(int size) {
            return new StoreMapItemBean[size];
        }
    };
}
