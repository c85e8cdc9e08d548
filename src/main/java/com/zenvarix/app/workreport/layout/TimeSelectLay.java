/*
 * Builds a form row with two tappable lines, a start time and an end time, each a label on the
 * left and a time text with a right arrow on the right, separated by a one-pixel line. Tapping a
 * line opens a bottom TimePickerDialog2 that also gets the other line's time; a pick writes the
 * text and notifies the value-change listener with true. The value is the two texts joined by a
 * tilde, which setValue splits back. Start defaults to 09:00 and end to the current time, or to
 * 11:00 before nine in the morning.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.DrawableIds;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.workreport.dialog.TimePickerDialog2;
import app.util.DensityUtil;

import java.util.Calendar;
import java.util.Locale;

public class TimeSelectLay extends BaseLinearLayout implements View.OnClickListener
{
    /**
     * The two time texts are the only store of the value; getValue and getDraft read them
     * directly, so there is no separate time field to keep in step.
     */
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * The row frames are the click targets, and onClick tells them apart by identity.
     */
    private FrameLayout startLayout;
    private FrameLayout endLayout;

    public TimeSelectLay(Context context) {
        super(context);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                 LayoutParams.WRAP_CONTENT);
        // Side margins use default_margin and the bottom margin is 8dp, so stacked rows are spaced
        // apart.
        layoutParams.setMargins(getResources().getDimensionPixelSize(DimenIds.default_margin), 0, getResources().getDimensionPixelSize(DimenIds.default_margin),(int) DensityUtil.dp(8));
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(DrawableIds.draw_dynamic_normal);
        this.startLayout = new FrameLayout(context);
        // Each time row is a fixed 45dp high, with label and time text overlaid in one
        // FrameLayout.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) DensityUtil.dp(45));
        layoutParams.setMargins(getResources().getDimensionPixelSize(DimenIds.default_margin), 0, getResources().getDimensionPixelSize(DimenIds.default_margin), 0);
        startLayout.setLayoutParams(layoutParams);

        this.startLayout.addView(createLabel(context, getContext().getString(StringIds.str_work_start_time)));

        startTimeView = new TextView(context);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // RIGHT with CENTER_VERTICAL puts the time at the row's right edge, opposite the label,
        // which stays at the left by default.
        layoutParams1.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        startTimeView.setLayoutParams(layoutParams1);
        startTimeView.setCompoundDrawablePadding((int)DensityUtil.dp(10));
        Drawable arrow = getResources().getDrawable(DrawableIds.icon_arrow_right);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the arrow's bounds
        // are set to its minimum size first.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        startTimeView.setCompoundDrawables(null, null, arrow, null);
        startTimeView.setGravity(Gravity.CENTER_VERTICAL);
        // The start time defaults to the fixed text 09:00, not to the current time.
        startTimeView.setText("09:00");
        startLayout.addView(startTimeView);
        addView(startLayout);
        // The listener goes on the whole frame rather than the text, so a tap anywhere on the 45dp
        // row opens the picker.
        startLayout.setOnClickListener(this);
        View line = new View(context);
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundResource(ColorResourceIds.line);
        addView(line);
        endLayout = new FrameLayout(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) DensityUtil.dp(45));
        layoutParams.setMargins(getResources().getDimensionPixelSize(DimenIds.default_margin), 0, getResources().getDimensionPixelSize(DimenIds.default_margin), 0);
        endLayout.setLayoutParams(layoutParams);
        endLayout.addView(createLabel(context, getContext().getString(StringIds.str_work_end_time)));
        endTimeView = new TextView(context);
        layoutParams1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        layoutParams1.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        endTimeView.setLayoutParams(layoutParams1);
        endTimeView.setCompoundDrawablePadding((int)DensityUtil.dp(10));
        arrow = getResources().getDrawable(DrawableIds.icon_arrow_right);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        endTimeView.setCompoundDrawables(null, null, arrow, null);
        endTimeView.setGravity(Gravity.CENTER_VERTICAL);
        // Before 9:00 the end defaults to 11:00; otherwise it is the current hour and minute, each
        // padded to two digits with Locale.US so the digits stay ASCII, e.g. 14:05 at five past
        // two in the afternoon.
        Calendar calendar = Calendar.getInstance();
        if(calendar.get(Calendar.HOUR_OF_DAY) < 9){
            endTimeView.setText("11:00");
        }else {
            endTimeView.setText(String.format(Locale.US,"%02d",calendar.get(Calendar.HOUR_OF_DAY))+":" + String.format(Locale.US,"%02d",calendar.get(Calendar.MINUTE)));

        }
        endLayout.addView(endTimeView);
        addView(endLayout);
        endLayout.setOnClickListener(this);
        // A touch on the row's own background stops at the row; the two time rows keep their taps.
        setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * Stays null until setValueChangeListener is called; the constructor never sets it.
     */
    private OnValueChangedListener valueChangeListener;

    /**
     * Builds the left caption of a row: wrap-content width, full row height, centred vertically,
     * colour C1 and size F6. getDimension already returns pixels, so the size is applied as
     * COMPLEX_UNIT_PX to avoid scaling it twice.
     */
    private View createLabel(Context context, String startTime) {
        TextView label = new TextView(context);
        label.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setText(startTime);
        label.setTextColor(getResources().getColor(ColorResourceIds.C1));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.F6));
        return label;
    }

    @Override
    public void onClick(View v) {
        // Both picker callbacks cast valueChangeListener to OnValueChangedListener,
        // so setValueChangeListener must have been given one before a time is picked.
        if(v == startLayout){
            // A new dialog is built on every tap, so no picker state carries between taps except
            // what is read back from the texts.
            TimePickerDialog2 dialog2 = new TimePickerDialog2(getContext(), StyleRes.OblatixDialog_Bottom);
            dialog2.setOnTimeSelectListener(new TimePickerDialog2.TimeSelectListener() {
                @Override
                public void onTimeSelected(String time) {
                    startTimeView.setText(time);
                    valueChangeListener.onValueChanged(true);
                }
            });
            dialog2.setCurrentTime(startTimeView.getText().toString());
            // The end text is passed only when non-empty; setValue("09:00~") is one way it becomes
            // empty.
            if(!TextUtils.isEmpty(endTimeView.getText().toString())){
                dialog2.setMinTime(endTimeView.getText().toString());

            }
            dialog2.show();
        }else if(v == endLayout){
            TimePickerDialog2 dialog2 = new TimePickerDialog2(getContext(), StyleRes.OblatixDialog_Bottom);
            dialog2.setOnTimeSelectListener(new TimePickerDialog2.TimeSelectListener() {
                @Override
                public void onTimeSelected(String time) {
                    endTimeView.setText(time);
                    valueChangeListener.onValueChanged(true);
                }
            });

            // When the end text is empty, the end picker opens at the start time instead.
            if(TextUtils.isEmpty(endTimeView.getText().toString())){
                dialog2.setCurrentTime(startTimeView.getText().toString());
            }else {
                dialog2.setCurrentTime(endTimeView.getText().toString());
            }
            // The start text is passed without an emptiness check, unlike the end text in the
            // start branch.
            dialog2.setMaxTime(startTimeView.getText().toString());
            dialog2.show();
        }
    }

    @Override
    public void setValue(String value) {
        // Null, empty or tilde-free values leave both times unchanged. The split uses the first
        // tilde: 08:30~17:00 gives start 08:30 and end 17:00, and a~b~c gives start a and end b~c.
        if(!TextUtils.isEmpty(value) && value.contains("~")){
            startTimeView.setText(value.substring(0,value.indexOf("~")));
            endTimeView.setText(value.substring(value.indexOf("~")+1));
        }
    }

    @Override
    public String getDraft() {
        // Joins the texts as start~end, e.g. 09:00~11:00, the format setValue parses back; the
        // result is never null.
        return startTimeView.getText().toString() + "~" + endTimeView.getText().toString();
    }

    @Override
    public String getValue() {
        // Same string as getDraft, so a draft and a final value of this row never differ.
        return startTimeView.getText().toString() + "~" + endTimeView.getText().toString();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setValueChangeListener(OnValueChangedListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }
}
