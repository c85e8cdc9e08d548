/*
 * Carries one material item, which may be a card, image, video or article, with its text, media
 * URLs, counters, tags and images, plus download state kept on the device. The type helpers map
 * materialType 0 to card, 1 to image, 2 to video and 3 to article. getItemType returns the same
 * number, so a multi-type list can pick a layout from it. This bean and its nested image bean
 * travel through Parcels, with writeToParcel and the Parcel constructor kept in the same field
 * order.
 */
package com.brivirel.material.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 素材实体类
 */
public class MaterialBean implements Parcelable {

    /**
     * 素材编号
     */
    public String materialNo;
    /**
     * 素材标题
     */
    public String materialTitle;
    /**
     * 是否今日必推(0:否 1:是)
     */
    public int isTodayMustShare;
    /**
     * 素材文章内容
     */
    public String materialArticleContent;
    /**
     * 素材文章标题
     */
    public String materialArticleTitle;
    /**
     * 素材视频URL
     */
    public String materialVideoUrl;
    /**
     * 素材视频封面
     */
    public String materialCover;
    /**
     * 素材文案
     */
    public String materialCaption;
    /**
     * 素材类型(0:名片 1:图片 2:视频 3:文章)
     */
    public int materialType;
    /**
     * 转发量
     */
    public int forwardingNum;
    /**
     * 下载量
     */
    public int downloadingNum;
    /**
     * 曝光量
     */
    public int exposureNum;
    /**
     * 素材标签NO集合
     */
    public List<String> materialTags;
    /**
     * 素材图片URL集合
     */
    public List<MaterialImagesBean> materialImages;
    /**
     * 分享链接
     */
    public String shareLink;
    /**
     * 口令
     */
    public String commandContent;
    /**
     * Not written to the parcel, so it reads back as 0.
     */
    public int posTag;

    /**
     * Download state is not parceled, so a bean rebuilt from a Parcel starts with isDownloading
     * false and downloadedNum 0.
     */
    public boolean isDownloading = false;
    public int downloadedNum = 0;

    public String webLink;
    /**
     * 发布日期
     */
    public String publishedAt;
    public String link;

    public MaterialBean() {
    }

    /**
     * Returns the same flag that setDownloadStatus sets.
     */
    public boolean isInDownload() {
        return isDownloading;
    }

    public boolean isCardType() {
        return materialType == 0;
    }

    public boolean isImageType() {
        return materialType == 1;
    }

    public boolean isVideoType() {
        return materialType == 2;
    }

    public boolean isArticleType() {
        return materialType == 3;
    }

    /**
     * Only exactly 1 counts as true, so 0 or any other value reads as not a must-share.
     */
    public boolean isTodayMustShare() {
        return isTodayMustShare == 1;
    }

    /**
     * True only for a non-null list with exactly one image; a null list, an empty list or two or
     * more images all give false.
     */
    public boolean isSingleImg() {
        return materialImages != null && materialImages.size() == 1;
    }

    /**
     * Same value as materialType, so 0 to 3 select the card, image, video and article views; any
     * other number passes through unchanged.
     */
    public int getItemType(){
        return materialType;
    }

    public void setDownloadStatus(boolean status) {
        isDownloading = status;
    }

    /**
     * Lists are appended through their own toString, which prints each image bean as default
     * object text because the nested bean does not override toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MaterialBean{").append("materialNo='");
        builder.append(materialNo).append('\'');
        builder.append(", materialTitle='");
        builder.append(materialTitle).append('\'');
        builder.append(", isTodayMustShare=").append(isTodayMustShare);
        builder.append(", materialArticleContent='");
        builder.append(materialArticleContent).append('\'');
        builder.append(", materialArticleTitle='");
        builder.append(materialArticleTitle).append('\'');
        builder.append(", materialVideoUrl='");
        builder.append(materialVideoUrl).append('\'');
        builder.append(", materialCover='");
        builder.append(materialCover).append('\'');
        builder.append(", materialCaption='");
        builder.append(materialCaption).append('\'');
        builder.append(", materialType=").append(materialType);
        builder.append(", forwardingNum=").append(forwardingNum);
        builder.append(", downloadingNum=").append(downloadingNum);
        builder.append(", exposureNum=").append(exposureNum);
        builder.append(", materialTags=").append(materialTags);
        builder.append(", materialImages=").append(materialImages);
        builder.append(", shareLink='");
        builder.append(shareLink).append('\'');
        builder.append(", commandContent='");
        builder.append(commandContent).append('\'');
        builder.append(", posTag=").append(posTag);
        builder.append(", isDownloading=").append(isDownloading);
        builder.append(", downloadedNum=").append(downloadedNum);
        builder.append(", webLink=").append(webLink);
        builder.append(", link=").append(link);
        builder.append('}');
        return builder.toString();
    }

    /**
     * One image of a material: a large and a small URL plus the small image's width and height;
     * the image adapter loads smallUrl.
     */
    public static class MaterialImagesBean implements Parcelable{
        /**
         * 大图
         */
        public String bigUrl;
        /**
         * 小图
         */
        public String smallUrl;
        /**
         * 小图宽度
         */
        public int smallWidth;
        /**
         * 小图高度
         */
        public int smallHeight;

        public MaterialImagesBean() {
        }

        /**
         * Fills an existing instance in the same order as writeToParcel and the Parcel
         * constructor, so all three must change together.
         */
        public void readFromParcel(Parcel in) {
            this.bigUrl = in.readString();
            this.smallUrl = in.readString();
            this.smallWidth = in.readInt();
            this.smallHeight = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bigUrl);
            dest.writeString(this.smallUrl);
            dest.writeInt(this.smallWidth);
            dest.writeInt(this.smallHeight);
        }

        protected MaterialImagesBean(Parcel in) {
            this.bigUrl = in.readString();
            this.smallUrl = in.readString();
            this.smallWidth = in.readInt();
            this.smallHeight = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MaterialImagesBean> CREATOR = new Creator<MaterialImagesBean>() {
            @Override
            public MaterialImagesBean createFromParcel(Parcel source) {
                return new MaterialImagesBean(source);
            }

            @Override
            public MaterialImagesBean[] newArray(int size) {
                return new MaterialImagesBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract with the Parcel constructor below; posTag, isDownloading
     * and downloadedNum are left out, so they come back at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.materialNo);
        dest.writeString(this.materialTitle);
        dest.writeInt(this.isTodayMustShare);
        dest.writeString(this.materialArticleContent);
        dest.writeString(this.materialArticleTitle);
        dest.writeString(this.materialVideoUrl);
        dest.writeString(this.materialCover);
        dest.writeString(this.materialCaption);
        dest.writeInt(this.materialType);
        dest.writeInt(this.forwardingNum);
        dest.writeInt(this.downloadingNum);
        dest.writeInt(this.exposureNum);
        // writeTypedList writes each image through its own writeToParcel after a length; a null
        // list is written as a null marker.
        dest.writeStringList(this.materialTags);
        dest.writeTypedList(this.materialImages);
        dest.writeString(this.shareLink);
        dest.writeString(this.commandContent);
        dest.writeString(this.webLink);
        dest.writeString(this.publishedAt);
        dest.writeString(this.link);
    }

    protected MaterialBean(Parcel in) {
        this.materialNo = in.readString();
        this.materialTitle = in.readString();
        this.isTodayMustShare = in.readInt();
        this.materialArticleContent = in.readString();
        this.materialArticleTitle = in.readString();
        this.materialVideoUrl = in.readString();
        this.materialCover = in.readString();
        this.materialCaption = in.readString();
        this.materialType = in.readInt();
        this.forwardingNum = in.readInt();
        this.downloadingNum = in.readInt();
        this.exposureNum = in.readInt();
        // createStringArrayList and createTypedArrayList give null when a null list was written,
        // so materialTags and materialImages may be null after unparceling, a case isSingleImg
        // already handles.
        this.materialTags = in.createStringArrayList();
        this.materialImages = in.createTypedArrayList(MaterialImagesBean.CREATOR);
        this.shareLink = in.readString();
        this.commandContent = in.readString();
        this.webLink = in.readString();
        this.publishedAt = in.readString();
        this.link = in.readString();
    }

    /**
     * Used by Parcel readers, and by the list bean's createTypedArrayList, to rebuild each item.
     */
    public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
        @Override
        public MaterialBean createFromParcel(Parcel source) {
            return new MaterialBean(source);
        }

        @Override
        public MaterialBean[] newArray(int size) {
            return new MaterialBean[size];
        }
    };
}
