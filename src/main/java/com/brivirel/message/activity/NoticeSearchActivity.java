/*
 * Searches notices by category, month and free text on top of BaseOrderSearchActivity. Categories
 * come from the ARG_CLASSIFY_LIST intent extra and fill the state dialog, while a year-and-month
 * picker sets selectedDate and the area label. doSearch turns the chosen name into its cate code
 * and the date into a year-month string, then hands both, with the text, to the single
 * NoticeListFragment. The static helpers take the activity as an argument and change its picker,
 * date and label from outside.
 */
package com.brivirel.message.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.base.BaseOrderSearchActivity;
import com.brivirel.message.ColorResourceIds;
import com.brivirel.message.DrawableResourceIds;
import com.brivirel.message.LayoutResourceIds;
import com.brivirel.message.MessageStringIds;
import com.brivirel.message.StyleResourceIds;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.model.NoticeClassifyItem;
import camera.control.ForwardingCallbackHandler;
import camera.control.ViewCallbackHandler;
import app.picker.FilterBuilder;
import pickerview.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 通知搜索
 */
public class NoticeSearchActivity extends BaseOrderSearchActivity{
    /**
     * Unit labels placed after the year and the month in the area text; they are loaded in
     * onCreate.
     */
    private String yearUnit;
    private String monthUnit;
    private ArrayList<NoticeClassifyItem> classifyList = new ArrayList<>();
    /**
     * Null until a date is picked; while it is null, an empty date string is sent, so no date
     * filter applies.
     */
    private Date selectedDate;
    private NoticeListFragment fragment;
    /**
     * Built on the first showAddressPicker call and reused after that; hidePicker and resetPicker
     * need it to exist.
     */
    TimePickerDialog timePicker = null;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final String getTitleText() {
        return getString(MessageStringIds.str_msg_notice);
    }

    @Override
    protected final String getAreaHint() {
        return getString(MessageStringIds.find_by_date);
    }

    @Override
    protected final String getContentHint() {
        return getString(MessageStringIds.notice_search_hint);
    }

    @Override
    public final void initContent() {

    }

    @Override
    protected final int getLogoResId() {
        return DrawableResourceIds.ic_search_time;
    }

    @Override
    protected final void doSearch(String search, String content) {
        if (fragment != null) {
            // Stays 0 when no category name matches; if names repeat, the last match wins.
            int cate = 0;
            for (NoticeClassifyItem item : classifyList)
                if (item.name.equals(search))
                    cate = item.cate;

            String date = "";
            if (selectedDate != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate);
                // Calendar months are zero-based, so a date in March gives index 2 and is sent as
                // the year followed by "-3", with no zero padding.
                date = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1);
            }
            fragment.search(cate, date, content);
        }
    }

    @Override
    public final Fragment createContentFragment() {
        // Only this method assigns the fragment, so every call returns the same instance.
        if (fragment == null) {
            fragment = NoticeListFragment.newInstance(DEFAULT_INDEX, 1);
        }
        return fragment;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yearUnit = getString(MessageStringIds.pickerview_year);
        monthUnit = getString(MessageStringIds.pickerview_month);
        ArrayList<NoticeClassifyItem> data = getIntent().getParcelableArrayListExtra("ARG_CLASSIFY_LIST");
        if (data != null) {
            classifyList.addAll(data);
        }
        // The fragment exists here only if createContentFragment already ran during
        // super.onCreate; otherwise no listener is set in this method.
        if (fragment != null) {
            fragment.setListener(this);
        }
    }

    @Override
    protected final List<String> getStateList() {
        List<String> data = new ArrayList<>();
        for (NoticeClassifyItem item : classifyList) {
            data.add(item.name);
        }
        return data;
    }

    @Override
    protected final void showStateDialog() {
        List<String> data = getStateList();
        // A new dialog is built on each call from the current category names.
        areaDialog = new SelectDialog(this, StyleResourceIds.transparentFrameWindowStyle,
                new SearchResultHandler(this, data), data);
        getResources().getColor(ColorResourceIds.color_black_333333);
        getResources().getColor(ColorResourceIds.color_black_333333);
        areaDialog.show();
    }

    @Override
    public final void showAddressPicker() {
        // This local shadows the field: it starts at the current time and moves to the previously
        // picked date if there is one.
        Calendar selectedDate = Calendar.getInstance();
        if (this.selectedDate != null) {
            selectedDate.setTime(this.selectedDate);
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);

        Calendar endDate = Calendar.getInstance();

        // The builder settings, including the selected date and the range, apply only on the first
        // build; later calls reopen the same picker unchanged.
        if (timePicker == null) {
            FilterBuilder builder = new FilterBuilder(this,
                    new ForwardingCallbackHandler(this, 2));
            builder.setSelectedDate(selectedDate);
            builder.setDateRange(startDate, endDate);
            builder.setCountAndSource(LayoutResourceIds.wheel_date_picker,
                    new ViewCallbackHandler(this, 3));
            builder.setSelectedFlags(new boolean[]{true, true, false, false, false, false});
            builder.disableCenterLabel();
            builder.setTypeCode(getResources().getColor(ColorResourceIds.C5));
            builder.setStyleCode(getResources().getColor(ColorResourceIds.C_333333));
            builder.setRequestCode(getResources().getColor(ColorResourceIds.color_grey_999999));
            builder.setMaxCount(18);
            builder.setScale();

            timePicker = builder.build();
        }
        timePicker.show();
    }

    public static void hidePicker(NoticeSearchActivity activity) {
        activity.timePicker.dismiss();
    }

    public static void resetPicker(NoticeSearchActivity activity) {
        activity.timePicker.returnData();
        activity.timePicker.dismiss();
    }

    public static void onDatePicked(NoticeSearchActivity activity, Date selectedDate) {
        activity.selectedDate = selectedDate;
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        // The label joins the year, yearUnit, the one-based month and monthUnit; the search then
        // reruns with the current state and content.
        activity.setAreaText(cal.get(Calendar.YEAR) + activity.yearUnit + (cal.get(Calendar.MONTH) + 1) + activity.monthUnit);
        activity.doSearch(activity.getState(), activity.getContent());
    }

    public static void onClassifyPicked(NoticeSearchActivity activity, List<String> stringWheelList, int selectIndex) {
        activity.areaText.setText(stringWheelList.get(selectIndex));
        // Picking a category only changes the label unless getTownName or getContent is non-empty,
        // in which case the search reruns.
        if (!TextUtils.isEmpty(activity.getTownName()) || !TextUtils.isEmpty(activity.getContent())) {
            activity.doSearch(activity.getState(), activity.getContent());
        }
    }
}
