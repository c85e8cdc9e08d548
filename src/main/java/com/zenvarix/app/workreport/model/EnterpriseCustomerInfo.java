/*
 * Describes an enterprise customer: licence data, contact person, discounts, spending, level and
 * its suggested change, plus the shops tied to it, and parcels all of it. writeToParcel emits 29
 * values in declaration order and the Parcel constructor reads the same 29 in the same order.
 * Because the sequence mixes strings with a double, two floats, an int and a typed list, a read
 * taken out of order misreads raw bytes rather than just swapping two strings. RelationShopBean
 * describes each linked shop and is written inline inside the parent's parcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EnterpriseCustomerInfo implements Parcelable {
    //营业执照图片
    public String businessLicense;
    //营业执照编号
    public String businessLicenseId;
    /**
     * Timestamps and dates in this class are plain strings passed through unchanged; no parsing
     * happens here.
     */
    public String createTime;
    //累计消费
    public double cumulateConsum;
    //普通用户折扣
    public float discount;
    //邮箱后缀
    public String emailSuffix;
    /**
     * Identifier kept as text; each RelationShopBean carries an enterpriseId of its own.
     */
    public String enterpriseId;
    //企业名称
    public String enterpriseName;
    //所属行业名称
    public String industryName;
    //所属行业
    public String industryType;
    //职位
    public String job;
    //等级描述
    public String levelDesc;
    //等级 1002000-无等级 1002001:LV1
    public String levelNum;
    //负责人
    public String managerName;
    //联系方式
    public String managerPhone;
    /**
     * Registration details are stored as strings and parcelled without interpretation.
     */
    public String registryDate;
    public String registryIp;
    public String registryPlatform;
    //归属的业务
    public String seller;
    //员工折扣
    public float staffDiscount;
    //交易笔数
    public String tradeTimes;
    public String updateTime;
    /**
     * Status kept as a raw int and parcelled with writeInt; it is the only int field, so it sits
     * between the updateTime and memo strings in the byte stream.
     */
    public int verifyStatus;
    public String memo;
    //升降级建议：1002501：降级、1002502：升级、1002503：维持
    public String levelAdvice;
    //建议升降级说明
    public String levelAdviceDesc;
    /**
     * Linked shops, written with writeTypedList, so a null list is written as -1 and read back as
     * null rather than as an empty list.
     */
    public List<RelationShopBean> relationShop;
    //企业判定经验
    public String experience;
    //用户名
    public String userName;

    public EnterpriseCustomerInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessLicense);
        dest.writeString(this.businessLicenseId);
        dest.writeString(this.createTime);
        // cumulateConsum is parcelled as a double and the two discounts as floats, so the matching
        // reads must be readDouble and readFloat at exactly these positions.
        dest.writeDouble(this.cumulateConsum);
        dest.writeFloat(this.discount);
        dest.writeString(this.emailSuffix);
        dest.writeString(this.enterpriseId);
        dest.writeString(this.enterpriseName);
        dest.writeString(this.industryName);
        dest.writeString(this.industryType);
        dest.writeString(this.job);
        dest.writeString(this.levelDesc);
        dest.writeString(this.levelNum);
        dest.writeString(this.managerName);
        dest.writeString(this.managerPhone);
        dest.writeString(this.registryDate);
        dest.writeString(this.registryIp);
        dest.writeString(this.registryPlatform);
        dest.writeString(this.seller);
        dest.writeFloat(this.staffDiscount);
        dest.writeString(this.tradeTimes);
        dest.writeString(this.updateTime);
        dest.writeInt(this.verifyStatus);
        dest.writeString(this.memo);
        dest.writeString(this.levelAdvice);
        dest.writeString(this.levelAdviceDesc);
        // The shop list sits between levelAdviceDesc and experience, and each shop's eight strings
        // are written inline here through its own writeToParcel.
        dest.writeTypedList(this.relationShop);
        dest.writeString(this.experience);
        dest.writeString(this.userName);
    }

    protected EnterpriseCustomerInfo(Parcel in) {
        this.businessLicense = in.readString();
        this.businessLicenseId = in.readString();
        this.createTime = in.readString();
        this.cumulateConsum = in.readDouble();
        this.discount = in.readFloat();
        this.emailSuffix = in.readString();
        this.enterpriseId = in.readString();
        this.enterpriseName = in.readString();
        this.industryName = in.readString();
        this.industryType = in.readString();
        this.job = in.readString();
        this.levelDesc = in.readString();
        this.levelNum = in.readString();
        this.managerName = in.readString();
        this.managerPhone = in.readString();
        this.registryDate = in.readString();
        this.registryIp = in.readString();
        this.registryPlatform = in.readString();
        this.seller = in.readString();
        this.staffDiscount = in.readFloat();
        this.tradeTimes =in.readString();
        this.updateTime = in.readString();
        this.verifyStatus = in.readInt();
        this.memo = in.readString();
        this.levelAdvice = in.readString();
        this.levelAdviceDesc = in.readString();
        // Rebuilds the shops through RelationShopBean.CREATOR, which must read the eight strings
        // in the order its writeToParcel wrote them.
        this.relationShop = in.createTypedArrayList(RelationShopBean.CREATOR);
        this.experience = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<EnterpriseCustomerInfo> CREATOR = new Parcelable.Creator<EnterpriseCustomerInfo>() {
        @Override
        public EnterpriseCustomerInfo createFromParcel(Parcel source) {
            return new EnterpriseCustomerInfo(source);
        }

        @Override
        public EnterpriseCustomerInfo[] newArray(int size) {
            return new EnterpriseCustomerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One shop linked to the enterprise, all eight fields strings, parcelled in declaration order.
     * Since it is written inline in the parent's parcel, a change to its field order also shifts
     * everything the parent reads after relationShop.
     */
    public static class RelationShopBean implements Parcelable {

        public String createTime;
        public String enterpriseId;
        public String enterpriseName;
        public String relationShopId;
        public String shopAddress;
        public String shopCode;
        public String shopName;
        public String updateTime;

        public RelationShopBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createTime);
            dest.writeString(this.enterpriseId);
            dest.writeString(this.enterpriseName);
            dest.writeString(this.relationShopId);
            dest.writeString(this.shopAddress);
            dest.writeString(this.shopCode);
            dest.writeString(this.shopName);
            dest.writeString(this.updateTime);
        }

        protected RelationShopBean(Parcel in) {
            this.createTime = in.readString();
            this.enterpriseId = in.readString();
            this.enterpriseName = in.readString();
            this.relationShopId = in.readString();
            this.shopAddress = in.readString();
            this.shopCode = in.readString();
            this.shopName = in.readString();
            this.updateTime = in.readString();
        }

        public static final Parcelable.Creator<RelationShopBean> CREATOR = new Parcelable.Creator<RelationShopBean>() {
            @Override
            public RelationShopBean createFromParcel(Parcel source) {
                return new RelationShopBean(source);
            }

            @Override
            public RelationShopBean[] newArray(int size) {
                return new RelationShopBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
