/*
 * Holds one person's username and nickname, passes them between Android components as a Parcel,
 * and gives the nickname as the key an indexable list sorts and groups by. The parcel carries the
 * two strings in a fixed order, and writeToParcel and the Parcel constructor must keep that order
 * in step.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

public class ChargeManEntity implements Parcelable, IndexableEntity {
    public String username;
    public String nickname;
    /**
     * This field is not written to the parcel. The field initializer also runs in the Parcel
     * constructor, so every unparceled copy starts with true whatever the sender held.
     */
    public boolean isAvailable = true;

    public ChargeManEntity() {
    }

    public static final Creator<ChargeManEntity> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new ChargeManEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new ChargeManEntity[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // indexable.IndexableEntity
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.username);
        parcel.writeString(this.nickname);
    }

    protected ChargeManEntity(Parcel parcel) {
        this.username = parcel.readString();
        this.nickname = parcel.readString();
    }

    @Override // indexable.IndexableEntity
    public String getFieldIndexBy() {
        return this.nickname;
    }

    @Override // indexable.IndexableEntity
    public void setFieldIndexBy(String nickname) {
        this.nickname = nickname;
    }
}
