/*
 * Holds one employee record as public string fields plus an integer account status. It serves as
 * an entry in an indexable list keyed by nickname and moves between components through a Parcel.
 * The Parcel constructor, readFromParcel and writeToParcel all use one order: fourteen profile
 * strings from email to avatarUrl, then timeOfApplication, reviewStatus and did, with
 * accountStatus last. Changing that order in one place without the other two shifts every later
 * field.
 */
package com.sydetro.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

public class EmployeeBean implements IndexableEntity, Parcelable {

    public String email;
    public String username;
    public String nickname;
    public String lastName;
    public String firstName;
    public String mobile;
    public String userType;
    public String userTypeName;
    public String staffPosition;
    public String partnerCode;
    public String card;
    public String createdAt;
    public String updatedAt;
    public String avatarUrl;
    // 申请时间
    public String timeOfApplication;
    // 审核状态
    public String reviewStatus;

    public String did;

    public int accountStatus;

    /**
     * Starts the fourteen profile strings as empty, so callers can print or compare them without
     * null checks. timeOfApplication, reviewStatus and did are not set here and stay null;
     * accountStatus stays 0.
     */
    public EmployeeBean() {
        email = "";
        username = "";

        nickname = "";
        lastName = "";
        firstName = "";
        mobile = "";
        userType = "";
        userTypeName = "";
        staffPosition = "";
        partnerCode = "";
        card = "";
        createdAt = "";
        updatedAt = "";
        avatarUrl = "";
    }

    /**
     * Calls this() first so the untouched profile strings are empty rather than null. It then sets
     * nickname, userTypeName, createdAt and reviewStatus, while timeOfApplication and did stay
     * null.
     */
    public EmployeeBean(String nickname, String userTypeName, String createdAt, String reviewStatus) {
        this();
        this.nickname = nickname;
        this.userTypeName = userTypeName;
        this.createdAt = createdAt;
        this.reviewStatus = reviewStatus;
    }

    @Override
    public String toString() {
        // Prints every field, and string concatenation shows a null one as "null". accountStatus
        // is quoted like the strings even though it is an int.
        return "EmployeeBean{" +
                "email='" + email + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userType='" + userType + '\'' +
                ", userTypeName='" + userTypeName + '\'' +
                ", staffPosition='" + staffPosition + '\'' +
                ", partnerCode='" + partnerCode + '\'' +
                ", card='" + card + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", timeOfApplication='" + timeOfApplication + '\'' +
                ", reviewStatus='" + reviewStatus + '\'' +
                ", did='" + did + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                '}';
    }

    /**
     * Each empty default below is overwritten by its matching read. A field that was null when
     * written therefore comes back as null, not as "".
     */
    protected EmployeeBean(Parcel in) {
        nickname = "";
        lastName = "";
        firstName = "";
        mobile = "";
        userType = "";
        userTypeName = "";
        staffPosition = "";
        partnerCode = "";
        card = "";
        createdAt = "";
        updatedAt = "";
        avatarUrl = "";

        email = in.readString();
        username = in.readString();
        nickname = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        mobile = in.readString();
        userType = in.readString();
        userTypeName = in.readString();
        staffPosition = in.readString();
        partnerCode = in.readString();
        card = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        avatarUrl = in.readString();
        timeOfApplication = in.readString();
        reviewStatus = in.readString();
        did = in.readString();
        accountStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(mobile);
        dest.writeString(userType);
        dest.writeString(userTypeName);
        dest.writeString(staffPosition);
        dest.writeString(partnerCode);
        dest.writeString(card);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(avatarUrl);
        dest.writeString(timeOfApplication);
        dest.writeString(reviewStatus);
        dest.writeString(did);
        dest.writeInt(accountStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {
        @Override
        public EmployeeBean createFromParcel(Parcel in) {
            return new EmployeeBean(in);
        }

        @Override
        public EmployeeBean[] newArray(int size) {
            return new EmployeeBean[size];
        }
    };

    /**
     * Refills this existing object in the same order writeToParcel uses. The Parcel must be
     * positioned at the start of an EmployeeBean's data, or every field lands one slot off.
     */
    public void readFromParcel(Parcel parcel) {
        email = parcel.readString();
        username = parcel.readString();
        nickname = parcel.readString();
        lastName = parcel.readString();
        firstName = parcel.readString();
        mobile = parcel.readString();
        userType = parcel.readString();
        userTypeName = parcel.readString();
        staffPosition = parcel.readString();
        partnerCode = parcel.readString();
        card = parcel.readString();
        createdAt = parcel.readString();
        updatedAt = parcel.readString();
        avatarUrl = parcel.readString();
        timeOfApplication = parcel.readString();
        reviewStatus = parcel.readString();
        did = parcel.readString();
        accountStatus = parcel.readInt();
    }

    @Override
    public String getFieldIndexBy() {
        return nickname;
    }

    /**
     * The list's callbacks that hand back the index text and its pinyin are ignored, so nickname
     * keeps its original value.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
