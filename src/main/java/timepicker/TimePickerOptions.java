package timepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.zenvarix.dialog.LayoutRes;

import listeners.DateListener;
import listeners.ViewClickListener;

import java.util.Calendar;

/**
 * Plain settings holder for the time picker; all fields are public and are read directly.
 */
public final class TimePickerOptions {
    public ViewGroup decorView;
    public int layoutRes;
    public Context context;
    public DateListener dateListener;
    public ViewClickListener clickListener;
    /**
     * Six flags, one per wheel; by default the first three are shown and the last three hidden.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int textSize = 18;
    /**
     * ARGB colours; the 0xFF alpha keeps them fully opaque.
     */
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType;
    public float lineSpacingMultiplier = 1.6F;
    public boolean isCenterLabel = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int visibleItemCount;
    public boolean isCyclic = false;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    /**
     * Told of each date the wheels roll to, before any is confirmed.
     */
    public DateListener handler;

    public TimePickerOptions() {
        Typeface typeface = Typeface.MONOSPACE;
        this.dividerType = WheelView.DividerType.FILL;
        // Nine rows are visible unless a caller changes this.
        this.visibleItemCount = 9;
        this.layoutRes = LayoutRes.pickerview_time;
    }
}
