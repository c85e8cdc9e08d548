/*
 * Holds a member's profile (points, discounts, experience, contact, level, growth score, liaison
 * flag and audit status) together with the shops linked to the member as a nested parcelable list.
 * isCompanyContact turns the string liaison flag into a boolean. Both classes parcel by writing
 * fields in a fixed order that their Parcel constructors read back the same way.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NormalMemberInfo implements Parcelable {
    public int availablePoint;
    public float enterpriseDiscount;
    public String enterpriseName;
    public int experience;
    public String mobile;
    public float userDiscount;
    public String userId;
    public String userLevel;

    //会员等级名称
    public String levelName;

    public String userName;
    public List<ShopVOListBean> shopVOList;
    public String isLiaison;//是否是和企业有业务关系的联系人，0-是,非0-否
    public String auditStatus;
    /**
     * 增长值
     */
    public int growthScore;


    public NormalMemberInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: levelName comes after auditStatus,
        // and growthScore comes last. The Parcel constructor follows this write order, which is
        // the one that counts.
        dest.writeInt(this.availablePoint);
        // Discounts travel as floats. writeFloat and readFloat must stay paired for the same slot,
        // or the value would be misread.
        dest.writeFloat(this.enterpriseDiscount);
        dest.writeString(this.enterpriseName);
        dest.writeInt(this.experience);
        dest.writeString(this.mobile);
        dest.writeFloat(this.userDiscount);
        dest.writeString(this.userId);
        dest.writeString(this.userLevel);
        dest.writeString(this.userName);
        // Each shop is written through ShopVOListBean.writeToParcel and read back with its
        // CREATOR.
        dest.writeTypedList(this.shopVOList);
        dest.writeString(this.isLiaison);
        dest.writeString(this.auditStatus);
        dest.writeString(this.levelName);
        dest.writeInt(this.growthScore);
    }

    protected NormalMemberInfo(Parcel in) {
        this.availablePoint = in.readInt();
        this.enterpriseDiscount = in.readFloat();
        this.enterpriseName = in.readString();
        this.experience = in.readInt();
        this.mobile = in.readString();
        this.userDiscount = in.readFloat();
        this.userId = in.readString();
        this.userLevel = in.readString();
        this.userName = in.readString();
        this.shopVOList = in.createTypedArrayList(ShopVOListBean.CREATOR);
        this.isLiaison = in.readString();
        this.auditStatus = in.readString();
        this.levelName = in.readString();
        this.growthScore = in.readInt();
    }

    public boolean isCompanyContact() {
        // Only the exact string "0" counts as a company contact, so null, "1" or "" all return
        // false. Calling equals on the literal means a null isLiaison gives false rather than a
        // NullPointerException.
        return "0".equals(this.isLiaison);
    }

    /**
     * One shop linked to the member, parceled as code then name.
     */
    public static class ShopVOListBean implements Parcelable {
        public String shopCode;
        public String shopName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shopCode);
            dest.writeString(this.shopName);
        }

        public ShopVOListBean() {
        }

        protected ShopVOListBean(Parcel in) {
            this.shopCode = in.readString();
            this.shopName = in.readString();
        }

        public static final Creator<ShopVOListBean> CREATOR = new Creator<ShopVOListBean>() {
            @Override
            public ShopVOListBean createFromParcel(Parcel source) {
                return new ShopVOListBean(source);
            }

            @Override
            public ShopVOListBean[] newArray(int size) {
                return new ShopVOListBean[size];
            }
        };
    }

    public static final Creator<NormalMemberInfo> CREATOR = new Creator<NormalMemberInfo>() {
        @Override
        public NormalMemberInfo createFromParcel(Parcel source) {
            return new NormalMemberInfo(source);
        }

        @Override
        public NormalMemberInfo[] newArray(int size) {
            return new NormalMemberInfo[size];
        }
    };
}
