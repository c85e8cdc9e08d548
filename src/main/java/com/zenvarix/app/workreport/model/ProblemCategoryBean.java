/*
 * Holds a two-level tree of problem categories. Each top entry has a name and its sub-categories,
 * and each sub-category has a number, a name and a list of principal people. Every level writes
 * its own list with writeTypedList, so parceling the root walks ListBean, then SubBean, then
 * Principal. Reading rebuilds the tree through each nested CREATOR. Each write method and its
 * matching protected Parcel constructor must keep the same field order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProblemCategoryBean implements Parcelable {


    /**
     * Declared as a List, but filled with an ArrayList when read from a Parcel; a null list stays
     * null through a round trip.
     */
    public List<ListBean> list;




    /**
     * A top-level category, written as its name first and then its sub-category list.
     */
    public static class ListBean implements Parcelable {

        public String categoryName;
        public List<SubBean> subList;

        public ListBean() {
        }


        /**
         * A sub-category carrying its category number, its name and the people listed as principal
         * for it.
         */
        public static class SubBean implements Parcelable {

            public String problemCategoryNo;
            public String categoryName;
            /**
             * May hold several people; it is written after the two strings and rebuilt with the
             * Principal CREATOR.
             */
            public List<Principal> principal;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.problemCategoryNo);
                dest.writeString(this.categoryName);
                // The principal list must be written last, because the constructor reads it after
                // both strings.
                dest.writeTypedList(this.principal);
            }

            public SubBean() {
            }

            protected SubBean(Parcel in) {
                this.problemCategoryNo = in.readString();
                this.categoryName = in.readString();
                this.principal = in.createTypedArrayList(Principal.CREATOR);
            }

            public static final Parcelable.Creator<SubBean> CREATOR = new Parcelable.Creator<SubBean>() {
                @Override
                public SubBean createFromParcel(Parcel source) {
                    return new SubBean(source);
                }

                @Override
                public SubBean[] newArray(int size) {
                    return new SubBean[size];
                }
            };

            /**
             * A person record with three name fields, parceled as strings in the order username,
             * nickname, oaname.
             */
            public static class Principal implements Parcelable {

                public String username;
                public String nickname;
                public String oaname;


                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.username);
                    dest.writeString(this.nickname);
                    dest.writeString(this.oaname);
                }

                public Principal() {
                }

                /**
                 * Reads the three names in writeToParcel's order; code outside the package reaches
                 * this protected constructor through CREATOR.
                 */
                protected Principal(Parcel in) {
                    this.username = in.readString();
                    this.nickname = in.readString();
                    this.oaname = in.readString();
                }

                public static final Parcelable.Creator<Principal> CREATOR = new Parcelable.Creator<Principal>() {
                    @Override
                    public Principal createFromParcel(Parcel source) {
                        return new Principal(source);
                    }

                    @Override
                    public Principal[] newArray(int size) {
                        return new Principal[size];
                    }
                };
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.categoryName);
            dest.writeTypedList(this.subList);
        }

        protected ListBean(Parcel in) {
            this.categoryName = in.readString();
            // The nested SubBean CREATOR rebuilds each sub-category, and each sub-category in turn
            // rebuilds its principals.
            this.subList = in.createTypedArrayList(SubBean.CREATOR);
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    public ProblemCategoryBean() {
    }

    protected ProblemCategoryBean(Parcel in) {
        // createTypedArrayList reads the count written by writeTypedList, then calls ListBean's
        // CREATOR once per entry.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<ProblemCategoryBean> CREATOR = new Creator<ProblemCategoryBean>() {
        @Override
        public ProblemCategoryBean createFromParcel(Parcel in) {
            return new ProblemCategoryBean(in);
        }

        @Override
        public ProblemCategoryBean[] newArray(int size) {
            return new ProblemCategoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single call writes the whole tree, because the root has no other fields.
        dest.writeTypedList(this.list);
    }
}
