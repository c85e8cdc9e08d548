/*
 * Holds one page of a course listing (a category header, its courses, tags, a next page number and
 * a total) and moves it between Android components as a Parcelable. writeToParcel, the Parcel
 * constructor and readFromParcel all handle the fields in one order. The nested CateListBean
 * travels inside it through writeParcelable and follows the same pattern for its own fields.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.model.CourseInfo;

import java.util.List;

/**
 * Getters and setters hand over the field references directly, so a list returned here is the same
 * object the instance holds.
 */
public class AbroadCourseSecondList implements Parcelable {

    private CateListBean cate_list;
    private List<CourseInfo> course_list;
    private int nextPage;
    private List<CourseTagInfo> tag_set;
    private int total;


    public CateListBean getCate_list() {
        return cate_list;
    }

    public void setCate_list(CateListBean cate_list) {
        this.cate_list = cate_list;
    }

    public List<CourseInfo> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<CourseInfo> course_list) {
        this.course_list = course_list;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<CourseTagInfo> getTag_set() {
        return tag_set;
    }

    public void setTag_set(List<CourseTagInfo> tag_set) {
        this.tag_set = tag_set;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order cate_list, course_list, nextPage, tag_set, total must match both readers
        // exactly, because Parcel stores no field names; writing total before tag_set, for
        // example, would make the reader take total as the tag list's size.
        dest.writeParcelable(this.cate_list, flags);
        // writeTypedList writes -1 for a null list and createTypedArrayList turns that back into
        // null, so an absent list arrives as null, not as an empty list.
        dest.writeTypedList(this.course_list);
        dest.writeInt(this.nextPage);
        dest.writeTypedList(this.tag_set);
        dest.writeInt(this.total);
    }

    /**
     * Refills an existing instance from a parcel in the same order as the constructor, replacing
     * every field. It has to change together with writeToParcel and the constructor whenever a
     * field is added or moved.
     */
    public void readFromParcel(Parcel source) {
        // readParcelable needs a class loader that can find the class name recorded by
        // writeParcelable; a null cate_list reads back as null.
        this.cate_list = source.readParcelable(CateListBean.class.getClassLoader());
        this.course_list = source.createTypedArrayList(CourseInfo.CREATOR);
        this.nextPage = source.readInt();
        this.tag_set = source.createTypedArrayList(CourseTagInfo.CREATOR);
        this.total = source.readInt();
    }

    public AbroadCourseSecondList() {
    }

    protected AbroadCourseSecondList(Parcel in) {
        this.cate_list = in.readParcelable(CateListBean.class.getClassLoader());
        this.course_list = in.createTypedArrayList(CourseInfo.CREATOR);
        this.nextPage = in.readInt();
        this.tag_set = in.createTypedArrayList(CourseTagInfo.CREATOR);
        this.total = in.readInt();
    }

    /**
     * Parcel calls a creator like this when rebuilding instances and arrays, as
     * createTypedArrayList does here with the CREATOR of each element type.
     */
    public static final Parcelable.Creator<AbroadCourseSecondList> CREATOR = new Parcelable.Creator<AbroadCourseSecondList>() {
        @Override
        public AbroadCourseSecondList createFromParcel(Parcel source) {
            return new AbroadCourseSecondList(source);
        }

        @Override
        public AbroadCourseSecondList[] newArray(int size) {
            return new AbroadCourseSecondList[size];
        }
    };

    /**
     * Category header of the page: a child category list, a name, a number and the int
     * ishaveThree, parcelled in that order.
     */
    public static class CateListBean implements Parcelable {

        private List<CourseCateBean.CateListDTO> cateList;
        private String cateName;
        private String cateNo;
        private int ishaveThree;


        public List<CourseCateBean.CateListDTO> getCateList() {
            return cateList;
        }

        public void setCateList(List<CourseCateBean.CateListDTO> cateList) {
            this.cateList = cateList;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getCateNo() {
            return cateNo;
        }

        public void setCateNo(String cateNo) {
            this.cateNo = cateNo;
        }

        public int getIshaveThree() {
            return ishaveThree;
        }

        public void setIshaveThree(int ishaveThree) {
            this.ishaveThree = ishaveThree;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.cateList);
            dest.writeString(this.cateName);
            dest.writeString(this.cateNo);
            dest.writeInt(this.ishaveThree);
        }

        /**
         * Uses the same field order as the Parcel constructor below; both must change together
         * with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.cateList = source.createTypedArrayList(CourseCateBean.CateListDTO.CREATOR);
            this.cateName = source.readString();
            this.cateNo = source.readString();
            this.ishaveThree = source.readInt();
        }

        public CateListBean() {
        }

        protected CateListBean(Parcel in) {
            this.cateList = in.createTypedArrayList(CourseCateBean.CateListDTO.CREATOR);
            this.cateName = in.readString();
            this.cateNo = in.readString();
            this.ishaveThree = in.readInt();
        }

        public static final Parcelable.Creator<CateListBean> CREATOR = new Parcelable.Creator<CateListBean>() {
            @Override
            public CateListBean createFromParcel(Parcel source) {
                return new CateListBean(source);
            }

            @Override
            public CateListBean[] newArray(int size) {
                return new CateListBean[size];
            }
        };
    }

}
