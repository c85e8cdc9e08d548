/*
 * Dialog anchored at the bottom of the screen with an hour wheel (00–23) and a minute wheel (0–59)
 * that reports the choice as "HH:mm" to a TimeSelectListener. Callers set the starting time with
 * setCurrentTime and may set a bound with setMinTime or setMaxTime. Each wheel change re-checks
 * the selection against the bound and either enables confirm or disables it and shows a warning.
 * Clicks are queued as a PostClickHandler on the looper's idle queue, and handleClick holds the
 * confirm and cancel logic.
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

import com.contrarywind.view.WheelView;

import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import com.contrarywind.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public final class TimePickerDialog2 extends Dialog implements View.OnClickListener {
    private final Pattern nonDigitPattern = Pattern.compile("[^0-9]");
    private TimeSelectListener listener;
    private ArrayList<String> hours = new ArrayList<>();
    private int maxHour = 0;
    private int maxMinute = 0;
    private String maxTime = "";
    private int selectedHour = 0;
    private int selectedMinute = 0;
    private int minHour = 0;
    private int minMinute = 0;
    private String minTime = "";
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView warningText;
    private View warningLine;
    /**
     * Ignores the position and reads both wheels, since a change on either wheel affects the
     * comparison. A non-empty maxTime takes precedence, minTime is checked only when maxTime is
     * empty, and with neither set nothing changes.
     */
    private OnItemSelectedListener wheelChangeListener = position -> {
        if (!TextUtils.isEmpty(this.maxTime)) {
            // With maxTime "12:30", 13:00 or 12:31 enables confirm, while 12:30 or 09:00 shows the
            // end-time warning.
            if (this.hourWheel.getCurrentItem() > this.maxHour) {
                this.enableConfirm();
            } else if (this.hourWheel.getCurrentItem() == this.maxHour && this.minuteWheel.getCurrentItem() > this.maxMinute) {
                this.enableConfirm();
            } else {
                this.showWarning(false);
            }
        } else if (!TextUtils.isEmpty(this.minTime)) {
            // With minTime "08:15", 07:59 or 08:14 enables confirm, while 08:15 or later shows the
            // begin-time warning.
            if (this.hourWheel.getCurrentItem() < this.minHour) {
                this.enableConfirm();
            } else if (this.hourWheel.getCurrentItem() == this.minHour && this.minuteWheel.getCurrentItem() < this.minMinute) {
                this.enableConfirm();
            } else {
                this.showWarning(true);
            }
        }
    };
    private WheelView hourWheel;
    private WheelView minuteWheel;

    public TimePickerDialog2(Context context, int themeResId) {
        super(context, themeResId);

        int i;
        // Hour labels are zero-padded and in order, so each wheel index equals its hour, which the
        // bound checks and handleClick rely on.
        for (i = 0; i < 24; ++i) {
            this.hours.add(String.format(Locale.US, "%02d", i));
        }

        this.setContentView(LayoutRes.wheeltimepicker);
        this.hourWheel = this.findViewById(ViewIds.wv_hour);
        this.hourWheel.setAdapter(new ArrayWheelAdapter<>(this.hours));
        this.hourWheel.setOnItemSelectedListener(this.wheelChangeListener);
        this.minuteWheel = this.findViewById(ViewIds.wv_min);

        // Minute index 0..59 likewise equals the minute value.
        this.minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        this.minuteWheel.setOnItemSelectedListener(this.wheelChangeListener);

        this.confirmButton = this.findViewById(ViewIds.tv_confirm);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = this.findViewById(ViewIds.tv_cancel);
        this.cancelButton.setOnClickListener(this);

        i = context.getResources().getColor(ColorResourceIds.C_333333);
        this.hourWheel.setTextColorCenter(i);
        this.minuteWheel.setTextColorCenter(i);

        i = context.getResources().getColor(ColorResourceIds.C5);
        this.hourWheel.setDividerColor(i);
        this.minuteWheel.setDividerColor(i);

        i = context.getResources().getColor(ColorResourceIds.C5);
        this.hourWheel.setTextColorOut(i);
        this.minuteWheel.setTextColorOut(i);

        this.warningText = this.findViewById(ViewIds.tv_warning);
        this.warningLine = this.findViewById(ViewIds.line_waring);
    }

    public final void setMinTime(String dateFormat) {
        this.minTime = dateFormat;
        // The argument must contain a colon with an integer on each side; parsing runs before the
        // emptiness check, so an empty string throws StringIndexOutOfBoundsException rather than
        // reaching enableConfirm.
        this.minHour = Integer.parseInt(dateFormat.substring(0, dateFormat.indexOf(":")));
        this.minMinute = Integer.parseInt(dateFormat.substring(dateFormat.indexOf(":") + 1));
        if (TextUtils.isEmpty(this.minTime)) {
            this.enableConfirm();
        } else if (this.selectedHour < this.minHour) {
            this.enableConfirm();
        } else if (this.selectedHour == this.minHour && this.selectedMinute < this.minMinute) {
            this.enableConfirm();
        } else {
            this.showWarning(true);
        }

    }

    private void enableConfirm() {
        this.confirmButton.setEnabled(true);
        // INVISIBLE rather than GONE keeps the warning's space, so the layout does not jump when
        // it toggles.
        this.warningText.setVisibility(View.INVISIBLE);
        this.warningLine.setVisibility(View.INVISIBLE);
    }

    private void showWarning(boolean isBeginTime) {
        this.confirmButton.setEnabled(false);
        this.warningText.setVisibility(View.VISIBLE);
        this.warningLine.setVisibility(View.VISIBLE);
        // true selects the begin-time text used for the min bound, false the end-time text used
        // for the max bound.
        if (isBeginTime) {
            this.warningText.setText(this.getContext().getString(StringIds.str_time_begin_warning));
        } else {
            this.warningText.setText(this.getContext().getString(StringIds.str_time_end_warning));
        }

    }

    public final void setMaxTime(String dateFormat) {
        this.maxTime = dateFormat;
        // Same parsing precondition as setMinTime; no non-digit stripping is done here.
        this.maxHour = Integer.parseInt(dateFormat.substring(0, dateFormat.indexOf(":")));
        this.maxMinute = Integer.parseInt(dateFormat.substring(dateFormat.indexOf(":") + 1));
        if (TextUtils.isEmpty(this.maxTime)) {
            this.enableConfirm();
        } else if (this.selectedHour > this.maxHour) {
            this.enableConfirm();
        } else if (this.selectedHour == this.maxHour && this.selectedMinute > this.maxMinute) {
            this.enableConfirm();
        } else {
            this.showWarning(false);
        }

    }

    public final void setCurrentTime(String dateFormat) {
        String hour = dateFormat.substring(0, dateFormat.indexOf(":"));
        // Non-digits are stripped before parsing, so "09h:30m" gives hour 9 and minute 30; the
        // bound checks are not re-run here.
        this.selectedHour = Integer.parseInt(this.nonDigitPattern.matcher(hour).replaceAll(""));
        this.hourWheel.setCurrentItem(this.selectedHour);
        String min = dateFormat.substring(dateFormat.indexOf(":") + 1);
        this.selectedMinute = Integer.parseInt(this.nonDigitPattern.matcher(min).replaceAll(""));
        this.minuteWheel.setCurrentItem(this.selectedMinute);
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Full width and wrap-content height, combined with bottom gravity, make the dialog sit as
        // a sheet along the bottom edge.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(params);
    }

    public final void setOnTimeSelectListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        // The click is not handled immediately; it runs only once the current thread's message
        // queue goes idle.
        Looper.myQueue().addIdleHandler(new PostClickHandler(this, v));
    }

    public static void handleClick(TimePickerDialog2 thizz, View v) {
        String time;
        if (v == thizz.confirmButton) {
            // Wheel indexes are the values themselves, so indexes 7 and 5 give "07:05"; the
            // listener must be set before confirm is clicked, or this call throws
            // NullPointerException.
            time = String.format(Locale.US, "%02d", thizz.hourWheel.getCurrentItem()) + ":" + String.format(Locale.US, "%02d", thizz.minuteWheel.getCurrentItem());
            thizz.listener.onTimeSelected(time);
            thizz.dismiss();
        } else if (v == thizz.cancelButton) {
            thizz.dismiss();
        }

    }

    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }
}
