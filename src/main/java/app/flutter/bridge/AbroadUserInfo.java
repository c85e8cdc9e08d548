/*
 * Holds the user profile sent to Dart and converts it to and from the eight-element list that
 * UserInfoCodec writes and reads. toList and fromList share one fixed order: name, userId, mobile,
 * email, partnerCode, remark, countryCode, userType. If either method or the Dart side changes
 * that order alone, fields are read into the wrong slots.
 */
package app.flutter.bridge;

import java.util.ArrayList;

public final class AbroadUserInfo {
    private String countryCode;
    private String email;
    private String mobile;
    private String partnerCode;
    private String remark;
    private String userId;
    private Long userType;
    private String name;

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    /**
     * Expects at least eight elements in toList's order, and fewer throw
     * IndexOutOfBoundsException. Any string slot may be null.
     */
    static AbroadUserInfo fromList(ArrayList<Object> arrayList) {
        Long l11;
        AbroadUserInfo abroadUserInfo = new AbroadUserInfo();
        abroadUserInfo.name = (String) arrayList.get(0);
        abroadUserInfo.userId = (String) arrayList.get(1);
        abroadUserInfo.mobile = (String) arrayList.get(2);
        abroadUserInfo.email = (String) arrayList.get(3);
        abroadUserInfo.partnerCode = (String) arrayList.get(4);
        abroadUserInfo.remark = (String) arrayList.get(5);
        abroadUserInfo.countryCode = (String) arrayList.get(6);
        Object obj = arrayList.get(7);
        if (obj == null) {
            l11 = null;
        } else {
            // The standard codec decodes values that fit in 32 bits as Integer, so a userType of 4
            // arrives as Integer 4 and is widened to 4L. Larger values arrive as Long.
            if (obj instanceof Integer) {
                l11 = Long.valueOf((long) ((Integer) obj).intValue());
            } else {
                l11 = (Long) obj;
            }
        }
        abroadUserInfo.userType = l11;
        return abroadUserInfo;
    }

    public final void clearRemark() {
        // Sets an empty string rather than null, so after this call the remark slot is never null.
        this.remark = "";
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setUserType(Long l11) {
        this.userType = l11;
    }

    public final void setCountryCode(String str) {
        this.countryCode = str;
    }

    public final void setMobile(String str) {
        this.mobile = str;
    }

    public final void setPartnerCode(String str) {
        this.partnerCode = str;
    }

    final ArrayList<Object> toList() {
        // Capacity 8 matches the eight fields added below.
        ArrayList<Object> arrayList = new ArrayList<>(8);
        arrayList.add(this.name);
        arrayList.add(this.userId);
        arrayList.add(this.mobile);
        arrayList.add(this.email);
        arrayList.add(this.partnerCode);
        arrayList.add(this.remark);
        arrayList.add(this.countryCode);
        arrayList.add(this.userType);
        return arrayList;
    }
}
