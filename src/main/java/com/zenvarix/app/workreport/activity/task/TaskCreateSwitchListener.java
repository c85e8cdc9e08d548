/*
 * Reacts to the full-day switch on TaskCreateActivity. It records the new state in fullDay, passes
 * the begin and the end calendar each with its backup to swapCalendarTimes, and then redraws both
 * time labels.
 */
package com.zenvarix.app.workreport.activity.task;

import android.view.View;

import com.zenvarix.uicomp.widget.SwitchButtonIphone;

final class TaskCreateSwitchListener implements SwitchButtonIphone.OnChangedListener {
    final TaskCreateActivity activity;

    TaskCreateSwitchListener(TaskCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnChanged(View switchButton, boolean checked) {
        this.activity.fullDay = checked;

        // The labels are refreshed only after both swaps, so each label is drawn from its
        // calendar's value after the swap.
        TaskCreateActivity.swapCalendarTimes(this.activity, this.activity.beginCalendar, this.activity.beginCalendarBackup);
        TaskCreateActivity.swapCalendarTimes(this.activity, this.activity.endCalendar, this.activity.endCalendarBackup);

        TaskCreateActivity.refreshTimeText(this.activity, this.activity.beginCalendar, this.activity.beginTimeText);
        TaskCreateActivity.refreshTimeText(this.activity, this.activity.endCalendar, this.activity.endTimeText);
    }


}
