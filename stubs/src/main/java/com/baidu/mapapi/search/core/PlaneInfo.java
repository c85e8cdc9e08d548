package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's PlaneInfo (com.baidu.mapapi.search.core.PlaneInfo): the fare and booking of one flight in a transit route.
 */
public class PlaneInfo {
    private double price;
    private double discount;
    private String airlines;
    private String booking;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getAirlines() {
        return airlines;
    }

    public void setAirlines(String airlines) {
        this.airlines = airlines;
    }

    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }
}
