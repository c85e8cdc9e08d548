/*
 * Form field that shows one date, starts at today and, on a click of the row, opens a picker
 * bounded to one year back and two years forward. The shown text and the calendar field are kept
 * together. The constructor formats the current time, and setValue parses incoming text back into
 * calendar using the same format choice as formatDate. getValue and getDraft both return null for
 * a blank required field, and showError and setNormalBackground swap the row between the error and
 * normal drawables.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.config.AppConfigUtils;
import pickerview.TimePickerDialog;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DateFormats;

public class DateSelectView extends BaseLinearLayout{
    private RelativeLayout weightLayout;

    Calendar calendar;
    Context context;
    TextView valueView;

    private TextView titleView;

    TimePickerDialog selectCallback;

    private int required = 1;

    OnValueChangedListener valueChangeListener;

    public DateSelectView(Context context) {
        super(context);
        this.context = context;
        calendar = Calendar.getInstance();
        Calendar calendarBegin = Calendar.getInstance();
        // The L on the last factor makes the product long: 365 days is 31,536,000,000 ms, which is
        // beyond int range. Begin is therefore now minus 365 days, and the end computed just below
        // is now plus 730 days.
        long time1 = calendar.getTimeInMillis() - 365*24*60*60*1000L;
        calendarBegin.setTimeInMillis(time1);
        Calendar calendarEnd = Calendar.getInstance();
        long time2 = calendar.getTimeInMillis() + 2*365*24*60*60*1000L;
        calendarEnd.setTimeInMillis(time2);

        LayoutInflater.from(this.context).inflate(LayoutRes.weight_select_lay, this);
        weightLayout = findViewById(ViewIds.weight_lay);
        // The click listener receives this view and both bounds, so the picker range is fixed at
        // construction and does not follow later setValue calls.
        weightLayout.setOnClickListener(new DateViewClickListener(this,calendarBegin, calendarEnd));
        valueView = findViewById(ViewIds.tv_value);
        valueView.setText(AppConfigUtils.isChinese()?formatDate(DateSelectView.this,calendar.getTime())
                : DateSelectView.formatDate(DateSelectView.this,calendar.getTime()));
        titleView = findViewById(ViewIds.tv_title);
        setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * The format depends on the language setting: dayFormat when isChinese is true,
     * chineseDateFormat otherwise. setValue parses with the same pairing, so text written here can
     * be read back.
     */
    static String formatDate(DateSelectView dateSelectView, Date time) {
        Objects.requireNonNull(dateSelectView);
        if(AppConfigUtils.isChinese()){
            return DateFormats.dayFormat.format(time);
        }else{
            return DateFormats.chineseDateFormat.format(time);
        }
    }

    @Override
    public String getDraft() {
        // required defaults to 1, so a field showing only whitespace yields null and counts as
        // unanswered; with required 0 the text is passed through even when blank.
        if(required == 1 && TextUtils.isEmpty(valueView.getText().toString().trim())){
            return null;
        }

        return com.airbnb.lottie.parser.moshi.FieldText.of(valueView);
    }

    @Override
    public String getValue() {
        if(required == 1 && TextUtils.isEmpty(valueView.getText().toString().trim())){
            return null;
        }

        return com.airbnb.lottie.parser.moshi.FieldText.of(valueView);
    }

    /**
     * With 0, the title gets an extra suffix string appended. The C2 colour and 12dp size spans
     * run from the old title's length to the combined length, so only the added part is restyled.
     * Any other value only stores the flag.
     */
    public void setRequired(int required) {
        this.required = required;
        if(required == 0){
            String titleStr = titleView.getText().toString();
            String title = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(titleStr, getContext().getString(StringIds.str_work_option_fill));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResourceIds.C2)), titleStr.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12,true), titleStr.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableStringBuilder);
        }
    }

    @Override
    public void setValue(String text) {
        // Empty text, and any text containing '~', is ignored, and both the label and calendar
        // stay as they were.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.contains("~")) {
            return;
        }

        // If parsing fails, the stack trace is printed and calendar becomes the current time,
        // while the label still shows the text that did not parse.
        if(AppConfigUtils.isChinese()){
            SimpleDateFormat simpleDateFormat = DateFormats.minuteFormat;
            Calendar instance = Calendar.getInstance();
            try
            {
              simpleDateFormat = DateFormats.dayFormat;
              instance.setTime(simpleDateFormat.parse(text));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar = instance;
        }else{
            SimpleDateFormat simpleDateFormat = DateFormats.minuteFormat;
            Calendar instance = Calendar.getInstance();
            try
            {
               simpleDateFormat = DateFormats.chineseDateFormat;
               instance.setTime(simpleDateFormat.parse(text));
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
            calendar = instance;
        }

        valueView.setText(text);
    }

    @Override
    public final void showError() {
        weightLayout.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    @Override
    public final void setNormalBackground() {
        weightLayout.setBackgroundResource(DrawableIds.draw_dynamic_normal);
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValueChangeListener(OnValueChangedListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }
}
