/*
 * Holds the settings of one template option, which are four strings and four int fields, and moves
 * them through a Parcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionTemplateItem implements Parcelable {

    public String title;
    public int is_check;
    public String name;
    public String hint;
    public String postfix;
    public int type;
    public int is_require;
    public int wordsize;


    /**
     * Reads eight values in the exact order writeToParcel writes them, with strings and ints
     * interleaved. A mismatch would shift every later field.
     */
    protected OptionTemplateItem(Parcel in) {
        title = in.readString();
        is_check = in.readInt();
        name = in.readString();
        hint = in.readString();
        postfix = in.readString();
        type = in.readInt();
        is_require = in.readInt();
        wordsize = in.readInt();
    }

    public static final Creator<OptionTemplateItem> CREATOR = new Creator<OptionTemplateItem>() {
        @Override
        public OptionTemplateItem createFromParcel(Parcel in) {
            return new OptionTemplateItem(in);
        }

        @Override
        public OptionTemplateItem[] newArray(int size) {
            return new OptionTemplateItem[size];
        }
    };

    /**
     * Applies the same read sequence as the Parcel constructor to an existing instance.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.is_check = source.readInt();
        this.name = source.readString();
        this.hint = source.readString();
        this.postfix = source.readString();
        this.type = source.readInt();
        this.is_require = source.readInt();
        this.wordsize = source.readInt();
    }

    public OptionTemplateItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // is_check and is_require are written as plain ints, so any value, not only 0 or 1,
        // round-trips unchanged.
        dest.writeString(this.title);
        dest.writeInt(this.is_check);
        dest.writeString(this.name);
        dest.writeString(this.hint);
        dest.writeString(this.postfix);
        dest.writeInt(this.type);
        dest.writeInt(this.is_require);
        dest.writeInt(this.wordsize);
    }
}
