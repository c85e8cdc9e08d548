package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's TrainInfo (com.baidu.mapapi.search.core.TrainInfo): the fare and booking of one train in a transit route.
 */
public class TrainInfo {
    private double price;
    private String booking;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }
}
