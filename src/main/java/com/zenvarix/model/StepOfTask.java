/*
 * One step of a task: type, number and status strings, a mystery flag, a show flag, a list of
 * TargetOfStep aims and an AwardOfStep award, all carried through a Parcel. Status strings use the
 * "0" to "3" constants, and two helpers turn the int flags and status into booleans.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StepOfTask implements Parcelable {

    public String task_type = "";
    public String task_num = "";
    public String task_status = "";
    public int is_mystery;
    public int show;
    public ArrayList<TargetOfStep> aims = null;
    public AwardOfStep award = null;

    /**
     * Status codes are strings "0" to "3" compared against task_status as text, not as ints.
     */
    public static final String STATUS_UNACT = "0";
    public static final String STATUS_ACTIVATION = "1";
    public static final String WAITE_TAKE_REWARD = "2";
    public static final String STATUS_FINISHED = "3";

    // 是否领取过奖励
    public static final String AWARD_FINISH_ALL = "0";
    public static final String AWARD_FINISH_PRAT = "1";


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(task_type);
        dest.writeString(task_num);
        dest.writeString(task_status);
        dest.writeInt(is_mystery);
        // aims go as a typed list rebuilt with TargetOfStep.CREATOR and award as a nested
        // Parcelable; a null for either is written as a marker and read back as null.
        dest.writeTypedList(aims);
        dest.writeParcelable(award, flags);
        // show is written last, after award, even though it is declared earlier; the reader reads
        // it last as well, and the two orders must match.
        dest.writeInt(show);
    }

    public StepOfTask() {
    }

    public StepOfTask(Parcel in) {
        this.task_type = in.readString();
        this.task_num = in.readString();
        this.task_status = in.readString();
        this.is_mystery = in.readInt();
        this.aims = in.createTypedArrayList(TargetOfStep.CREATOR);
        this.award = in.readParcelable(AwardOfStep.class.getClassLoader());
        show = in.readInt();
    }

    public static final Creator<StepOfTask> CREATOR = new Creator<StepOfTask>() {
        @Override
        public StepOfTask createFromParcel(Parcel source) {
            return new StepOfTask(source);
        }

        @Override
        public StepOfTask[] newArray(int size) {
            return new StepOfTask[size];
        }
    };


    /**
     * Only the value 1 counts as secret; 0 or any other int returns false.
     */
    public boolean isSecret() {
        return is_mystery==1;
    }

    /**
     * "1" is the same text as STATUS_ACTIVATION, so this is true only for an activated step whose
     * show flag is 1; task_status must be non-null here, which holds for the "" default.
     */
    public boolean isBuyExists(){
        return task_status.equals("1") && show ==1 ;
    }
}
