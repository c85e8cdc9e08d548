/*
 * Holds a mark code and an int checked flag, offers two predicates that match the code against
 * constants, and parcels code then checked.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 字段额外标示（多选，跟进记录类型，微信群标签）
 */
public class TemplateMark implements Parcelable{

    /**
     * 意向客户 100001
     * 待跟进客户 100002
     * 意向传递 100003
     */
    public static final String REACH_INTENT_STR = "100003";
    public static final String CUSTOMER_SEL_STR = "100001";

    public String code;
    /**
     * Stored as an int and parceled with writeInt; nothing in this class limits it to particular
     * values.
     */
    public int checked;

    /**
     * False for a null code; otherwise true only when code equals REACH_INTENT_STR exactly, and
     * the sibling predicate works the same way for CUSTOMER_SEL_STR.
     */
    public boolean isReachIntent(){
        return code!=null && code.equals(REACH_INTENT_STR);
    }

    public boolean isCustomerSelLay(){
        return code!=null && code.equals(CUSTOMER_SEL_STR);
    }

    public TemplateMark(Parcel in) {
        code = in.readString();
        checked = in.readInt();
    }

    public TemplateMark() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeInt(checked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateMark> CREATOR = new Creator<TemplateMark>() {
        @Override
        public TemplateMark createFromParcel(Parcel in) {
            return new TemplateMark(in);
        }

        @Override
        public TemplateMark[] newArray(int size) {
            return new TemplateMark[size];
        }
    };
}
