/*
 * Holds the country-specific sales parameters for the international workbench, twelve string
 * values from the sales organization through to the currency. writeToParcel and the Parcel
 * constructor handle them in declaration order. Every field is a string, so a mismatch in order
 * would swap values between fields without any error.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 国际工作台所需的国家参数
 */
public class CountryParamsBean implements Parcelable {
    //销售组织
    public String sales_organization;
    //销售办事处
    public String sales_office;
    //销售小组
    public String sales_group;
    //配送条件
    public String shipping_conditions;
    //发货工厂
    public String delivering_plant;
    //销售代表
    public String sales_rep;
    //销售人员
    public String sales_employee;
    //电子合同
    public String ele_contract;
    //客户分类
    public String customer_type;
    //条款
    public String clause;
    //交易地点
    public String trade_place;
    //货币
    public String currency;

    /**
     * No defaults are set, so each field stays null until the caller fills it or a parcel is read,
     * and null strings come back as null after the round trip.
     */
    public CountryParamsBean() {
    }

    public void writeToParcel(Parcel p, int flags) {
        // This order is the contract with the reading constructor: sales_organization,
        // sales_office, sales_group, shipping_conditions, delivering_plant, sales_rep,
        // sales_employee, ele_contract, customer_type, clause, trade_place, currency.
        p.writeString(sales_organization);
        p.writeString(sales_office);
        p.writeString(sales_group);
        p.writeString(shipping_conditions);
        p.writeString(delivering_plant);
        p.writeString(sales_rep);
        p.writeString(sales_employee);
        p.writeString(ele_contract);
        p.writeString(customer_type);
        p.writeString(clause);
        p.writeString(trade_place);
        p.writeString(currency);
    }

    protected CountryParamsBean(Parcel p) {
        sales_organization = p.readString();
        sales_office = p.readString();
        sales_group = p.readString();
        shipping_conditions = p.readString();
        delivering_plant = p.readString();
        sales_rep = p.readString();
        sales_employee = p.readString();
        ele_contract = p.readString();
        customer_type = p.readString();
        clause = p.readString();
        trade_place = p.readString();
        currency = p.readString();
    }

    public int describeContents() {
        return 0;
    }

    public final static Creator<CountryParamsBean> CREATOR = new Creator<CountryParamsBean>() {
        public CountryParamsBean createFromParcel(Parcel p) {
            return new CountryParamsBean(p);
        }

        public CountryParamsBean[] newArray(int size) {
            return new CountryParamsBean[size];
        }
    };
}
