/*
 * Holds one training to-do item: its date, title, shop and address details, numeric type and
 * status codes, and a list of PromotionBean meeting entries, as in the sample shown in the field
 * comment. Each setter returns this, so calls can be chained. writeToParcel writes the six
 * strings, the two ints and the typed list in field order, and the parcel constructor reads them
 * back in exactly that order. Adding or reordering a field therefore means changing both methods
 * together.
 */
package com.zenvarix.app.workreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainingDetailBean implements Parcelable {


    /**
     * todoTime : 2019-06-26
     * todoTitle : 家电课标题
     * shopName : 门店名称
     * mobile :
     * address :
     * furnishAddress :
     * todoType : 4
     * todoStatus : 0
     * meetingList : [{"showType":1,"title":"晚间的课","duration":"1小时","content":"具体培训内容","people":""}]
     */

    String todoTime;
    String todoTitle;
    String shopName;
    String mobile;
    String address;
    String furnishAddress;
    int todoType;
    int todoStatus;
    /**
     * Written with writeTypedList and rebuilt through PromotionBean.CREATOR, so every element must
     * be a PromotionBean whose own parcel methods agree. A null list is written as a -1 count and
     * read back as null.
     */
    List<PromotionBean> meetingList;

    public TrainingDetailBean() {
    }

    public String getTodoTime() {
        return todoTime;
    }

    public TrainingDetailBean setTodoTime(String todoTime) {
        this.todoTime = todoTime;
        return this;
    }

    public String getTodoTitle() {
        return todoTitle;
    }

    public TrainingDetailBean setTodoTitle(String todoTitle) {
        this.todoTitle = todoTitle;
        return this;
    }

    public String getShopName() {
        return shopName;
    }

    public TrainingDetailBean setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public TrainingDetailBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public TrainingDetailBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getFurnishAddress() {
        return furnishAddress;
    }

    public TrainingDetailBean setFurnishAddress(String furnishAddress) {
        this.furnishAddress = furnishAddress;
        return this;
    }

    public int getTodoType() {
        return todoType;
    }

    public TrainingDetailBean setTodoType(int todoType) {
        this.todoType = todoType;
        return this;
    }

    public int getTodoStatus() {
        return todoStatus;
    }

    public TrainingDetailBean setTodoStatus(int todoStatus) {
        this.todoStatus = todoStatus;
        return this;
    }

    public List<PromotionBean> getMeetingList() {
        return meetingList;
    }

    public TrainingDetailBean setMeetingList(List<PromotionBean> meetingList) {
        this.meetingList = meetingList;
        return this;
    }




    protected TrainingDetailBean(Parcel in) {
        this.todoTime = in.readString();
        this.todoTitle = in.readString();
        this.shopName = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.furnishAddress = in.readString();
        this.todoType = in.readInt();
        this.todoStatus = in.readInt();
        this.meetingList = in.createTypedArrayList(PromotionBean.CREATOR);
    }

    public static final Creator<TrainingDetailBean> CREATOR = new Creator<TrainingDetailBean>() {
        @Override
        public TrainingDetailBean createFromParcel(Parcel source) {
            return new TrainingDetailBean(source);
        }

        @Override
        public TrainingDetailBean[] newArray(int size) {
            return new TrainingDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.todoTime);
        dest.writeString(this.todoTitle);
        dest.writeString(this.shopName);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.furnishAddress);
        dest.writeInt(this.todoType);
        dest.writeInt(this.todoStatus);
        dest.writeTypedList(this.meetingList);
    }
}
