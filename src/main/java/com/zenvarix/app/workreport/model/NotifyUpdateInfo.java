/*
 * Records which reminder times are selected: five fixed offsets held as flags, plus a list of
 * custom times. getNotifyCount totals the selections, getNotifyData turns a single selection into
 * display text, getTimeTypes maps the chosen fixed options to NotifyTimeEnum type codes, and reset
 * clears everything. The state travels through a Parcel as the custom list followed by one byte
 * per flag.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.app.workreport.enums.NotifyTimeEnum;

import java.util.ArrayList;
import java.util.List;

public class NotifyUpdateInfo implements Parcelable {
    /**
     * Custom times. The list may be null, and each method that reads it checks for null first.
     */
    public List<NotifyCustomerInfo> specialTimeList;

    public boolean notifyStartTime;
    public boolean notifyBeforeFifteen;
    public boolean notifyBeforeOneHour;
    public boolean notifyBeforeThreeHour;
    public boolean notifyBeforeOneDay;

    public NotifyUpdateInfo() {
    }


    /**
     * Counts the custom entries plus one for each set flag. For example, two custom times with
     * notifyStartTime and notifyBeforeOneDay set gives 2 + 2 = 4. A null or empty list adds
     * nothing.
     */
    public int getNotifyCount() {
        int count = 0;

        if (specialTimeList != null && specialTimeList.size() > 0) {
            count = specialTimeList.size();
        }

        if (notifyStartTime) {
            count++;
        }
        if (notifyBeforeFifteen) {
            count++;
        }
        if (notifyBeforeOneHour) {
            count++;
        }
        if (notifyBeforeThreeHour) {
            count++;
        }
        if (notifyBeforeOneDay) {
            count++;
        }
        return count;
    }

    // 设置提醒页面显示数据
    public String getNotifyData() {
        // 常规只选一个
        if (getNotifyCount() == 1) {
            // Runs only when there is exactly one selection. The flags are tested before the list,
            // so the list branch is reached only when that one selection is a custom time. With
            // zero or several selections, such as one flag plus one custom time (count 2), the
            // result is an empty string.
            if (notifyStartTime) {
                return NotifyTimeEnum.STARE.getContent();
            } else if (notifyBeforeFifteen) {
                return NotifyTimeEnum.FIFTEEN_MINUTE.getContent();
            } else if (notifyBeforeOneHour) {
                return NotifyTimeEnum.ONE_HOUR.getContent();
            } else if (notifyBeforeThreeHour) {
                return NotifyTimeEnum.THREE_HOUR.getContent();
            } else if (notifyBeforeOneDay) {
                return NotifyTimeEnum.ONE_DAY.getContent();
            } else if (specialTimeList != null && specialTimeList.size() == 1) {
                return specialTimeList.get(0).timeShow;
            }
        }

        return "";
    }

    // 返回常规选项
    public List<Integer> getTimeTypes() {
        // Holds fixed options only, always in this order. Custom times never appear, so this list
        // can be shorter than getNotifyCount.
        List<Integer> list = new ArrayList<>();
        if (notifyStartTime) {
            list.add(NotifyTimeEnum.STARE.getType());
        }
        if (notifyBeforeFifteen) {
            list.add(NotifyTimeEnum.FIFTEEN_MINUTE.getType());
        }
        if (notifyBeforeOneHour) {
            list.add(NotifyTimeEnum.ONE_HOUR.getType());
        }
        if (notifyBeforeThreeHour) {
            list.add(NotifyTimeEnum.THREE_HOUR.getType());
        }
        if (notifyBeforeOneDay) {
            list.add(NotifyTimeEnum.ONE_DAY.getType());
        }

        return list;
    }

    public void reset() {
        notifyStartTime = false;
        notifyBeforeFifteen = false;
        notifyBeforeOneHour = false;
        notifyBeforeThreeHour = false;
        notifyBeforeOneDay = false;
        // The list is emptied in place, so a caller holding the same list sees it cleared. A null
        // list stays null.
        if (specialTimeList != null) {
            specialTimeList.clear();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the list and then the five flags in exactly the order writeToParcel writes them.
     */
    protected NotifyUpdateInfo(Parcel in) {
        specialTimeList = in.createTypedArrayList(NotifyCustomerInfo.CREATOR);
        notifyStartTime = in.readByte() != 0;
        notifyBeforeFifteen = in.readByte() != 0;
        notifyBeforeOneHour = in.readByte() != 0;
        notifyBeforeThreeHour = in.readByte() != 0;
        notifyBeforeOneDay = in.readByte() != 0;
    }

    public static final Creator<NotifyUpdateInfo> CREATOR = new Creator<NotifyUpdateInfo>() {
        @Override
        public NotifyUpdateInfo createFromParcel(Parcel in) {
            return new NotifyUpdateInfo(in);
        }

        @Override
        public NotifyUpdateInfo[] newArray(int size) {
            return new NotifyUpdateInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(specialTimeList);
        dest.writeByte((byte) (notifyStartTime ? 1 : 0));
        dest.writeByte((byte) (notifyBeforeFifteen ? 1 : 0));
        dest.writeByte((byte) (notifyBeforeOneHour ? 1 : 0));
        dest.writeByte((byte) (notifyBeforeThreeHour ? 1 : 0));
        dest.writeByte((byte) (notifyBeforeOneDay ? 1 : 0));
    }
}
