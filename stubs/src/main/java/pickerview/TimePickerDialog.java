// Stand-in for Android-PickerView's TimePickerView (the app names it pickerview.TimePickerDialog): a dialog at the
// bottom of the screen holding the caller's layout (its buttons wired by the caller's ViewClickListener, else
// tv_cancel closes it and tv_confirm hands the date on) above one
// wheel per field the options show (year, month, day, hour, minute, second); returnData hands the wheels' date to
// the DateListener (each roll goes to the options' handler), kept between the options' start and end dates.
package pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import timepicker.TimePickerOptions;

public class TimePickerDialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerOptions options;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] minValues = new int[FIELDS.length];
    private Dialog dialog;

    public TimePickerDialog(TimePickerOptions options) {
        this.options = options;
    }

    public void show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Moves the wheels to the given date. */
    public void setDate(Calendar date) {
        options.date = date;
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(valueOf(date, i) - minValues[i]);
            }
        }
    }

    /** Gives the date the wheels show to the options' DateListener. */
    public void returnData() {
        if (options.dateListener != null) {
            options.dateListener.onDateSelected(wheelDate().getTime());
        }
    }

    private Calendar wheelDate() {
        Calendar calendar = Calendar.getInstance();
        if (options.date != null) {
            calendar.setTimeInMillis(options.date.getTimeInMillis());
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < FIELDS.length; i++) {
            int value = options.date != null ? valueOf(options.date, i) : valueOf(Calendar.getInstance(), i);
            if (wheels[i] != null) {
                value = minValues[i] + wheels[i].getCurrentItem();
            }
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                calendar.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.startDate != null && calendar.before(options.startDate)) {
            calendar.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && calendar.after(options.endDate)) {
            calendar.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        return calendar;
    }

    private static void wire(View layout, String idName, View.OnClickListener listener) {
        Context context = layout.getContext();
        View button = layout.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    private static int valueOf(Calendar date, int index) {
        int value = date.get(FIELDS[index]);
        return FIELDS[index] == Calendar.MONTH ? value + 1 : value;
    }

    private Dialog create() {
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.clickListener != null) {
                options.clickListener.onViewClicked(custom);
            } else {
                wire(custom, "tv_cancel", v -> dismiss());
                wire(custom, "tv_confirm", v -> {
                    returnData();
                    dismiss();
                });
            }
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            int min;
            int max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
                    max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
                    break;
                case Calendar.MONTH:
                    min = 1;
                    max = 12;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = 31;
                    break;
                case Calendar.HOUR_OF_DAY:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            WheelView wheel = new WheelView(context);
            wheel.setAdapter(new RangeAdapter(min, max));
            wheel.setCyclic(options.isCyclic);
            wheel.setTextSize(options.textSize);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            int value = Math.max(min, Math.min(max, valueOf(date, i)));
            wheel.setCurrentItem(value - min);
            wheel.setOnItemSelectedListener(index -> {
                if (options.handler != null) {
                    options.handler.onDateSelected(wheelDate().getTime());
                }
            });
            minValues[i] = min;
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, height, 1f));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog created = new Dialog(context);
        created.requestWindowFeature(Window.FEATURE_NO_TITLE);
        created.setContentView(root);
        Window window = created.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return created;
    }

    private static final class RangeAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        RangeAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
