package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Address (com.baidu.location.Address): the parts of a
 * location's postal address.
 */
public class Address {
    public final String province;
    public final String city;
    public final String district;
    public final String street;

    public Address(String province, String city, String district, String street) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }
}
