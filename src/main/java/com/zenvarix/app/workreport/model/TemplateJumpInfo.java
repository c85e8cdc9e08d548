/*
 * Pairs a jump code with a display name, and answers through one predicate per code constant which
 * kind of jump the code denotes. The fifteen constants are distinct strings, so for any code at
 * most one predicate returns true, and a null or unknown code makes all of them false. The two
 * fields are parceled code first, then name.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateJumpInfo implements Parcelable {


    /**
     * 终端客户 100010
     * 同行客户 100011
     * end
     */
    public static final String PARTNER_FINAL = "100010";
    public static final String PARTNER_PEER = "100011";

    public static final String JUMP_STORE_RECORD = "100004";//入门店记录
    public static final String JUMP_OUT_STORE_RECORD = "100005";//出门店记录
    public static final String RECEIVER = "100006";//接受者（内部人员）
    public static final String FORWARDER = "100007";//转发者（内部人员）
    public static final String BUSINESS_SELECT = "100008";//业务员360 选择
    public static final String PARTNER = "100009";//业务员360
    public static final String STORE_SELECT = "100013";//选择门店
    public static final String BRAND = "100016";
    public static final String PRODUCT_STOCK = "100014";//动销跳转
    public static final String PRODUCT_PRICE = "100015";//价格跳转

    public static final String CUSTOMER_BUSINESS_INFO = "100021";//用户属性资料详情

    /**
     * 360
     */
    public static final String THREE_SIX = "100017";
    /**
     * 用户跟进
     */
    public static final String USER_BUSINESS = "100012";

    /**
     * Matched by exact string comparison, so the code must equal a constant character for
     * character; "100004 " with a trailing space matches nothing.
     */
    public String code;
    public String name;

    /**
     * The null check guards the call on code; the constant-first form used by the later predicates
     * reaches the same false for null without it.
     */
    public boolean isJumpStoreRecord() {
        return code != null && code.equals(JUMP_STORE_RECORD);
    }

    public boolean isJumpOutStoreRecord() {
        return code != null && code.equals(JUMP_OUT_STORE_RECORD);
    }

    public boolean isReceiver() {
        return code != null && code.equals(RECEIVER);
    }

    public boolean isForwarder() {
        return code != null && code.equals(FORWARDER);
    }

    public boolean isBusinessSelect() {
        return BUSINESS_SELECT.equals(code);
    }

    public boolean isPartner() {
        return code != null && code.equals(PARTNER);
    }

    public boolean isStoreSelect() {
        return STORE_SELECT.equals(code);
    }

    public boolean isProductStock() {
        return PRODUCT_STOCK.equals(code);
    }

    public boolean isProductPrice() {
        return PRODUCT_PRICE.equals(code);
    }

    public boolean isBrand() {
        return BRAND.equals(code);
    }

    public boolean isUserBusiness() {
        return USER_BUSINESS.equals(code);
    }

    public boolean isThreeSix() {
        return THREE_SIX.equals(code);
    }

    public boolean isCustomerBusinessInfo() {
        return CUSTOMER_BUSINESS_INFO.equals(code);
    }

    /**
     * Compares against PARTNER_FINAL, not against a constant named after the method.
     */
    public boolean isFinalUser() {
        return PARTNER_FINAL.equals(code);
    }

    /**
     * Compares against PARTNER_PEER; together with isFinalUser, it covers both codes documented
     * above the constants.
     */
    public boolean isContact() {
        return PARTNER_PEER.equals(code);
    }

    /**
     * Reads code then name, matching writeToParcel; CREATOR uses this constructor, while the
     * no-arg constructor leaves both fields null.
     */
    public TemplateJumpInfo(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateJumpInfo> CREATOR = new Creator<TemplateJumpInfo>() {
        @Override
        public TemplateJumpInfo createFromParcel(Parcel in) {
            return new TemplateJumpInfo(in);
        }

        @Override
        public TemplateJumpInfo[] newArray(int size) {
            return new TemplateJumpInfo[size];
        }
    };

    public TemplateJumpInfo() {
    }
}
