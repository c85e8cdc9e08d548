/*
 * Models the result of a serial-number query as a two-level tree: the bean holds the queried
 * serial and a list of PrimaryBean groups, and each group holds a title and a list of
 * SecondaryBean rows. Each level parcels its own strings first and then its child list through
 * writeTypedList. Its reading constructor rebuilds the children with the child type's CREATOR, so
 * the three write and read pairs must change together.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * sn查询的结果
 */
public class AbroadSnSearchBean implements Parcelable {
    public String serialNumber = "";
    /**
     * Rebuilt with PrimaryBean.CREATOR; a null list is written as a null marker and comes back as
     * null, not as an empty list.
     */
    public List<PrimaryBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.serialNumber);
        parcel.writeTypedList(this.list);
    }

    public AbroadSnSearchBean() {

    }

    protected AbroadSnSearchBean(Parcel in) {
        this.serialNumber = in.readString();
        this.list = in.createTypedArrayList(PrimaryBean.CREATOR);
    }

    public static final Creator<AbroadSnSearchBean> CREATOR = new Creator<AbroadSnSearchBean>() {
        @Override
        public AbroadSnSearchBean createFromParcel(Parcel parcel) {
            return new AbroadSnSearchBean(parcel);
        }

        @Override
        public AbroadSnSearchBean[] newArray(int i) {
            return new AbroadSnSearchBean[i];
        }
    };

    /**
     * One first-level group; its rows are parcelled after the title, so reading must take the
     * title before the list.
     */
    public static class PrimaryBean implements Parcelable {
        public String title = "";//一级列表的标题
        public List<SecondaryBean> list;//二级列表的内容

        public PrimaryBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.title);
            parcel.writeTypedList(this.list);
        }

        protected PrimaryBean(Parcel in) {
            this.title = in.readString();
            this.list = in.createTypedArrayList(SecondaryBean.CREATOR);
        }

        public static final Creator<PrimaryBean> CREATOR = new Creator<PrimaryBean>() {
            @Override
            public PrimaryBean createFromParcel(Parcel parcel) {
                return new PrimaryBean(parcel);
            }

            @Override
            public PrimaryBean[] newArray(int i) {
                return new PrimaryBean[i];
            }
        };
    }

    public static class SecondaryBean implements Parcelable {
        public String title = "";//基础文本布局标题
        public String content = "";//基础文本布局内容

        /**
         * Values stored in type to pick how a row is laid out; any other int read from a parcel is
         * kept as it is, since nothing here checks the range.
         */
        public static final int TYPE_TEXT = 0;//基础文本布局
        public static final int TYPE_LABEL = 1;//标签布局
        public int type;//布局不同：TYPE_TEXT-基础文本布局、TYPE_LABEL-标签布局

        /**
         * textColor and bgCornerRadius are parcelled for every row whatever its type, so the byte
         * layout stays fixed and reading never has to branch on type.
         */
        public String textColor = "";//标签布局参数：标签文字色
        public int bgCornerRadius;//标签布局参数：标签框圆角值

        public SecondaryBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Order is title, content, type, textColor, bgCornerRadius, matching the reading
            // constructor field for field; the two ints must keep their places between the
            // strings.
            parcel.writeString(this.title);
            parcel.writeString(this.content);
            parcel.writeInt(this.type);
            parcel.writeString(this.textColor);
            parcel.writeInt(this.bgCornerRadius);
        }

        protected SecondaryBean(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
            this.type = in.readInt();
            this.textColor = in.readString();
            this.bgCornerRadius = in.readInt();
        }

        public static final Creator<SecondaryBean> CREATOR = new Creator<SecondaryBean>() {
            @Override
            public SecondaryBean createFromParcel(Parcel parcel) {
                return new SecondaryBean(parcel);
            }

            @Override
            public SecondaryBean[] newArray(int i) {
                return new SecondaryBean[i];
            }
        };
    }
}
