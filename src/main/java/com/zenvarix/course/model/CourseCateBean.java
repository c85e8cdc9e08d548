/*
 * Holds a three-level course catalogue (top-level categories, their sub-categories, and course
 * entries) and lets the whole tree pass through an Android Parcel. Each class writes its fields in
 * a fixed order in writeToParcel. It reads them back in that same order in both its Parcel
 * constructor and readFromParcel, so all three must change together. Lists go through writeList,
 * which records each element's class name, so on reading the element's own CREATOR rebuilds it.
 * Two different classes are named CurriculumListDTO: the one inside SubCateListDTO also carries
 * is_new, and the one directly inside CateListDTO does not, so their parcel layouts differ.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree: a list of top-level categories plus a boxed flag. Both stay null after the
 * no-argument constructor until a setter or a parcel fills them.
 */
public class CourseCateBean implements Parcelable {
    private List<CateListDTO> cateList;
    /**
     * Boxed so it can be null. It is written with writeValue, which tags null separately, so a
     * null value comes back as null rather than 0.
     */
    private Integer ishaveThree;

    public CourseCateBean() {
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this bean.
     */
    public List<CateListDTO> getCateList() {
        return cateList;
    }

    public void setCateList(List<CateListDTO> cateList) {
        this.cateList = cateList;
    }

    public Integer getIshaveThree() {
        return ishaveThree;
    }

    public void setIshaveThree(Integer ishaveThree) {
        this.ishaveThree = ishaveThree;
    }

    /**
     * One top-level category: identifier, display name and picture URL, plus two separate child
     * lists, one of sub-categories and one of courses attached directly to this category.
     */
    public static class CateListDTO implements Parcelable {
        private String cateNo;
        private String cateName;
        private String picUrl;
        /**
         * Each SubCateListDTO has its own course list, so courses can sit at either level of the
         * tree.
         */
        private List<SubCateListDTO> subCateList;
        /**
         * Inside CateListDTO this element type resolves to CateListDTO.CurriculumListDTO, the
         * variant without is_new, not the class nested in SubCateListDTO.
         */
        private List<CurriculumListDTO> curriculumList;

        public CateListDTO() {
        }

        public String getCateNo() {
            return cateNo;
        }

        public void setCateNo(String cateNo) {
            this.cateNo = cateNo;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<SubCateListDTO> getSubCateList() {
            return subCateList;
        }

        public void setSubCateList(List<SubCateListDTO> subCateList) {
            this.subCateList = subCateList;
        }

        public List<CurriculumListDTO> getCurriculumList() {
            return curriculumList;
        }

        public void setCurriculumList(List<CurriculumListDTO> curriculumList) {
            this.curriculumList = curriculumList;
        }

        /**
         * Second-level category with the same three text fields as CateListDTO, but only a course
         * list and no further sub-categories.
         */
        public static class SubCateListDTO implements Parcelable {
            private String cateNo;
            private String cateName;
            private String picUrl;
            /**
             * Inside SubCateListDTO this name resolves to its own nested CurriculumListDTO, the
             * variant that carries is_new.
             */
            private List<CurriculumListDTO> curriculumList;

            public SubCateListDTO() {
            }

            public String getCateNo() {
                return cateNo;
            }

            public void setCateNo(String cateNo) {
                this.cateNo = cateNo;
            }

            public String getCateName() {
                return cateName;
            }

            public void setCateName(String cateName) {
                this.cateName = cateName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public List<CurriculumListDTO> getCurriculumList() {
                return curriculumList;
            }

            public void setCurriculumList(List<CurriculumListDTO> curriculumList) {
                this.curriculumList = curriculumList;
            }

            /**
             * Course entry under a sub-category. course_type is a boxed Integer written with
             * writeValue, so null survives a round trip; is_new is a primitive int, so it reads as
             * 0 whenever it was never set.
             */
            public static class CurriculumListDTO implements Parcelable {
                public String course_id;
                private String title;
                public Integer course_type;
                public String image_big;
                public String image_small;
                public String time;
                public String en_time;
                public int is_new; // 是否新增0否1是

                public CurriculumListDTO() {
                }

                /**
                 * Fills every field except is_new, which keeps its default of 0.
                 */
                public CurriculumListDTO(String course_id, String title, Integer course_type, String image_big,
                        String image_small, String time, String en_time) {
                    this.course_id = course_id;
                    this.title = title;
                    this.course_type = course_type;
                    this.image_big = image_big;
                    this.image_small = image_small;
                    this.time = time;
                    this.en_time = en_time;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.course_id);
                    dest.writeString(this.title);
                    // writeValue is used here instead of writeInt because course_type may be null;
                    // readValue with the Integer class loader undoes it.
                    dest.writeValue(this.course_type);
                    dest.writeString(this.image_big);
                    dest.writeString(this.image_small);
                    dest.writeString(this.time);
                    dest.writeString(this.en_time);
                    dest.writeInt(this.is_new);
                }

                /**
                 * Refills an existing instance from a parcel using the same sequence as the Parcel
                 * constructor, overwriting all eight fields.
                 */
                public void readFromParcel(Parcel source) {
                    this.course_id = source.readString();
                    this.title = source.readString();
                    this.course_type = (Integer) source.readValue(Integer.class.getClassLoader());
                    this.image_big = source.readString();
                    this.image_small = source.readString();
                    this.time = source.readString();
                    this.en_time = source.readString();
                    this.is_new = source.readInt();
                }
/**
 * Called through CREATOR; its read order must match writeToParcel above field for field.
 */
protected CurriculumListDTO(Parcel in) {
                    this.course_id = in.readString();
                    this.title = in.readString();
                    this.course_type = (Integer) in.readValue(Integer.class.getClassLoader());
                    this.image_big = in.readString();
                    this.image_small = in.readString();
                    this.time = in.readString();
                    this.en_time = in.readString();
                    this.is_new = in.readInt();
                }

                /**
                 * Required by the Parcelable contract. When a list holding these is read with
                 * readList, this CREATOR is found through the class name recorded for each
                 * element.
                 */
                public static final Parcelable.Creator<CurriculumListDTO> CREATOR = new Parcelable.Creator<CurriculumListDTO>() {
                    @Override
                    public CurriculumListDTO createFromParcel(Parcel source) {
                        return new CurriculumListDTO(source);
                    }

                    @Override
                    public CurriculumListDTO[] newArray(int size) {
                        return new CurriculumListDTO[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cateNo);
                dest.writeString(this.cateName);
                dest.writeString(this.picUrl);
                // writeList records each element's class name, so the reading side rebuilds the
                // nested CurriculumListDTO type even though it passes only a class loader.
                dest.writeList(this.curriculumList);
            }

            /**
             * Always replaces curriculumList with a new ArrayList before filling it, because
             * readList appends into the list it is given. A list written as null is recorded with
             * length -1 and comes back as an empty list, not null.
             */
            public void readFromParcel(Parcel source) {
                this.cateNo = source.readString();
                this.cateName = source.readString();
                this.picUrl = source.readString();
                this.curriculumList = new ArrayList<CurriculumListDTO>();
                source.readList(this.curriculumList, CurriculumListDTO.class.getClassLoader());
            }

            /**
             * Same reads as readFromParcel, used by CREATOR to build a fresh instance.
             */
            protected SubCateListDTO(Parcel in) {
                this.cateNo = in.readString();
                this.cateName = in.readString();
                this.picUrl = in.readString();
                this.curriculumList = new ArrayList<CurriculumListDTO>();
                in.readList(this.curriculumList, CurriculumListDTO.class.getClassLoader());
            }

            public static final Parcelable.Creator<SubCateListDTO> CREATOR = new Parcelable.Creator<SubCateListDTO>() {
                @Override
                public SubCateListDTO createFromParcel(Parcel source) {
                    return new SubCateListDTO(source);
                }

                @Override
                public SubCateListDTO[] newArray(int size) {
                    return new SubCateListDTO[size];
                }
            };
        }

        /**
         * Course entry attached straight to a top-level category. It has seven fields and no
         * is_new, so its parcel is one int shorter than the sub-category variant, and neither can
         * be read with the other's CREATOR.
         */
        public static class CurriculumListDTO implements Parcelable {
            public String course_id;
            public String title;
            public Integer course_type;
            public String image_big;
            public String image_small;
            public String time;
            public String en_time;

            public CurriculumListDTO() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.course_id);
                dest.writeString(this.title);
                dest.writeValue(this.course_type);
                dest.writeString(this.image_big);
                dest.writeString(this.image_small);
                dest.writeString(this.time);
                dest.writeString(this.en_time);
            }

            public void readFromParcel(Parcel source) {
                this.course_id = source.readString();
                this.title = source.readString();
                this.course_type = (Integer) source.readValue(Integer.class.getClassLoader());
                this.image_big = source.readString();
                this.image_small = source.readString();
                this.time = source.readString();
                this.en_time = source.readString();
            }

            protected CurriculumListDTO(Parcel in) {
                this.course_id = in.readString();
                this.title = in.readString();
                this.course_type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.image_big = in.readString();
                this.image_small = in.readString();
                this.time = in.readString();
                this.en_time = in.readString();
            }

            public static final Parcelable.Creator<CurriculumListDTO> CREATOR = new Parcelable.Creator<CurriculumListDTO>() {
                @Override
                public CurriculumListDTO createFromParcel(Parcel source) {
                    return new CurriculumListDTO(source);
                }

                @Override
                public CurriculumListDTO[] newArray(int size) {
                    return new CurriculumListDTO[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cateNo);
            dest.writeString(this.cateName);
            dest.writeString(this.picUrl);
            dest.writeList(this.subCateList);
            dest.writeList(this.curriculumList);
        }

        /**
         * Rebuilds both lists as new ArrayLists before reading into them, so a list written as
         * null becomes empty here and a list read earlier is never appended to.
         */
        public void readFromParcel(Parcel source) {
            this.cateNo = source.readString();
            this.cateName = source.readString();
            this.picUrl = source.readString();
            this.subCateList = new ArrayList<SubCateListDTO>();
            source.readList(this.subCateList, SubCateListDTO.class.getClassLoader());
            this.curriculumList = new ArrayList<CurriculumListDTO>();
            source.readList(this.curriculumList, CurriculumListDTO.class.getClassLoader());
        }

        /**
         * Mirrors readFromParcel for a fresh instance built by CREATOR.
         */
        protected CateListDTO(Parcel in) {
            this.cateNo = in.readString();
            this.cateName = in.readString();
            this.picUrl = in.readString();
            this.subCateList = new ArrayList<SubCateListDTO>();
            in.readList(this.subCateList, SubCateListDTO.class.getClassLoader());
            this.curriculumList = new ArrayList<CurriculumListDTO>();
            in.readList(this.curriculumList, CurriculumListDTO.class.getClassLoader());
        }

        public static final Parcelable.Creator<CateListDTO> CREATOR = new Parcelable.Creator<CateListDTO>() {
            @Override
            public CateListDTO createFromParcel(Parcel source) {
                return new CateListDTO(source);
            }

            @Override
            public CateListDTO[] newArray(int size) {
                return new CateListDTO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.cateList);
        dest.writeValue(this.ishaveThree);
    }

    public void readFromParcel(Parcel source) {
        // The list must be created before readList, which fills an existing list instead of
        // returning one.
        this.cateList = new ArrayList<CateListDTO>();
        source.readList(this.cateList, CateListDTO.class.getClassLoader());
        this.ishaveThree = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by CREATOR; reads the list and then the flag, matching writeToParcel.
     */
    protected CourseCateBean(Parcel in) {
        this.cateList = new ArrayList<CateListDTO>();
        in.readList(this.cateList, CateListDTO.class.getClassLoader());
        this.ishaveThree = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseCateBean> CREATOR = new Creator<CourseCateBean>() {
        @Override
        public CourseCateBean createFromParcel(Parcel source) {
            return new CourseCateBean(source);
        }

        @Override
        public CourseCateBean[] newArray(int size) {
            return new CourseCateBean[size];
        }
    };
}
