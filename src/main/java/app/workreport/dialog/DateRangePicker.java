/*
 * Drives a two-field date range dialog. show() builds the TimePickerDialog once. The picker's
 * callbacks then feed dates back through onDateChanged, selectStart, selectEnd, reset, confirm and
 * hidePicker. selectingIndex decides which field a picked date lands in and how both fields are
 * colored. startDate and endDate hold the dates being edited, while pendingStart and pendingEnd
 * hold the last confirmed or externally set range that show() restores. confirm orders the range,
 * formats it as yyyy-MM-dd text and hands it to DateRangeListener.
 */
package app.workreport.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.clicklistener.ActivityClickListener;
import app.clicklistener.ViewClickListener;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.DialogClickListener;
import app.clicklistener2.ListClickDispatcher;
import app.common.StringUtils;
import app.flutter.bridge.ActionForwarder;
import app.picker.FilterBuilder;
import pickerview.TimePickerDialog;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DateFormats;
import app.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateRangePicker {
    private final Context context;
    private final DateRangeListener listener;
    /**
     * These views are assigned only in bindLayout, so updateTextColors and the text updates in
     * show(), onDateChanged, selectStart and selectEnd need bindLayout to have run on the dialog
     * layout first.
     */
    private View startLine, endLine;
    private TextView startTimeView;
    private TextView endTimeView;
    private LinearLayout timePickerLayout;
    /**
     * Set to the current time only in show() when the picker is first built; it seeds an empty
     * start or end in selectStart, selectEnd and show().
     */
    private Calendar calendar;
    private TimePickerDialog picker;
    /**
     * Lower bound of the picker range, read only when the picker is built; month is zero-based as
     * in Calendar, so the default is January 1, 2018, and resetDefaults moves it to January 1,
     * 2023.
     */
    private int year = 2018, month = 0, day = 1;
    private Date startDate;
    private Date endDate;
    /**
     * Starts as 0; any value other than 0, 1 or 2 leaves both the colors and the dates untouched.
     */
    private int selectingIndex; // 0: start; 1: end; 2: none
    /**
     * Range that show() restores; set by confirm and by the string setters, and cleared only when
     * confirm runs with both dates empty, so an unconfirmed reset is undone on the next show().
     */
    private Date pendingStart;
    private Date pendingEnd;

    public DateRangePicker(Context context, DateRangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Writes a picked date into the field chosen by selectingIndex, both its text and its date;
     * with index 2, after reset, the date is dropped.
     */
    public static void onDateChanged(DateRangePicker rangePicker, Date date) {
        int index = rangePicker.selectingIndex;
        if (index == 0) {
            rangePicker.startTimeView.setText(rangePicker.formatDate(date));
            rangePicker.startDate = date;
        } else if (index == 1) {
            rangePicker.endTimeView.setText(rangePicker.formatDate(date));
            rangePicker.endDate = date;
        }
    }

    /**
     * Makes the start field active: an empty start is seeded with calendar's time, the picker is
     * moved to that date and the field is highlighted; calendar and picker are set only in show(),
     * so this must run after it.
     */
    public static void selectStart(DateRangePicker rangePicker) {
        if (rangePicker.startDate == null) {
            rangePicker.startDate = rangePicker.calendar.getTime();
        }
        rangePicker.selectingIndex = 0;
        rangePicker.updateTextColors();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(rangePicker.startDate);
        rangePicker.picker.setDate(startCalendar);
        rangePicker.startTimeView.setText(rangePicker.formatDate(rangePicker.startDate));
    }

    /**
     * Finds the dialog views, shows calendar's date in the start field, attaches the click
     * handlers, and paints both fields for the current selectingIndex.
     */
    public static void bindLayout(DateRangePicker rangePicker, View view) {
        rangePicker.timePickerLayout = view.findViewById(ViewIds.timepicker);
        rangePicker.startTimeView = view.findViewById(ViewIds.tv_start_time);
        rangePicker.startTimeView.setText(rangePicker.formatDate(rangePicker.calendar.getTime()));
        rangePicker.startTimeView.setOnClickListener(new ViewClickListener(rangePicker, 12));
        rangePicker.endTimeView = view.findViewById(ViewIds.tv_end_time);
        rangePicker.endTimeView.setOnClickListener(new ClickDispatcher(rangePicker, 11));
        rangePicker.startLine = view.findViewById(ViewIds.view_start_line);
        rangePicker.endLine = view.findViewById(ViewIds.view_end_line);
        rangePicker.updateTextColors();
        ((TextView) view.findViewById(ViewIds.tv_reset)).setOnClickListener(new ListClickDispatcher(rangePicker, 10));
        ((TextView) view.findViewById(ViewIds.tv_confirm)).setOnClickListener(new DialogClickListener(rangePicker, 11));
        ((ImageView) view.findViewById(ViewIds.img_close)).setOnClickListener(new ActivityClickListener(rangePicker, 16));
    }

    /**
     * Commits the edited range. With both dates empty the listener gets "" and the pending range
     * is cleared; otherwise a missing end copies the start and vice versa, so the pending range is
     * always complete. Example: start 2023-05-10 and end 2023-05-01 are swapped, and the listener
     * gets "2023-05-01", the str_time_to text, then "2023-05-10". The picker is dismissed in every
     * case.
     */
    public static void confirm(DateRangePicker rangePicker) {
        Date start = rangePicker.startDate;
        String text = "";
        if (start == null && rangePicker.endDate == null) {
            rangePicker.pendingStart = null;
            rangePicker.pendingEnd = null;
            DateRangeListener listener = rangePicker.listener;
            if (listener != null) {
                listener.onDateRangeChanged("");
            }
            rangePicker.picker.dismiss();
        } else {
            Date end;
            if (start != null && (end = rangePicker.endDate) != null) {
                // Keep the range in chronological order
                if (start.after(end)) {
                    // The swap writes the fields, not the locals, so the formatting below and the
                    // pending copy both see the ordered dates.
                    Date earlier = rangePicker.endDate;
                    rangePicker.endDate = rangePicker.startDate;
                    rangePicker.startDate = earlier;
                }
                String startText = rangePicker.formatDate(rangePicker.startDate);
                String endText = rangePicker.formatDate(rangePicker.endDate);
                text = StringUtils.newBuilder(startText).append(rangePicker.context.getString(StringIds.str_time_to)).append(endText).toString();
            } else if (start == null) {
                text = rangePicker.formatDate(rangePicker.endDate);
                rangePicker.startDate = rangePicker.endDate;
            } else if (rangePicker.endDate == null) {
                text = rangePicker.formatDate(start);
                rangePicker.endDate = rangePicker.startDate;
            }
            // Remembered so that the next show() reopens on this range.
            rangePicker.pendingStart = rangePicker.startDate;
            rangePicker.pendingEnd = rangePicker.endDate;
            DateRangeListener listener = rangePicker.listener;
            if (listener != null) {
                listener.onDateRangeChanged(text);
            }
            rangePicker.picker.dismiss();
        }
    }

    /**
     * Mirror of selectStart for the end field, seeding an empty end with calendar's time.
     */
    public static void selectEnd(DateRangePicker rangePicker) {
        if (rangePicker.endDate == null) {
            rangePicker.endDate = rangePicker.calendar.getTime();
        }
        rangePicker.selectingIndex = 1;
        rangePicker.updateTextColors();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(rangePicker.endDate);
        rangePicker.picker.setDate(endCalendar);
        rangePicker.endTimeView.setText(rangePicker.formatDate(rangePicker.endDate));
    }

    /**
     * Clears both edited dates and selects no field; the placeholder texts return, the picker
     * layout is hidden, and onDateChanged ignores picks until a field is chosen again.
     */
    public static void reset(DateRangePicker rangePicker) {
        rangePicker.startDate = null;
        rangePicker.endDate = null;
        rangePicker.selectingIndex = 2;
        rangePicker.updateTextColors();
    }

    /**
     * A new formatter is built on each call, giving a fixed yyyy-MM-dd form with US digits, e.g.
     * 2023-05-01.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * The active field and its underline get C7_abroad and the other field is greyed; index 2
     * greys both, restores the placeholder texts and makes the picker layout INVISIBLE, which
     * keeps its space.
     */
    private void updateTextColors() {
        if (selectingIndex == 0) {
            startTimeView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C7_abroad));
            startLine.setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.C7_abroad));
            endTimeView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C_CCCCCC));
            endLine.setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.line));
            timePickerLayout.setVisibility(View.VISIBLE);
        } else if (selectingIndex == 1) {
            startTimeView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C_CCCCCC));
            startLine.setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.line));
            endTimeView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C7_abroad));
            endLine.setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.C7_abroad));
            timePickerLayout.setVisibility(View.VISIBLE);
        } else if (selectingIndex == 2) {
            startTimeView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C_CCCCCC));
            startLine.setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.line));
            endTimeView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C_CCCCCC));
            endLine.setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.line));
            startTimeView.setText(context.getString(StringIds.str_work_start_time));
            endTimeView.setText(context.getString(StringIds.str_work_end_time));
            timePickerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns formatted start date String
     */
    public final String getStartDateText() {
        // Empty string when no start date is held.
        return startDate == null ? "" : formatDate(startDate);
    }

    /**
     * Returns formatted end date String
     */
    public final String getEndDateText() {
        return endDate == null ? "" : formatDate(endDate);
    }

    /**
     * Set start date
     *
     * @param startDate formatted date
     */
    public final void setStartDate(String startDate) {
        // Null or empty input leaves the current dates alone.
        if (TextUtils.isEmpty(startDate)) {
            return;
        }
        SimpleDateFormat sdf = DateFormats.dayFormat;
        try {
            // Parsed with the shared DateFormats.dayFormat, not formatDate's pattern; on
            // ParseException the trace is printed and startDate and pendingStart keep their old
            // values.
            this.startDate = sdf.parse(startDate);
            pendingStart = this.startDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset default years and month
     */
    public final void resetDefaults() {
        // Has effect only before the first show(), because the range bound is read when the picker
        // is built.
        year = 2023;
        month = 0;
        day = 1;
    }

    /**
     * Set end date
     *
     * @param endDate formatted date
     */
    public final void setEndDate(String endDate) {
        if (TextUtils.isEmpty(endDate)) {
            return;
        }
        SimpleDateFormat sdf = DateFormats.dayFormat;
        try {
            this.endDate = sdf.parse(endDate);
            pendingEnd = this.endDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Show DatePicker
     */
    public final void show() {
        if (picker != null && !picker.isShowing()) {
            picker.show();
        }

        // The picker and calendar are built once per instance and reused by later calls.
        if (picker == null) {
            // Build the date picker
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            Calendar startCalendar = Calendar.getInstance();
            // Only the date fields are set, so the lower bound keeps the current time of day; the
            // upper bound is now.
            startCalendar.set(year, month, day);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(System.currentTimeMillis());
            FilterBuilder builder = new FilterBuilder(context, EmptyDateListener.INSTANCE);
            builder.setSelectedDate(calendar);
            builder.setDateRange(startCalendar, endCalendar);
            builder.setCountAndSource(
                    LayoutRes.dialog_select_report_time,
                    new ActionForwarder(this, 4)
            );
            builder.enableDialogStyle();
            builder.setHandler(new com.baidu.flutter_bmflocation.handlers.ScreenListenerForwarder(this, 6));
            builder.clearTexts();
            builder.setSelectedFlags(new boolean[]{true, true, true, false, false, false});
            builder.disableCyclic();
            builder.setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds.white));
            builder.setStyleCode(ContextCompat.getColor(context, ColorResourceIds.C_2C2C2C));
            builder.setRequestCode(ContextCompat.getColor(context, ColorResourceIds.C_999999));
            builder.setMaxCount(18);
            builder.disableOutsideCancel();
            if (!DateUtils.isChineseLocale()) {
                builder.clearTexts();
            }
            picker = builder.build();
        }
        // With nothing pending, today becomes the start and the start field is active. Otherwise
        // the pending start is restored and selected, and the pending end refills only its date
        // and text; with just pendingEnd set, the active field and colors stay as they were.
        if (pendingStart == null && pendingEnd == null) {
            startDate = calendar.getTime();
            startTimeView.setText(formatDate(calendar.getTime()));
            picker.setDate(calendar);
            selectingIndex = 0;
            updateTextColors();
        } else {
            if (pendingStart != null) {
                startDate = pendingStart;
                Calendar calendarPendingStart = Calendar.getInstance();
                calendarPendingStart.setTime(startDate);
                picker.setDate(calendarPendingStart);
                startTimeView.setText(formatDate(startDate));
                selectingIndex = 0;
                updateTextColors();
            }
            if (pendingEnd != null) {
                endDate = pendingEnd;
                Calendar calendarPendingEnd = Calendar.getInstance();
                calendarPendingEnd.setTime(endDate);
                endTimeView.setText(formatDate(endDate));
            }
        }
        picker.show();
    }

    /**
     * Closes without committing: edited dates are not copied to the pending range, so the next
     * show() restores the pending start, or today.
     */
    public static void hidePicker(DateRangePicker rangePicker) {
        rangePicker.picker.dismiss();
    }

    /**
     * Receiver of the chosen date range.
     */
    public interface DateRangeListener {
        /**
         * Receives "" when the range is cleared, one yyyy-MM-dd date when both ends are the same
         * chosen day, or start, the str_time_to text and end.
         */
        void onDateRangeChanged(String dateStatus);
    }
}
