/*
 * Bottom-sheet dialog for picking a date within a year either side of today, plus an hour and a
 * minute in five-minute steps. The constructor fills three wheels. Each wheel's selection listener
 * calls updateZoneHint and then revalidate, which keep the hint line and the confirm button in
 * step with the current choice. Confirm and cancel taps go through ClickIdleHandler to
 * onButtonClick, which reports the date, weekday name, hour and minute to the TimeSelectListener
 * and dismisses. After setEndTime stores a reference time, a selection that fails validateTime
 * shows a warning and disables confirm.
 */
package app.workreport.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.res5.AppResources;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.zenvarix.app.workreport.model.DateLabel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimePickerDialog extends Dialog implements View.OnClickListener {
    private WheelView summaryWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private TextView confirmView;
    private TextView cancelView;
    private TextView hintView;
    private Context context;
    private TimeSelectListener listener;
    private String[] weekdayNames;
    private String timeZone;
    /**
     * Hour labels "00" to "23". The wheel index equals the hour, so the index itself is reported.
     */
    private ArrayList hourItems = new ArrayList();
    /**
     * Minute labels in five-minute steps, "00" to "55", 12 entries. The label, not the index, is
     * parsed back into minutes.
     */
    private ArrayList minuteItems = new ArrayList();
    /**
     * Scratch calendar reused by toDateItem for every conversion, so it holds whatever date was
     * converted last.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Holds 731 DateLabel entries: 365 days before today, today at index 365, then 365 days after,
     * in ascending order.
     */
    private ArrayList dateItems;
    /**
     * When true, the hour and minute wheels are hidden, confirm reports 0 for both, and validation
     * compares days only.
     */
    private boolean allDay = false;
    /**
     * Reference time from setEndTime. While it is null, revalidate does nothing and confirm is
     * never disabled by validation.
     */
    private Calendar baseTime;

    public interface TimeSelectListener {
        void onTimeSelected(int year, int month, int day, String weekName, int hour, int minute);
    }

    public TimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        new ArrayList<>();

        dateItems = new ArrayList(731);
        this.context = context;
        setContentView(AppResources.LayoutRes.dialog_common_time);
        weekdayNames = new String[]{
                getContext().getString(AppResources.StringRes.str_sun),
                getContext().getString(AppResources.StringRes.str_mon),
                getContext().getString(AppResources.StringRes.str_tue),
                getContext().getString(AppResources.StringRes.str_wed),
                getContext().getString(AppResources.StringRes.str_thu),
                getContext().getString(AppResources.StringRes.str_fri),
                getContext().getString(AppResources.StringRes.str_sat)
        };

        summaryWheel = findViewById(AppResources.ViewIds.wv_time_summary);
        hourWheel = findViewById(AppResources.ViewIds.wv_time_hour);
        minuteWheel = findViewById(AppResources.ViewIds.wv_time_minute);
        confirmView = findViewById(AppResources.ViewIds.tv_confirm);
        cancelView = findViewById(AppResources.ViewIds.tv_cancel);
        hintView = findViewById(AppResources.ViewIds.tv_time_hint);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        long curTimeMS = System.currentTimeMillis();
        // 365 天之前
        long startTimeMS = curTimeMS - 31536000000L;
        for (int i = 0; i < 365; i++) {
            // Days are stepped by a fixed 86,400,000 ms from the current instant, so each label is
            // the calendar date at the same clock time on that day.
            long timeMS = startTimeMS + i * 86400000L;
            DateLabel dateItem = toDateItem(timeMS);
            dateItems.add(dateItem);
        }

        calendar.setTime(new Date(curTimeMS));
        DateLabel dateItem = toDateItem(curTimeMS);
        // Only this entry is flagged as today. selectTime also falls back to its index, 365, when
        // a date is not found.
        dateItem.isToday = true;
        dateItems.add(dateItem);
        for (int i = 1; i < 366; i++) {
            long timeMS = curTimeMS + i * 86400000L;
            dateItem = toDateItem(timeMS);
            dateItems.add(dateItem);
        }

        summaryWheel.setCyclic(false);
        ArrayWheelAdapter summaryAdapter = new ArrayWheelAdapter<DateLabel>(dateItems);
        summaryWheel.setAdapter(summaryAdapter);
        // The date wheel opens on today, the middle of the 731 entries.
        summaryWheel.setCurrentItem(365);
        for (int i = 0; i < 24; i++) {
            hourItems.add(String.format(Locale.US, "%02d", i));
        }
        hourWheel.setCyclic(false);
        ArrayWheelAdapter hourAdapter = new ArrayWheelAdapter(hourItems);
        hourWheel.setAdapter(hourAdapter);
        for (int i = 0; i < 60; i += 5) {
            minuteItems.add(String.format(Locale.US, "%02d", i));
        }
        minuteWheel.setCyclic(false);
        ArrayWheelAdapter minuteAdapter = new ArrayWheelAdapter(minuteItems);
        minuteWheel.setAdapter(minuteAdapter);
        summaryWheel.setOnItemSelectedListener(new SummarySelectListener(this));
        hourWheel.setOnItemSelectedListener(new HourSelectListener(this));
        minuteWheel.setOnItemSelectedListener(new MinuteSelectListener(this));
    }

    @Override
    public void onClick(View v) {
        // The click is not handled here. Mode 0 makes ClickIdleHandler call onButtonClick on an
        // idle pass plus 200 ms.
        Looper.myQueue().addIdleHandler(new ClickIdleHandler(TimePickerDialog.this, v, 0));
    }

    public static void onButtonClick(TimePickerDialog timePickerDialog, View v) {
        if (v == timePickerDialog.cancelView) {
            timePickerDialog.dismiss();
        } else if (v == timePickerDialog.confirmView) {
            if (timePickerDialog.listener != null) {
                // The date wheel index maps straight into dateItems because the adapter was built
                // from that same list.
                DateLabel label = (DateLabel) (timePickerDialog.dateItems.get(timePickerDialog.summaryWheel.getCurrentItem()));
                // Hour is the wheel index, so index 7 gives 7. Minute is parsed from its label, so
                // minute index 3 gives "15", which is 15. All-day picks report 0 for both.
                timePickerDialog.listener.onTimeSelected(
                        label.year,
                        label.month,
                        label.day,
                        label.weekName,
                        timePickerDialog.allDay ? 0 : timePickerDialog.hourWheel.getCurrentItem(),
                        timePickerDialog.allDay ? 0 : Integer.parseInt((String) timePickerDialog.minuteItems.get(timePickerDialog.minuteWheel.getCurrentItem())));
            }

            // Confirm dismisses even when no listener is set.
            timePickerDialog.dismiss();
        }
    }

    /**
     * 设置参照结束时间
     *
     * @param calendar 参照时间
     */
    public final void setEndTime(Calendar calendar) {
        // The warning text is set up front. Whether it shows is decided by validateTime, which
        // only runs for a non-null reference.
        this.baseTime = calendar;
        hintView.setText(AppResources.StringRes.str_time_end_warning);
        if (this.baseTime != null) {
            validateTime(false);
        }
    }

    /**
     * Entry point for the wheel listeners. It skips validation until a reference time exists.
     */
    static void revalidate(TimePickerDialog timePickerDialog) {
        if (timePickerDialog.baseTime != null) {
            timePickerDialog.validateTime(false);
        }
    }

    /**
     * 校验所选时间
     *
     * @param isEndTime 是否是结束时间
     */
    private void validateTime(boolean isEndTime) {
        int hour = baseTime.get(Calendar.HOUR_OF_DAY);
        int min = baseTime.get(Calendar.MINUTE);

        int dateIndex = summaryWheel.getCurrentItem();
        DateLabel date = (DateLabel) (dateItems.get(dateIndex));

        boolean isError = false;
        // The selected time starts as a copy of the reference. It then takes the picked day and,
        // unless all day, the picked hour and minute.
        Calendar selected = Calendar.getInstance();
        selected.setTime(baseTime.getTime());
        selected.set(Calendar.YEAR, date.year);
        selected.set(Calendar.MONTH, date.month - 1);
        selected.set(Calendar.DAY_OF_MONTH, date.day);

        if (allDay) {
            selected.set(Calendar.HOUR_OF_DAY, hour);
            selected.set(Calendar.MINUTE, min);
        } else {
            selected.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
            selected.set(Calendar.MINUTE, Integer.parseInt((String) minuteWheel.getAdapter().getItem(minuteWheel.getCurrentItem())));
        }
        // All-day picks compare calendar days only. A day before the reference day is an error,
        // and the same day is accepted.
        if (allDay) {
            int curYear = baseTime.get(Calendar.YEAR);
            int curMonth = baseTime.get(Calendar.MONTH) + 1;
            int curDay = baseTime.get(Calendar.DAY_OF_MONTH);

            if (curYear > date.year || (curYear == date.year && (curMonth > date.month || (curMonth == date.month && curDay > date.day)))) {
                isError = true;
            }
        } else if (!(isEndTime ? (baseTime.getTime().getTime() > selected.getTime().getTime()) : (baseTime.getTime().getTime() < selected.getTime().getTime()))) {
            isError = true;
        }
        if (isError) {
            setWarningVisible(true);
        } else {
            setWarningVisible(false);
        }
    }


    /**
     * The warning and the confirm button move together: a visible warning disables confirm.
     * Clearing it leaves the hint INVISIBLE, then updateZoneHint may reshow it as the zone line
     * when a zone is set.
     */
    private void setWarningVisible(boolean visible) {
        hintView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        confirmView.setEnabled(visible ? false : true);
        if (visible) {
            hintView.setText(AppResources.StringRes.str_time_end_warning);
        } else {
            updateZoneHint();
        }
    }

    /**
     * 设置指定时间
     *
     * @param calendar 要选中的时间
     */
    public final void selectTime(Calendar calendar) {
        // Positions the wheels on the given time. The date is found among dateItems by day,
        // ignoring the clock time.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);

        int i = 0;
        // 二分法计算，找不到时选中今天
        int minIndex = 0;
        int maxIndex = dateItems.size() - 1;
        while (true) {
            if (minIndex > maxIndex) {
                // The date was not found, for example because it is more than a year away, so
                // today at index 365 is selected.
                i = 365;
                break;
            }
            i = (maxIndex - minIndex) / 2 + minIndex;
            DateLabel dateLabel = (DateLabel) dateItems.get(i);
            if (dateLabel.year == curYear && dateLabel.month == curMonth && dateLabel.day == curDay) {
                break;
            }
            // dateItems is in ascending date order, so a middle entry later than the target moves
            // the upper bound below it.
            if (dateLabel.year > curYear || ((dateLabel.year == curYear && (dateLabel.month > curMonth || (dateLabel.month == curMonth && dateLabel.day > curDay))))) {
                maxIndex = i - 1;
            } else {
                minIndex = i + 1;
            }
        }
        summaryWheel.setCurrentItem(i);

        // In all-day mode the hidden hour and minute wheels keep their current positions.
        if (!allDay) {
            hourWheel.setCurrentItem(hour);
            // The minute 59 has no five-minute label and maps to the last entry, 55. Other minutes
            // must match a label exactly; for example 7 matches none and leaves the minute wheel
            // where it was.
            if (min == 59) {
                minuteWheel.setCurrentItem(minuteItems.size() - 1);
            } else {
                for (int j = 0; j < minuteWheel.getItemsCount(); j++) {
                    if (Integer.parseInt((String) minuteItems.get(j)) == min) {
                        minuteWheel.setCurrentItem(j);
                        break;
                    }
                }
            }

        }
    }

    private DateLabel toDateItem(long timestampMS) {
        calendar.setTime(new Date(timestampMS));

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes weekdayNames, which
        // starts with the Sunday string.
        String weekdayName = weekdayNames[week - 1];

        return new DateLabel(weekdayName, year, month, day);
    }

    /**
     * This only toggles the flag and the wheel visibility. The selection and the warning are not
     * rechecked here.
     */
    public final void setAllDay(boolean allDay) {
        this.allDay = allDay;
        this.hourWheel.setVisibility(allDay ? View.GONE : View.VISIBLE);
        this.minuteWheel.setVisibility(allDay ? View.GONE : View.VISIBLE);
    }

    /**
     * The hint is computed after show and reads the zone stored here first.
     */
    public final void showWithZone(String zone) {
        timeZone = zone;
        show();

        updateZoneHint();
    }

    final void updateZoneHint() {
        // Builds the picked date and time in the device zone, then shows what that moment reads as
        // once the difference between the given zone and the device zone is removed.
        int dateIndex = summaryWheel.getCurrentItem();
        DateLabel date = (DateLabel) (dateItems.get(dateIndex));

        Calendar current = Calendar.getInstance();
        current.set(Calendar.YEAR, date.year);
        current.set(Calendar.MONTH, date.month - 1);
        current.set(Calendar.DAY_OF_MONTH, date.day);
        current.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        current.set(Calendar.MINUTE, Integer.parseInt((String) minuteWheel.getAdapter().getItem(minuteWheel.getCurrentItem())));

        if (!TextUtils.isEmpty(timeZone)) {
            // 指定时区时，给时间选择器多一个提示
            String[] zoneParts = timeZone.split(" ");
            String zoneHintToDisplay;
            if (zoneParts.length >= 2) {
                TimeZone targetZone = TimeZone.getTimeZone(zoneParts[0] + zoneParts[1]);
                TimeZone localZone = TimeZone.getDefault();
                // Offsets are taken at the picked instant, so daylight-saving rules for that date
                // apply. Example: with a target of +8 h, a device at +0 h and a pick of 12:00, the
                // difference is 8 h and the hint shows 04:00 that day.
                int offsetDiff = targetZone.getOffset(current.getTimeInMillis()) - localZone.getOffset(current.getTimeInMillis());
                if (offsetDiff != 0) {
                    Date zoneDate = new Date(current.getTimeInMillis() - offsetDiff);
                    zoneHintToDisplay = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(zoneDate);
                } else {
                    zoneHintToDisplay = "";
                }
            } else {
                zoneHintToDisplay = "";
            }
            // There is no hint when the zone string has fewer than two parts or both zones agree
            // at that instant. With no zone at all, the hint is left untouched.
            if (!TextUtils.isEmpty(zoneHintToDisplay)) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(context.getString(AppResources.StringRes.str_current_zone) + " " + zoneHintToDisplay);
            } else {
                hintView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window spans the full width at its content height and is pinned to the bottom of the
        // screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    /**
     * Without a listener, confirm only dismisses.
     */
    public final void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

}
