/*
 * Parcelable description of an integral scan activity: title, description, dates, rule link, scan
 * prompts, per-material points, reward points and an optional nested invitation. Fields travel
 * through a Parcel in a fixed sequence that differs from their declaration order, and the Parcel
 * constructor must read exactly the sequence writeToParcel writes. The nested InvitationBean
 * carries the partner and invitation code strings with its own matching write and read order.
 */
package com.zenvarix.app.integral.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IntegralActivityDetailModel implements Parcelable {
    /**
     * CREATOR rebuilds the model through the protected Parcel constructor.
     */
    public static final Creator<IntegralActivityDetailModel> CREATOR = new Creator<IntegralActivityDetailModel>() {
        @Override
        public IntegralActivityDetailModel createFromParcel(Parcel parcel) {
            return new IntegralActivityDetailModel(parcel);
        }

        @Override
        public IntegralActivityDetailModel[] newArray(int i) {
            return new IntegralActivityDetailModel[i];
        }
    };
    public static final int OPEN_STATUS_CLOSE = 0;
    public static final int OPEN_STATUS_OPEN = 0;
    public String activityDesc;
    public String activityTitle;
    public String id;
    public InvitationBean invitation;
    public int manualEntryEnable;
    public List<IntegralActivityDetailMaterialPointsInfo> materialPoints;
    public int openStatus;
    public String ruleLink;
    public String scanQRPopupPrompt;
    public String scanQRPrompt;
    public String uuid;
    public String currentDate;
    public int installerRewardPoints;

    public static class InvitationBean implements Parcelable {
        public static final Creator<InvitationBean> CREATOR = new Creator<InvitationBean>() {
            @Override
            public InvitationBean createFromParcel(Parcel parcel) {
                return new InvitationBean(parcel);
            }

            @Override
            public InvitationBean[] newArray(int i) {
                return new InvitationBean[i];
            }
        };
        public String invitationCode;
        public String partnerCode;
        public String partnerName;

        @Override
        public int describeContents() {
            return 0;
        }

        public InvitationBean() {
        }

        /**
         * Written as partnerCode, partnerName, invitationCode, which is not the declaration order;
         * the constructor below reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.partnerCode);
            parcel.writeString(this.partnerName);
            parcel.writeString(this.invitationCode);
        }

        protected InvitationBean(Parcel parcel) {
            this.partnerCode = parcel.readString();
            this.partnerName = parcel.readString();
            this.invitationCode = parcel.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public IntegralActivityDetailModel() {
    }

    /**
     * Sequence: id, uuid, activityTitle, activityDesc, openStatus, currentDate, ruleLink,
     * materialPoints, installerRewardPoints, invitation, manualEntryEnable, scanQRPrompt,
     * scanQRPopupPrompt; adding a field means inserting it at the same position in both this
     * method and the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.uuid);
        parcel.writeString(this.activityTitle);
        parcel.writeString(this.activityDesc);
        parcel.writeInt(this.openStatus);
        parcel.writeString(this.currentDate);
        parcel.writeString(this.ruleLink);
        // A null materialPoints list is written as a -1 length and comes back as null.
        parcel.writeTypedList(this.materialPoints);
        parcel.writeInt(this.installerRewardPoints);
        // writeParcelable records the invitation's class name before its fields, and a null
        // invitation is written as a null marker that reads back as null.
        parcel.writeParcelable(this.invitation, i);
        parcel.writeInt(this.manualEntryEnable);
        parcel.writeString(this.scanQRPrompt);
        parcel.writeString(this.scanQRPopupPrompt);
    }

    protected IntegralActivityDetailModel(Parcel parcel) {
        this.id = parcel.readString();
        this.uuid = parcel.readString();
        this.activityTitle = parcel.readString();
        this.activityDesc = parcel.readString();
        this.openStatus = parcel.readInt();
        this.currentDate = parcel.readString();
        this.ruleLink = parcel.readString();
        this.materialPoints = parcel.createTypedArrayList(IntegralActivityDetailMaterialPointsInfo.CREATOR);
        this.installerRewardPoints = parcel.readInt();
        // InvitationBean's class loader is passed so the recorded class can be resolved and built
        // through its CREATOR.
        this.invitation = (InvitationBean) parcel.readParcelable(InvitationBean.class.getClassLoader());
        this.manualEntryEnable = parcel.readInt();
        this.scanQRPrompt = parcel.readString();
        this.scanQRPopupPrompt = parcel.readString();
    }
}
