/*
 * Describes one shop or customer that can be visited: shop codes and names, a distance text,
 * contact details, a company, a user name and a customer type code. writeToParcel writes eleven
 * strings and then one int. The Parcel constructor reads them in that same order, which differs
 * from the order the fields are declared; for example, partnerCode is declared first but written
 * tenth.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitShopInfo implements Parcelable {
    /**
     * Candidate values for customerType; nothing in this class checks that customerType holds one
     * of them.
     */
    public final static int CUSTOMER_TYPE_FAMILY = 0x00000001;
    public final static int CUSTOMER_TYPE_ENTERPRISE = 0x00000002;
    public final static int CUSTOMER_TYPE_FIRST_LEVEL = 0x00000003;
    public final static int CUSTOMER_TYPE_SECOND_LEVEL = 0x00000004;
    public String partnerCode;
    /**
     * The empty-string defaults only apply through the no-argument constructor. The Parcel
     * constructor assigns whatever readString returns, so a field that was null before parceling
     * comes back null.
     */
    public String shopCode = "";
    public String shopName = "";
    public String topShopName = "";
    public String customerNo = "";
    public String distance = "";
    public String contactName = "";
    public String contactMobile = "";
    public String typeInfo = "";
    public String companyName = "";
    public String username;
    public int customerType;

    public static final Creator<VisitShopInfo> CREATOR = new Creator<VisitShopInfo>() {
        @Override
        public VisitShopInfo createFromParcel(Parcel source) {
            return new VisitShopInfo(source);
        }

        @Override
        public VisitShopInfo[] newArray(int size) {
            return new VisitShopInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public VisitShopInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopCode);
        dest.writeString(this.shopName);
        dest.writeString(this.topShopName);
        dest.writeString(this.customerNo);
        dest.writeString(this.distance);
        dest.writeString(this.contactName);
        dest.writeString(this.contactMobile);
        dest.writeString(this.typeInfo);
        dest.writeString(this.companyName);
        dest.writeString(this.partnerCode);
        dest.writeString(this.username);
        dest.writeInt(this.customerType);
    }

    /**
     * Reads must stay in the write order. A new field has to be inserted at the same position in
     * both this constructor and writeToParcel.
     */
    protected VisitShopInfo(Parcel in) {
        this.shopCode = in.readString();
        this.shopName = in.readString();
        this.topShopName = in.readString();
        this.customerNo = in.readString();
        this.distance = in.readString();
        this.contactName = in.readString();
        this.contactMobile = in.readString();
        this.typeInfo = in.readString();
        this.companyName = in.readString();
        this.partnerCode = in.readString();
        this.username = in.readString();
        this.customerType = in.readInt();
    }
}
