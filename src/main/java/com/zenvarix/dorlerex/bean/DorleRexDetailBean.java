/*
 * Holds one customer's detail record, with a nested seller entry type, and carries it across
 * Android Parcels. writeToParcel writes all fields in one fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists of calls must stay
 * aligned one to one. That order is not quite the declaration order: notOnboardedStatus is
 * declared before the tag lists but written after adminUserName. The three boolean helpers only
 * interpret the integer status codes restored that way.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.customer.model.AbroadAddress;
import com.sydetro.customer.model.AbroadLocation;

import java.util.ArrayList;
import java.util.List;

public class DorleRexDetailBean implements Parcelable {
    public String partnerCode = "";//客户编码
    public int partnershipType;//新增客户类型：
    public String partnershipTypeName = "";//新增客户类型名称
    public String partnerName = "";//客户名称
    public String shopCode = "";//门店编码
    public int shopLevel;//门店级别：
    public String shopLevelName = "";//服务级别
    public AbroadAddress address;//客户地址
    public AbroadLocation location;//客户位置
    public String contactMobile = "";//手机
    public String contactPhone = "";//电话
    public String contactEmail = "";//联系人邮箱
    public String email = "";//email
    public String website = "";//网址
    public String licenceNo = "";//营业执照号
    public String licenceImg = ""; // Business License
    public String seller = "";//业务员
    public String sellerYspAccount = "";//业务员
    public String createdAt = "";//创建时间
    public String updatedAt = "";//更新时间
    public String partnerNameCn = "";//客户中文名称
    public String contactName = "";//联系人名字
    public ArrayList<SellerItem> sellerList;
    public boolean isMd;
    public int completeStatus;//信息是否补充完整(0-未知，1-完整，2-不完整)
    public String fillCustomerInfoUrl = "";//补充信息跳转链接
    public int notOnboardedStatus;//是否未入驻 0-不是 1-是
    public List<String> customerTags; // 门店标签
    public List<String> partnerTags; // 账号标签
    public String adminUserName = "";//门店管理员
    /**
     * Written last and read last; a field added later has to be appended at the end of both
     * writeToParcel and the Parcel constructor to keep the two in step.
     */
    public int completeStatusPercent;


    public DorleRexDetailBean() {
    }

    /**
     * Each read takes the next value from the parcel, so one read out of place shifts every later
     * field onto the wrong data instead of failing. The empty-string defaults above are
     * overwritten here, so a null string written by the sender comes back as null.
     */
    protected DorleRexDetailBean(Parcel in) {
        partnerCode = in.readString();
        partnershipType = in.readInt();
        partnershipTypeName = in.readString();
        partnerName = in.readString();
        shopCode = in.readString();
        shopLevel = in.readInt();
        shopLevelName = in.readString();
        // readParcelable needs a class loader that can find the concrete class; a null address
        // written with writeParcelable comes back as null.
        address = in.readParcelable(AbroadAddress.class.getClassLoader());
        location = in.readParcelable(AbroadLocation.class.getClassLoader());
        contactMobile = in.readString();
        contactPhone = in.readString();
        contactEmail = in.readString();
        email = in.readString();
        website = in.readString();
        licenceNo = in.readString();
        licenceImg = in.readString();
        seller = in.readString();
        sellerYspAccount = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        partnerNameCn = in.readString();
        contactName = in.readString();
        // A null sellerList written by writeTypedList comes back as null, not as an empty list;
        // each element is built through SellerItem.CREATOR.
        sellerList = in.createTypedArrayList(SellerItem.CREATOR);
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel stores for isMd.
        isMd = in.readByte() != 0;
        completeStatus = in.readInt();
        fillCustomerInfoUrl = in.readString();
        customerTags = in.createStringArrayList();
        partnerTags = in.createStringArrayList();
        // These last three reads come after the tag lists, matching the tail of writeToParcel
        // rather than the field declaration order.
        this.adminUserName = in.readString();
        this.notOnboardedStatus = in.readInt();
        this.completeStatusPercent = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates empty
     * slots for the parcel machinery to fill.
     */
    public static final Creator<DorleRexDetailBean> CREATOR = new Creator<DorleRexDetailBean>() {
        @Override
        public DorleRexDetailBean createFromParcel(Parcel in) {
            return new DorleRexDetailBean(in);
        }

        @Override
        public DorleRexDetailBean[] newArray(int size) {
            return new DorleRexDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads; flags are passed on to the nested
     * address and location parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerCode);
        dest.writeInt(partnershipType);
        dest.writeString(partnershipTypeName);
        dest.writeString(partnerName);
        dest.writeString(shopCode);
        dest.writeInt(shopLevel);
        dest.writeString(shopLevelName);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(location, flags);
        dest.writeString(contactMobile);
        dest.writeString(contactPhone);
        dest.writeString(contactEmail);
        dest.writeString(email);
        dest.writeString(website);
        dest.writeString(licenceNo);
        dest.writeString(licenceImg);
        dest.writeString(seller);
        dest.writeString(sellerYspAccount);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(partnerNameCn);
        dest.writeString(contactName);
        // writeTypedList stores only each element's fields and no class name, so the reader must
        // supply the element type, which it does with SellerItem.CREATOR.
        dest.writeTypedList(sellerList);
        dest.writeByte((byte) (isMd ? 1 : 0));
        dest.writeInt(completeStatus);
        dest.writeString(fillCustomerInfoUrl);
        dest.writeStringList(customerTags);
        dest.writeStringList(partnerTags);
        dest.writeString(adminUserName);
        dest.writeInt(this.notOnboardedStatus);
        dest.writeInt(this.completeStatusPercent);
    }

    /**
     * Only status 1 counts as complete. Status 0 and any other value make both this and
     * isIncomplete return false, so the two are not opposites.
     */
    public boolean isCompleted() {
        return completeStatus == 1;
    }
    
    public boolean isIncomplete(){
        return completeStatus == 2;
    }
    
    /**
     * True only when notOnboardedStatus is exactly 1; every other value, 0 included, gives false.
     */
    public boolean isNotSettled(){
        return notOnboardedStatus == 1;
    }

    /**
     * One entry of sellerList, parcelled as three strings in the fixed order oaUsername, realName,
     * ovsYspAccount.
     */
    public static class SellerItem implements Parcelable {
        public String oaUsername;
        public String realName;
        public String ovsYspAccount;

        /**
         * Refills an existing instance with the same three-string order used by writeToParcel and
         * the Parcel constructor; all three must change together.
         */
        public void readFromParcel(Parcel source) {
            this.oaUsername = source.readString();
            this.realName = source.readString();
            this.ovsYspAccount = source.readString();
        }

        public SellerItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.oaUsername);
            dest.writeString(this.realName);
            dest.writeString(this.ovsYspAccount);
        }

        protected SellerItem(Parcel in) {
            this.oaUsername = in.readString();
            this.realName = in.readString();
            this.ovsYspAccount = in.readString();
        }

        public static final Creator<SellerItem> CREATOR = new Creator<SellerItem>() {
            @Override
            public SellerItem createFromParcel(Parcel source) {
                return new SellerItem(source);
            }

            @Override
            public SellerItem[] newArray(int size) {
                return new SellerItem[size];
            }
        };
    }
}
