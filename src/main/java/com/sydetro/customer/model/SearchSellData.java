/*
 * Carries a list of SearchSellItem entries, each an admin name and a real name, together with an
 * integer total, through a Parcel. Every reader and writer uses the same order: the list through
 * writeList/readList with the nested class's loader, then the total. SearchSellItem treats items
 * whose adminName differs only in case as equal and hashes them alike, so a hash-based collection
 * holds one item per adminName regardless of case.
 */
package com.sydetro.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchSellData implements Parcelable {

    /**
     * The default constructor does not create the list, so it stays null until it is assigned or
     * read from a Parcel.
     */
    public ArrayList<SearchSellItem> list;
    public int total;

    public SearchSellData() {

    }

    public void readFromParcel(Parcel parcel) {
        list = new ArrayList<>();
        parcel.readList(list, SearchSellItem.class.getClassLoader());
        // The total is read after the list because writeToParcel writes it after the list.
        total = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
        dest.writeInt(total);
    }

    protected SearchSellData(Parcel in) {
        list = new ArrayList<>();
        in.readList(list, SearchSellItem.class.getClassLoader());
        total = in.readInt();
    }

    public static final Creator<SearchSellData> CREATOR = new Creator<SearchSellData>() {
        @Override
        public SearchSellData createFromParcel(Parcel in) {
            return new SearchSellData(in);
        }

        @Override
        public SearchSellData[] newArray(int size) {
            return new SearchSellData[size];
        }
    };

    public static class SearchSellItem implements Parcelable {

        public String adminName;
        public String realName;

        public SearchSellItem() {

        }

        /**
         * adminName is compared ignoring case, so it must be non-null on this object when the
         * other side is a SearchSellItem. Any other kind of object falls through to Object.equals
         * and is never equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof SearchSellItem) {
                SearchSellItem item = (SearchSellItem) obj;
                return adminName.equalsIgnoreCase(item.adminName);
            }
            return super.equals(obj);
        }

        /**
         * Computes a String.hashCode-style hash over case-folded characters, so names equal under
         * equalsIgnoreCase get the same hash. For example, "Ab" and "aB" both fold to 'a','b',
         * giving 31*97+98 = 3105. A null adminName hashes to 0.
         */
        @Override
        public int hashCode() {
            if (adminName == null) {
                return 0;
            }
            int h = 0;
            for (int i = 0; i < adminName.length(); i++) {
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(adminName.charAt(i)));
            }
            return h;
        }

        public void readFromParcel(Parcel parcel) {
            adminName = parcel.readString();
            realName = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adminName);
            dest.writeString(realName);
        }

        protected SearchSellItem(Parcel in) {
            adminName = in.readString();
            realName = in.readString();
        }

        public static final Creator<SearchSellItem> CREATOR = new Creator<SearchSellItem>() {
            @Override
            public SearchSellItem createFromParcel(Parcel in) {
                return new SearchSellItem(in);
            }

            @Override
            public SearchSellItem[] newArray(int size) {
                return new SearchSellItem[size];
            }
        };
    }

}
