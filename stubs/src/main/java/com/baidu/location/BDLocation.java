package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location.BDLocation): one located
 * position with its result type, address and nearby places.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private Address address;
    private String locationDescribe;
    private final List<Poi> poiList = new ArrayList<>();

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getProvince() {
        return address == null ? null : address.province;
    }

    public String getCity() {
        return address == null ? null : address.city;
    }

    public String getDistrict() {
        return address == null ? null : address.district;
    }

    public String getStreet() {
        return address == null ? null : address.street;
    }

    public String getAddrStr() {
        if (address == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{address.province, address.city, address.district, address.street}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
