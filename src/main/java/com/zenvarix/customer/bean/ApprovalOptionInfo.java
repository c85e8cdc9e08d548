/*
 * Holds one approval option record and moves it between Android components as a Parcel. A Parcel
 * carries no field names, so writeToParcel and the protected Parcel constructor must handle all
 * fourteen fields in the same order with matching calls. CREATOR is the entry point the platform
 * uses to rebuild the object, and it delegates to that constructor. The nested AimRoleListBean
 * follows the same scheme and travels as a typed list inside the outer parcel.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.common.Address.CommonAddress;

import java.util.List;

public class ApprovalOptionInfo implements Parcelable{
    // 查看官网状态
    public static final int VIEW_STATUS_NEED_WRITE = 0; // 授权成功后，需要回查合作伙伴后台填充数据
    public static final int VIEW_STATUS_OK = 1; // 正常可以查看
    public static final int VIEW_STATUS_NEED_UPDATE = 2; // 需要更新授权信息，用户登录官网失败

    public String username;//这个是最后一次成功的登录名
    public String retailSubApplyNo;
    public List<AimRoleListBean> aimRoleList;
    /**
     * assignType and partnerViewStatus are boxed Integers, so a null survives the round trip; they
     * go through writeValue, which stores a type tag ahead of the value.
     */
    public Integer assignType;
    public String ownerPartnerCode;
    public String ownerPartnerName;
    public Integer partnerViewStatus;
    public String partnerViewUrl;
    public CommonAddress address;
    /**
     * shopCount is a primitive written with writeInt, so it is 0 when never set and can never come
     * back null.
     */
    public int shopCount;
    public String contactName; // 负责人评定的联系人姓名
    public String contactMobile; // 负责人评定的联系人电话
    public String businessLicenseImg; // 营业执照

    public String traderApplyUrl;

    public static class AimRoleListBean implements Parcelable {

        public Integer value;
        public String describe;
        public String busDescription;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue accepts null as well as a number, so value may be null; the reader casts
            // readValue's result back to Integer.
            dest.writeValue(this.value);
            dest.writeString(this.describe);
            dest.writeString(this.busDescription);
        }

        public AimRoleListBean() {
        }

        protected AimRoleListBean(Parcel in) {
            // Fields are read in exactly the order writeToParcel wrote them: value, describe,
            // busDescription. Moving one line out of step would misread the type tag or put
            // strings into the wrong fields.
            this.value = (Integer) in.readValue(Integer.class.getClassLoader());
            this.describe = in.readString();
            this.busDescription = in.readString();
        }

        /**
         * The Parcelable contract requires this public static field named CREATOR;
         * createTypedArrayList in the outer constructor calls it once per list element.
         */
        public static final Creator<AimRoleListBean> CREATOR = new Creator<AimRoleListBean>() {
            @Override
            public AimRoleListBean createFromParcel(Parcel source) {
                return new AimRoleListBean(source);
            }

            @Override
            public AimRoleListBean[] newArray(int size) {
                return new AimRoleListBean[size];
            }
        };
    }

    public ApprovalOptionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.retailSubApplyNo);
        // writeTypedList writes the size and then each element without its class name. A null list
        // is written as a marker, so the reader gets null back rather than an empty list.
        dest.writeTypedList(this.aimRoleList);
        dest.writeValue(this.assignType);
        dest.writeString(this.ownerPartnerCode);
        dest.writeString(this.ownerPartnerName);
        dest.writeValue(this.partnerViewStatus);
        dest.writeString(this.partnerViewUrl);
        // writeParcelable stores the class name of address ahead of its data, which is why the
        // reader passes a class loader that can resolve CommonAddress; a null address reads back
        // as null.
        dest.writeParcelable(this.address, flags);
        dest.writeInt(this.shopCount);
        dest.writeString(this.contactName);
        dest.writeString(this.contactMobile);
        dest.writeString(this.businessLicenseImg);
        dest.writeString(this.traderApplyUrl);
    }

    /**
     * Reads mirror writeToParcel step for step, so a new field must go at the same position in
     * both methods. Example: inserting a string after username only in the writer makes
     * retailSubApplyNo receive that new string, and every later field shifts.
     */
    protected ApprovalOptionInfo(Parcel in) {
        this.username = in.readString();
        this.retailSubApplyNo = in.readString();
        // Uses AimRoleListBean.CREATOR because writeTypedList left out the element class names.
        this.aimRoleList = in.createTypedArrayList(AimRoleListBean.CREATOR);
        this.assignType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ownerPartnerCode = in.readString();
        this.ownerPartnerName = in.readString();
        this.partnerViewStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.partnerViewUrl = in.readString();
        this.address = in.readParcelable(CommonAddress.class.getClassLoader());
        this.shopCount = in.readInt();
        this.contactName = in.readString();
        this.contactMobile = in.readString();
        this.businessLicenseImg = in.readString();
        this.traderApplyUrl = in.readString();
    }

    public static final Parcelable.Creator<ApprovalOptionInfo> CREATOR = new Parcelable.Creator<ApprovalOptionInfo>() {
        @Override
        public ApprovalOptionInfo createFromParcel(Parcel source) {
            return new ApprovalOptionInfo(source);
        }

        @Override
        public ApprovalOptionInfo[] newArray(int size) {
            return new ApprovalOptionInfo[size];
        }
    };

}
