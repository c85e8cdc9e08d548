/*
 * Holds one table cell as three strings, an id, display content and a filter keyword, and carries
 * it across Parcels. The Parcel constructor, readFromParcel and writeToParcel all use the order
 * id, content, keyword, so they must change together or values land in the wrong fields.
 */
package com.zenvarix.app.workreport.view.tableview.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Cell implements Parcelable {
    private String id;
    private String content;
    private String filterableKeyword;

    public Cell() {
    }

    /**
     * Returns the same string as getContentString, typed as Object.
     */
    public Object getContent() {
        return getContentString();
    }

    public void readFromParcel(Parcel parcel) {
        id = parcel.readString();
        content = parcel.readString();
        filterableKeyword = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(content);
        parcel.writeString(filterableKeyword);
    }

    /**
     * The keyword starts as String.valueOf(content), so null content gives the text "null" rather
     * than null. setContent later does not update the keyword.
     */
    public Cell(String str, String str2) {
        id = str;
        content = str2;
        filterableKeyword = String.valueOf(str2);
    }

    public String getContentString(){
        return content;
    }

    protected Cell(Parcel in) {
        id = in.readString();
        content = in.readString();
        filterableKeyword = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero marks that no file descriptors are written.
        return 0;
    }

    /**
     * Rebuilds a Cell through the protected Parcel constructor. Subclasses declare their own
     * CREATOR so they come back as their own type.
     */
    public static final Parcelable.Creator<Cell> CREATOR = new Parcelable.Creator<Cell>() {
        @Override
        public Cell createFromParcel(Parcel parcel) {
            return new Cell(parcel);
        }

        @Override
        public Cell[] newArray(int i) {
            return new Cell[i];
        }
    };

    public String getFilterableKeyword() {
        return filterableKeyword;
    }

    public String getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFilterableKeyword(String filterableKeyword) {
        this.filterableKeyword = filterableKeyword;
    }

    public void setId(String id) {
        this.id = id;
    }
}
