/*
 * Holds one store's record and moves it between components through a Parcel: partner, network code
 * and name, type and level, address and location, decision flags, contacts, images, timestamps and
 * distance. Two nested Parcelable parts come with it: ExtraInfo with two counters and OvsInfo with
 * creator and store details. The Parcel constructor, readFromParcel and writeToParcel share one
 * field order, including nested objects written with writeParcelable and the contract image list
 * written as a string list. A change to one of the three must be copied to the other two, and each
 * nested class follows the same rule for its own fields.
 */
package com.sydetro.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 门店数据
 */
public class StoreBean implements IndexableEntity, Parcelable {

    /**
     * 二选一：undefined/是/否
     * int: -1/1/0
     */
    public static final int TWO_CHOOSE_ONE_UNDEFINED = -1;
    /**
     * isHeadDecision and isAgainstMdf take these values, and the no-arg constructor starts both at
     * -1, meaning undefined.
     */
    public static final int TWO_CHOOSE_ONE_YES = 1;
    public static final int TWO_CHOOSE_ONE_NO = 0;

    /**
     * networkType takes these codes. The no-arg constructor sets it to 0, which matches none of
     * them until real data is assigned.
     */
    public static final int NETWORK_TYPE_TEMP = 3;
    public static final int NETWORK_TYPE_STANDARD = 2;
    public static final int NETWORK_TYPE_DEFAULT = 1;

    public String partnerCode;
    public String partnerName;
    public String networkNo;
    public String networkName;

    public int networkType;
    public String networkTypeName;
    public String customerChannel;
    public String customerChannelName;
    public int networkLevel;
    public String networkLevelName;
    public String shopLevelDesc;
    public String postalCode;
    /**
     * The no-arg constructor creates empty address and location objects. After a Parcel read,
     * though, they hold whatever was written, and a null that was written comes back as null.
     */
    public AbroadAddress address;
    public AbroadLocation location;
    /**
     * ["0":"否", "1":"是", "undefined":"需确认"]
     */
    public int isHeadDecision;
    public String purchaseOrganization;
    public int storeNum;
    /**
     * 主要决策人
     */
    public String mainDecider;
    /**
     * 主要联系人
     */
    public String mainContact;
    /**
     * ["0":"否", "1":"是", "undefined":"需确认"]
     */
    public int isAgainstMdf;

    /**
     * 规模
     */
    public String scale;
    public String facadeImg;

    /**
     * No constructor sets this list, so it is null until assigned or read. writeStringList and
     * createStringArrayList carry a null list through as null.
     */
    public List<String> contractImgs;

    public String cbd;
    public String contactName;
    public String contactMobile;
    public String contactPhone;
    public String contactEmail;

    public String remark;

    public String createdAt;
    public String updatedAt;

    /**
     * 距离
     */
    public String distance;

    /**
     * Carried through the Parcel as one byte, so a selection survives being passed between
     * components.
     */
    public boolean isChecked;
    public ExtraInfo extraInfo;
    public OvsInfo ovsInfo;

    /**
     * Every string field starts empty and the nested address and location exist, so
     * address.address can be read without a null check. networkLevel and the two decision flags
     * start at -1. storeNum, contractImgs, extraInfo, ovsInfo and isChecked keep Java defaults (0,
     * null, null, null, false).
     */
    public StoreBean() {
        partnerCode = "";
        partnerName = "";

        networkNo = "";
        networkName = "";

        networkType = 0;
        networkTypeName = "";
        customerChannel = "";
        customerChannelName = "";
        networkLevel = -1;
        networkLevelName = "";
        shopLevelDesc = "";
        postalCode = "";
        address = new AbroadAddress();
        location = new AbroadLocation();
        isHeadDecision = -1;
        purchaseOrganization = "";
        mainDecider = "";
        mainContact = "";
        isAgainstMdf = -1;
        scale = "";

        facadeImg = "";
        cbd = "";
        contactName = "";
        contactMobile = "";
        contactPhone = "";
        contactEmail = "";

        remark = "";

        createdAt = "";
        updatedAt = "";

        distance = "";
    }

    /**
     * Depends on this() having created address first; otherwise setting address.address would
     * throw a NullPointerException.
     */
    public StoreBean(String name, String fullAddress, String contactName) {
        this();
        this.networkName = name;
        this.address.address = fullAddress;
        this.contactName = contactName;
    }

    /**
     * The read order must match writeToParcel exactly. Each nested Parcelable is read with its own
     * class's loader so the Parcel can find that class's CREATOR.
     */
    protected StoreBean(Parcel in) {
        partnerCode = in.readString();
        partnerName = in.readString();
        networkNo = in.readString();
        networkName = in.readString();
        networkType = in.readInt();
        networkTypeName = in.readString();
        customerChannel = in.readString();
        customerChannelName = in.readString();
        networkLevel = in.readInt();
        networkLevelName = in.readString();
        shopLevelDesc = in.readString();
        postalCode = in.readString();
        address = in.readParcelable(AbroadAddress.class.getClassLoader());
        location = in.readParcelable(AbroadLocation.class.getClassLoader());
        isHeadDecision = in.readInt();
        purchaseOrganization = in.readString();
        storeNum = in.readInt();
        mainDecider = in.readString();
        mainContact = in.readString();
        isAgainstMdf = in.readInt();
        scale = in.readString();
        facadeImg = in.readString();
        // Pairs with writeStringList in writeToParcel. It returns a new ArrayList, or null when a
        // null list was written.
        contractImgs = in.createStringArrayList();

        cbd = in.readString();
        contactName = in.readString();
        contactMobile = in.readString();
        contactPhone = in.readString();
        contactEmail = in.readString();

        remark = in.readString();

        createdAt = in.readString();
        updatedAt = in.readString();

        distance = in.readString();

        // One byte; any nonzero value reads as true.
        isChecked = in.readByte() != 0;
        extraInfo = in.readParcelable(ExtraInfo.class.getClassLoader());
        ovsInfo = in.readParcelable(OvsInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerCode);
        dest.writeString(partnerName);
        dest.writeString(networkNo);
        dest.writeString(networkName);
        dest.writeInt(networkType);
        dest.writeString(networkTypeName);
        dest.writeString(customerChannel);
        dest.writeString(customerChannelName);
        dest.writeInt(networkLevel);
        dest.writeString(networkLevelName);
        dest.writeString(shopLevelDesc);
        dest.writeString(postalCode);
        // The incoming flags are passed on so nested objects are written under the same conditions
        // as the store itself.
        dest.writeParcelable(address, flags);
        dest.writeParcelable(location, flags);
        dest.writeInt(isHeadDecision);
        dest.writeString(purchaseOrganization);
        dest.writeInt(storeNum);
        dest.writeString(mainDecider);
        dest.writeString(mainContact);
        dest.writeInt(isAgainstMdf);
        dest.writeString(scale);
        dest.writeString(facadeImg);
        dest.writeStringList(contractImgs);

        dest.writeString(cbd);
        dest.writeString(contactName);
        dest.writeString(contactMobile);
        dest.writeString(contactPhone);
        dest.writeString(contactEmail);

        dest.writeString(remark);

        dest.writeString(createdAt);
        dest.writeString(updatedAt);

        dest.writeString(distance);

        dest.writeByte((byte) (isChecked ? 1 : 0));
        // writeParcelable records a null marker for a missing object, so a null extraInfo or
        // ovsInfo reads back as null rather than shifting later fields.
        dest.writeParcelable(extraInfo, flags);
        dest.writeParcelable(ovsInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel in) {
            return new StoreBean(in);
        }

        @Override
        public StoreBean[] newArray(int size) {
            return new StoreBean[size];
        }
    };

    /**
     * Refills this existing object in the same order writeToParcel uses. Unlike the no-arg
     * constructor, it leaves strings and nested objects null wherever null was written.
     */
    public void readFromParcel(Parcel parcel) {
        partnerCode = parcel.readString();
        partnerName = parcel.readString();
        networkNo = parcel.readString();
        networkName = parcel.readString();
        networkType = parcel.readInt();
        networkTypeName = parcel.readString();
        customerChannel = parcel.readString();
        customerChannelName = parcel.readString();
        networkLevel = parcel.readInt();
        networkLevelName = parcel.readString();
        shopLevelDesc = parcel.readString();
        postalCode = parcel.readString();
        address = parcel.readParcelable(AbroadAddress.class.getClassLoader());
        location = parcel.readParcelable(AbroadLocation.class.getClassLoader());
        isHeadDecision = parcel.readInt();
        purchaseOrganization = parcel.readString();
        storeNum = parcel.readInt();
        mainDecider = parcel.readString();
        mainContact = parcel.readString();
        isAgainstMdf = parcel.readInt();
        scale = parcel.readString();
        facadeImg = parcel.readString();
        contractImgs = parcel.createStringArrayList();

        cbd = parcel.readString();
        contactName = parcel.readString();
        contactMobile = parcel.readString();
        contactPhone = parcel.readString();
        contactEmail = parcel.readString();

        remark = parcel.readString();

        createdAt = parcel.readString();
        updatedAt = parcel.readString();

        distance = parcel.readString();

        isChecked = parcel.readByte() != 0;
        extraInfo = parcel.readParcelable(ExtraInfo.class.getClassLoader());
        ovsInfo = parcel.readParcelable(OvsInfo.class.getClassLoader());
    }

    @Override
    public String getFieldIndexBy() {
        // Stores in an indexable list are indexed by networkName.
        return networkName;
    }

    /**
     * Ignored, so the list never rewrites networkName.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    /**
     * Carries two counters alongside the store, written and read as two ints with
     * storeFootprintOfReportCount first.
     */
    public static class ExtraInfo implements Parcelable {

        public int storeFootprintOfReportCount;
        public int contractCount;

        public ExtraInfo() {

        }

        public void readFromParcel(Parcel parcel) {
            storeFootprintOfReportCount = parcel.readInt();
            contractCount = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(storeFootprintOfReportCount);
            dest.writeInt(contractCount);
        }

        protected ExtraInfo(Parcel in) {
            storeFootprintOfReportCount = in.readInt();
            contractCount = in.readInt();
        }

        public static final Creator<ExtraInfo> CREATOR = new Creator<ExtraInfo>() {
            @Override
            public ExtraInfo createFromParcel(Parcel in) {
                return new ExtraInfo(in);
            }

            @Override
            public ExtraInfo[] newArray(int size) {
                return new ExtraInfo[size];
            }
        };
    }

    /**
     * Repeats several store-level fields and adds the creator's nickname and username. Its Parcel
     * order is: the two creator strings, channel code and name, isAgainstMdf, isHeadDecision, then
     * mainContact, mainDecider, postalCode, purchaseOrganization and shopLevelDesc, with storeNum
     * last.
     */
    public static class OvsInfo implements Parcelable {

        public String creatorNickname;
        public String creatorUsername;

        public String customerChannel;
        public String customerChannelName;
        /**
         * No constructor here sets defaults, so both flags start at 0. Under the outer class's
         * values that means "no" rather than undefined (-1).
         */
        public int isAgainstMdf;
        public int isHeadDecision;

        public String mainContact;
        public String mainDecider;
        public String postalCode;
        public String purchaseOrganization;
        public String shopLevelDesc;
        public int storeNum;

        public OvsInfo() {

        }

        /**
         * Refills this existing object in the same order writeToParcel uses, so the Parcel must be
         * positioned at the start of an OvsInfo's data.
         */
        public void readFromParcel(Parcel parcel) {
            creatorNickname = parcel.readString();
            creatorUsername = parcel.readString();

            customerChannel = parcel.readString();
            customerChannelName = parcel.readString();
            isAgainstMdf = parcel.readInt();
            isHeadDecision = parcel.readInt();

            mainContact = parcel.readString();
            mainDecider = parcel.readString();
            postalCode = parcel.readString();
            purchaseOrganization = parcel.readString();
            shopLevelDesc = parcel.readString();
            storeNum = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(creatorNickname);
            dest.writeString(creatorUsername);

            dest.writeString(customerChannel);
            dest.writeString(customerChannelName);
            dest.writeInt(isAgainstMdf);
            dest.writeInt(isHeadDecision);

            dest.writeString(mainContact);
            dest.writeString(mainDecider);
            dest.writeString(postalCode);
            dest.writeString(purchaseOrganization);
            dest.writeString(shopLevelDesc);
            dest.writeInt(storeNum);
        }

        protected OvsInfo(Parcel in) {
            creatorNickname = in.readString();
            creatorUsername = in.readString();

            customerChannel = in.readString();
            customerChannelName = in.readString();
            isAgainstMdf = in.readInt();
            isHeadDecision = in.readInt();

            mainContact = in.readString();
            mainDecider = in.readString();
            postalCode = in.readString();
            purchaseOrganization = in.readString();
            shopLevelDesc = in.readString();
            storeNum = in.readInt();
        }

        public static final Creator<OvsInfo> CREATOR = new Creator<OvsInfo>() {
            @Override
            public OvsInfo createFromParcel(Parcel in) {
                return new OvsInfo(in);
            }

            @Override
            public OvsInfo[] newArray(int size) {
                return new OvsInfo[size];
            }
        };
    }
}
