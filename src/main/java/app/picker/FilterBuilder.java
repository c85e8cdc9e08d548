package app.picker;

import android.content.Context;

import listeners.DateListener;
import listeners.ViewClickListener;

import java.util.Calendar;

import pickerview.TimePickerDialog;

import timepicker.TimePickerOptions;

/**
 * Fluent builder: each setter writes one field of a shared TimePickerOptions and returns this for
 * chaining. Method names do not match the fields they set, so go by the assigned field.
 */
public final class FilterBuilder {
    private TimePickerOptions params;
    public FilterBuilder(Context context, DateListener listener) {
        this.params = new TimePickerOptions();
        this.params.context = context;
        this.params.dateListener = listener;
    }
    /**
     * Sets all six unit labels to empty strings, so no unit text appears next to the wheels.
     */
    public final FilterBuilder clearTexts() {
        this.params.labelYear = "";
        this.params.labelMonth = "";
        this.params.labelDay = "";
        this.params.labelHours = "";
        this.params.labelMinutes = "";
        this.params.labelSeconds = "";
        return this;
    }
    public final FilterBuilder disableCenterLabel() {
        this.params.isCenterLabel = false;
        return this;
    }
    public final FilterBuilder disableCyclic() {
        this.params.isCyclic = false;
        return this;
    }

    /**
     * Sets the colour of the non-centred items.
     */
    public final FilterBuilder setRequestCode(int color) {
        this.params.textColorOut = color;
        return this;
    }

    /**
     * Sets the colour of the centred item.
     */
    public final FilterBuilder setStyleCode(int color) {
        this.params.textColorCenter = color;
        return this;
    }

    public final FilterBuilder setTypeCode(int color) {
        this.params.dividerColor = color;
        return this;
    }

    /**
     * Sets a layout resource, not a size, together with its click listener.
     */
    public final FilterBuilder setCountAndSource(int size, ViewClickListener listener) {
        this.params.layoutRes = size;
        this.params.clickListener = listener;
        return this;
    }

    public final FilterBuilder setDateRange(Calendar start, Calendar end) {
        this.params.startDate = start;
        this.params.endDate = end;
        return this;
    }

    public final FilterBuilder setHandler(DateListener out) {
        this.params.handler = out;
        return this;
    }
    /**
     * Sets the text size, not a count.
     */
    public final FilterBuilder setMaxCount(int size) {
        this.params.textSize = size;
        return this;
    }

    /**
     * Always sets the line spacing to 2.0; this takes no argument.
     */
    public final FilterBuilder setScale() {
        this.params.lineSpacingMultiplier = 2.0f;
        return this;
    }
    public final FilterBuilder setSelectedDate(Calendar out) {
        this.params.date = out;
        return this;
    }
    public final FilterBuilder setSelectedFlags(boolean[] size) {
        this.params.type = size;
        return this;
    }
    public final TimePickerDialog build() {
        return new TimePickerDialog(this.params);
    }
}
