/*
 * Opens a wheel date picker for a DateSelectView. The picker is built on the first click, cached
 * in the view's selectCallback and reused on later clicks. The keyboard is hidden first, and the
 * picker starts at the view's calendar, limited by the min and max calendars given at
 * construction. A picked date is written to the view's text, reported as a user change through
 * valueChangeListener, and the normal background is restored. The layout's own confirm and cancel
 * buttons drive returnData and dismiss on the cached picker.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import listeners.DateListener;
import listeners.ViewClickListener;
import app.picker.FilterBuilder;
import app.res5.ColorResourceIds;
import res.LayoutIds;
import app.res5.ViewIds;
import app.util.DateUtils;

final class DateViewClickListener implements View.OnClickListener {
    final DateSelectView dateView;
    final Calendar minCalendar;
    final Calendar maxCalendar;

    DateViewClickListener(DateSelectView dateView, Calendar minCalendar, Calendar maxCalendar) {
        this.dateView = dateView;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) dateView.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dateView.getWindowToken(), 0);
        // Every setting below, including the start date and range, is applied only when the picker
        // is first built.
        if (dateView.selectCallback == null) {
            FilterBuilder builder = new FilterBuilder(dateView.context, new DateListener() {
                @Override
                public final void onDateSelected(Date date) {
                    dateView.valueView.setText(DateSelectView.formatDate(dateView, date));
                    DateSelectView.formatDate(dateView, date);
                    // true marks this as a change made by the user.
                    dateView.valueChangeListener.onValueChanged(true);
                    dateView.setNormalBackground();
                }
            });
            builder.setSelectedDate(dateView.calendar);
            builder.setDateRange(minCalendar, maxCalendar);
            // The buttons of the custom wheel layout are wired here. Their handlers read
            // dateView.selectCallback only when tapped, by which time it holds the built picker.
            builder.setCountAndSource(LayoutIds.wheel_date_picker, new ViewClickListener() {
                @Override
                public final void onViewClicked(View view) {
                    TextView tvConfirm = view.findViewById(ViewIds.tv_confirm);
                    TextView tvCancel = view.findViewById(ViewIds.tv_cancel);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm does not act at once: 300 ms later the picked date is handed
                            // on and the picker closes.
                            v.postDelayed(() -> {
                                dateView.selectCallback.returnData();
                                dateView.selectCallback.dismiss();
                            }, 300L);
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dateView.selectCallback.dismiss();
                        }
                    });
                }
            });
            builder.clearTexts();
            builder.setSelectedFlags(new boolean[]{true, true, true, false, false, false});
            builder.disableCenterLabel();
            builder.setTypeCode(dateView.context.getResources().getColor(ColorResourceIds.C5));
            builder.setStyleCode(dateView.context.getResources().getColor(ColorResourceIds.C7));
            builder.setRequestCode(dateView.context.getResources().getColor(ColorResourceIds.C5));
            builder.setMaxCount(15);
            builder.setScale();
            if (!DateUtils.isChineseLocale()) {
                builder.clearTexts();
            }
            dateView.selectCallback = builder.build();
        }
        // Shown on every click, whether the picker was just built or is being reused.
        dateView.selectCallback.show();
    }

}
