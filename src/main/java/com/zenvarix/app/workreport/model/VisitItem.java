/*
 * Models one visit record: header strings, a read flag, a list of VisitItemContent rows, sign-in
 * and sign-out details, and a map of picked images keyed by string. Every field is written to a
 * parcel in one sequence and read back both by readFromParcel, which refills an existing instance,
 * and by the Parcel constructor that CREATOR uses. Those three methods must keep the same order,
 * so a new field needs a matching call at the same place in each.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;

public class VisitItem implements Parcelable {

    public String id;
    /**
     * These initial values hold only for the no-arg constructor; unparceling overwrites them, so a
     * title written as null comes back null, not empty.
     */
    public String title = "";
    public String[] img = null;
    public String time = "";
    public String address = "";
    public int is_read = 0;//0 未读 ，1已读

    public ArrayList<VisitItemContent> content;

    public String beg_time;
    public String end_time;
    public String user_name;
    public String avatar;
    public String create_time;
    public String draft;  //草稿标识 1=草稿 0=正常


    public String timeStamp;

    /**
     * Parceled with Java serialization instead of Parcelable, so every list and ImageItem
     * reachable from the map has to be serializable for writeToParcel to succeed.
     */
    public HashMap<String,ArrayList<ImageItem>> visitImageItems;

    public String signInTime;
    public String signOutTime;
    public String signInAddress;
    public String signOutAddress;

    public String tempName;

    public VisitItem() {

    }


    public void readFromParcel(Parcel in) {
        id = in.readString();
        title = in.readString();
        img = in.createStringArray();
        time = in.readString();
        address = in.readString();
        is_read = in.readInt();
        content = in.createTypedArrayList(VisitItemContent.CREATOR);

        beg_time = in.readString();
        end_time = in.readString();
        user_name = in.readString();
        avatar = in.readString();
        create_time = in.readString();
        draft = in.readString();
        timeStamp = in.readString();
        // readSerializable returns a plain object, which is cast here to a raw HashMap with no
        // check of the key or element types.
        visitImageItems = (HashMap)in.readSerializable();
        signInTime = in.readString();
        signOutTime = in.readString();
        signInAddress = in.readString();
        signOutAddress = in.readString();
        tempName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        //写入数据
        out.writeString(id);
        out.writeString(title);
        out.writeStringArray(img);
        out.writeString(time);
        out.writeString(address);
        out.writeInt(is_read);
        // Rows go through VisitItemContent.writeToParcel, and both readers rebuild them with
        // VisitItemContent.CREATOR.
        out.writeTypedList(content);

        out.writeString(beg_time);
        out.writeString(end_time);
        out.writeString(user_name);
        out.writeString(avatar);
        out.writeString(create_time);
        out.writeString(draft);
        out.writeString(timeStamp);
        // Written between timeStamp and signInTime; the serialized map's length varies, so a
        // reader that is out of step here misreads every later string.
        out.writeSerializable(visitImageItems);
        out.writeString(signInTime);
        out.writeString(signOutTime);
        out.writeString(signInAddress);
        out.writeString(signOutAddress);
        out.writeString(tempName);
    }

    protected VisitItem(Parcel in) {

        //顺序必须和上面读取的顺序一致
        id = in.readString();
        title = in.readString();
        img = in.createStringArray();
        time = in.readString();
        address = in.readString();
        is_read = in.readInt();
        content = in.createTypedArrayList(VisitItemContent.CREATOR);
        beg_time = in.readString();
        end_time = in.readString();
        user_name = in.readString();
        avatar = in.readString();
        create_time = in.readString();
        draft = in.readString();
        timeStamp = in.readString();
        visitImageItems = (HashMap)in.readSerializable();
        signInTime = in.readString();
        signOutTime = in.readString();
        signInAddress = in.readString();
        signOutAddress = in.readString();
        tempName = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisitItem> CREATOR = new Creator<VisitItem>() {
        @Override
        public VisitItem createFromParcel(Parcel in) {
            return new VisitItem(in);
        }

        @Override
        public VisitItem[] newArray(int size) {
            return new VisitItem[size];
        }
    };
}
