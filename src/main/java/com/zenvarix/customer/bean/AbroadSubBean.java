/*
 * Holds one sub-partner row (id, code, name and creation time) so it can pass between Android
 * components in a Parcel and appear in an indexed, grouped list. The index text that list sorts
 * and groups by is partner_name, so this one field serves as both display name and index key.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

public class AbroadSubBean implements Parcelable, IndexableEntity {
    public int id;
    public String partner_code;
    public String partner_name;
    public String created_at;

    public AbroadSubBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.partner_code);
        dest.writeString(this.partner_name);
        dest.writeString(this.created_at);
    }

    /**
     * Reads in the same order and types that writeToParcel writes: the int id first, then three
     * strings. Reordering either side would shift every later field.
     */
    protected AbroadSubBean(Parcel in) {
        this.id = in.readInt();
        this.partner_code = in.readString();
        this.partner_name = in.readString();
        this.created_at = in.readString();
    }

    public static final Creator<AbroadSubBean> CREATOR = new Creator<AbroadSubBean>() {
        @Override
        public AbroadSubBean createFromParcel(Parcel source) {
            return new AbroadSubBean(source);
        }

        @Override
        public AbroadSubBean[] newArray(int size) {
            return new AbroadSubBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getFieldIndexBy() {
        return partner_name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.partner_name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }

}
