/*
 * Leaf of the detail tree, holding a title, a value, two optional string arrays and a type code.
 * Before each array it writes its own length marker so the reader can tell null from present and
 * size the target array before filling it.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailThirdLevelItem implements Parcelable {
    public String title="";
    /**
     * list and big_list start null and stay null unless a non-negative length is read from the
     * parcel.
     */
    public String[] list=null;
    public String[] big_list=null;
    public String value="";
    public int type=0;//0文本 1给文案 2给图片

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.value);
        // A null array writes -1 and nothing more; otherwise the length goes first and
        // writeStringArray then adds its own length and the elements, so {"a","b"} becomes 2, 2,
        // "a", "b".
        if (list == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(list.length);
            dest.writeStringArray(list);
        }
        if (big_list == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(big_list.length);
            dest.writeStringArray(big_list);
        }
        dest.writeInt(this.type);
    }

    public DetailThirdLevelItem() {
    }

    public DetailThirdLevelItem(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
        int listSize = in.readInt();
        if (listSize >= 0) {
            // readStringArray fills a preallocated array and needs its length to match the stored
            // one, which is why the size is read first.
            list = new String[listSize];
            in.readStringArray(list);
        }
        int bigListSize = in.readInt();
        if (bigListSize >= 0) {
            big_list = new String[bigListSize];
            in.readStringArray(big_list);
        }        this.type = in.readInt();
    }

    public static final Parcelable.Creator<DetailThirdLevelItem> CREATOR = new Parcelable.Creator<DetailThirdLevelItem>() {
        @Override
        public DetailThirdLevelItem createFromParcel(Parcel source) {
            return new DetailThirdLevelItem(source);
        }

        @Override
        public DetailThirdLevelItem[] newArray(int size) {
            return new DetailThirdLevelItem[size];
        }
    };
}
