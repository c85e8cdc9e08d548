package com.zenvarix.uicomp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A points-mall item recommended after points were earned: its cover, name and link, whether the
 * user's points already buy it, and the texts the goods dialogs show.
 */
public class RecommendGoodsBean implements Parcelable {
    public String goodsName;
    public String goodsCover;
    public String goodsLink;
    public boolean isConvertible;
    public String header;
    public int addPoints;
    public String exchangeInfo;
    public String differenceInfo;

    public RecommendGoodsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsCover);
        dest.writeString(this.goodsLink);
        dest.writeByte(this.isConvertible ? (byte) 1 : (byte) 0);
        dest.writeString(this.header);
        dest.writeInt(this.addPoints);
        dest.writeString(this.exchangeInfo);
        dest.writeString(this.differenceInfo);
    }

    protected RecommendGoodsBean(Parcel in) {
        this.goodsName = in.readString();
        this.goodsCover = in.readString();
        this.goodsLink = in.readString();
        this.isConvertible = in.readByte() != 0;
        this.header = in.readString();
        this.addPoints = in.readInt();
        this.exchangeInfo = in.readString();
        this.differenceInfo = in.readString();
    }

    public static final Creator<RecommendGoodsBean> CREATOR = new Creator<RecommendGoodsBean>() {
        @Override
        public RecommendGoodsBean createFromParcel(Parcel source) {
            return new RecommendGoodsBean(source);
        }

        @Override
        public RecommendGoodsBean[] newArray(int size) {
            return new RecommendGoodsBean[size];
        }
    };
}
