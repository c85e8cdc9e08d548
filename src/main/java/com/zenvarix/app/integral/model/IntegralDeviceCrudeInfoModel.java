/*
 * Parcelable device record returned by a scan detail lookup: serial number, material name and
 * code, sale name, reason, points, go-live status and time, and historyId. ScanDetailCallback
 * builds it from the response JSON and treats a historyId above 0 as an existing history record.
 * All three parcel paths use one field sequence.
 */
package com.zenvarix.app.integral.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralDeviceCrudeInfoModel implements Parcelable {
    public static final Creator<IntegralDeviceCrudeInfoModel> CREATOR = new Creator<IntegralDeviceCrudeInfoModel>() {
        @Override
        public IntegralDeviceCrudeInfoModel createFromParcel(Parcel parcel) {
            return new IntegralDeviceCrudeInfoModel(parcel);
        }

        @Override
        public IntegralDeviceCrudeInfoModel[] newArray(int i) {
            return new IntegralDeviceCrudeInfoModel[i];
        }
    };
    /**
     * goLiveStatus is compared against these values; an int field left unset keeps 0, which equals
     * GO_LIVE_STATUS_INACTIVE.
     */
    public static final int GO_LIVE_STATUS_ACTIVATED = 1;
    public static final int GO_LIVE_STATUS_INACTIVE = 0;
    public static final int GO_LIVE_STATUS_INVALID = -1;
    public String goLiveCreatedAt;
    public int goLiveStatus;
    /**
     * Stays 0 when not set, which ScanDetailCallback reads as no history record.
     */
    public int historyId;
    public String materialCode;
    public String materialName;
    public int points;
    public String reason;
    public String saleName;
    public String serialNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    public IntegralDeviceCrudeInfoModel() {
    }

    /**
     * Reads serialNumber, materialName, materialCode, saleName, reason, points, goLiveStatus,
     * goLiveCreatedAt, historyId, the exact sequence writeToParcel uses.
     */
    public void readFromParcel(Parcel parcel) {
        this.serialNumber = parcel.readString();
        this.materialName = parcel.readString();
        this.materialCode = parcel.readString();
        this.saleName = parcel.readString();
        this.reason = parcel.readString();
        this.points = parcel.readInt();
        this.goLiveStatus = parcel.readInt();
        this.goLiveCreatedAt = parcel.readString();
        this.historyId = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.serialNumber);
        parcel.writeString(this.materialName);
        parcel.writeString(this.materialCode);
        parcel.writeString(this.saleName);
        parcel.writeString(this.reason);
        parcel.writeInt(this.points);
        parcel.writeInt(this.goLiveStatus);
        parcel.writeString(this.goLiveCreatedAt);
        parcel.writeInt(this.historyId);
    }

    /**
     * Same sequence as readFromParcel; a change to one of the three parcel methods has to be made
     * in all of them.
     */
    protected IntegralDeviceCrudeInfoModel(Parcel parcel) {
        this.serialNumber = parcel.readString();
        this.materialName = parcel.readString();
        this.materialCode = parcel.readString();
        this.saleName = parcel.readString();
        this.reason = parcel.readString();
        this.points = parcel.readInt();
        this.goLiveStatus = parcel.readInt();
        this.goLiveCreatedAt = parcel.readString();
        this.historyId = parcel.readInt();
    }
}
