/*
 * Lets the user pick which reminders a task gets: five fixed offsets toggled by checkboxes, and up
 * to ten custom times added through a time picker and listed in a RecyclerView. onCreate reads a
 * NotifyUpdateInfo from the intent, copies its custom-time list into specialTimes and mirrors its
 * flags onto the checkboxes. Checkbox changes write straight back into that object. The adapter
 * and the picker callback both edit the shared specialTimes list, and the caller sees the result
 * only when onBackPressed attaches the list and posts a NotifyUpdateEvent on the EventBus.
 */
package com.zenvarix.app.workreport.activity.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.workreport.dialog.TimePickerDialog;
import com.zenvarix.app.workreport.event.NotifyUpdateEvent;
import com.zenvarix.app.workreport.model.NotifyCustomerInfo;
import com.zenvarix.app.workreport.model.NotifyUpdateInfo;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class TaskNotifySelectActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView tvLeft;
    private TextView tvMiddle;
    private ImageView ivTimeAdd;

    private RecyclerView recyclerView;

    private CheckBox cbStartTime;
    private CheckBox cbBeforeFifteen;
    private CheckBox cbBeforeOneHour;
    private CheckBox cbBeforeThreeHour;
    private CheckBox cbBeforeOneDay;

    private LinearLayout layOne;
    private LinearLayout layTwo;
    private LinearLayout layThree;
    private LinearLayout layFour;
    private LinearLayout layFive;

    private TimePickerDialog timePickerDialog;

    /**
     * Holds the five reminder flags. It is never null once onCreate has run, because a fresh
     * instance replaces a missing extra.
     */
    private NotifyUpdateInfo notifyInfo;
    /**
     * Working copy of the custom reminder times, shared with the adapter and written back into
     * notifyInfo only on back press.
     */
    private ArrayList<NotifyCustomerInfo> specialTimes;
    private NotifyAdapter adapter;

    @Override
    public final void onBackPressed() {
        if (notifyInfo != null) {
            notifyInfo.specialTimeList = specialTimes;
            EventBus.getDefault().post(new NotifyUpdateEvent(notifyInfo));
        }
        super.onBackPressed();
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (notifyInfo == null) {
            return;
        }
        if (button == cbStartTime) {
            notifyInfo.notifyStartTime = isChecked;
        } else if (button == cbBeforeFifteen) {
            notifyInfo.notifyBeforeFifteen = isChecked;
        } else if (button == cbBeforeOneHour) {
            notifyInfo.notifyBeforeOneHour = isChecked;
        } else if (button == cbBeforeThreeHour) {
            notifyInfo.notifyBeforeThreeHour = isChecked;
        } else if (button == cbBeforeOneDay) {
            notifyInfo.notifyBeforeOneDay = isChecked;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tvLeft) {
            onBackPressed();
        } else if (view == ivTimeAdd) {
            if (timePickerDialog == null) {
                timePickerDialog = new TimePickerDialog(this, StyleRes.OblatixDialog_Bottom);
                timePickerDialog.setListener(new TimePickerDialog.TimeSelectListener() {
                    @Override
                    public final void onTimeSelected(int year, int month, int day, String weekDay, int hour, int minute) {
                        // Caps custom reminders at ten: when ten are already listed, the pick is
                        // dropped and a hint toast is shown instead.
                        if (specialTimes.size() >= 10) {
                            showToastResource(StringIds.str_notify_time_out_hint,false);
                            return;
                        }

                        specialTimes.add(buildCustomerInfo(TaskNotifySelectActivity.this, year, month, day, weekDay, hour, minute));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // Presets the picker to the next whole hour. At 14:20 the minute is zeroed and the
            // hour becomes 15, giving 15:00, while exactly 14:00 stays as it is. At 23:20 the hour
            // becomes 24, which a default lenient Calendar rolls over to 00:00 of the next day.
            Calendar calendar = Calendar.getInstance();
            int minute = calendar.get(Calendar.MINUTE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            calendar.set(Calendar.MINUTE, 0);
            if (minute != 0) {
                hour += 1;
                calendar.set(Calendar.HOUR_OF_DAY, hour);
            }
            timePickerDialog.selectTime(calendar);
            // The picker's time is preset either way, but the dialog is shown only while the
            // activity is not finishing.
            if (!isFinishing()) {
                timePickerDialog.show();
            }
        } else if (view == layOne) {
            // Tapping anywhere on a row flips its checkbox, which in turn fires onCheckedChanged.
            cbStartTime.setChecked(!cbStartTime.isChecked());
        } else if (view == layTwo) {
            cbBeforeFifteen.setChecked(!cbBeforeFifteen.isChecked());
        } else if (view == layThree) {
            cbBeforeOneHour.setChecked(!cbBeforeOneHour.isChecked());
        } else if (view == layFour) {
            cbBeforeThreeHour.setChecked(!cbBeforeThreeHour.isChecked());
        } else if (view == layFive) {
            cbBeforeOneDay.setChecked(!cbBeforeOneDay.isChecked());
        }
    }

    /**
     * Builds both forms of a picked time: timeShow is the text for the list row, and formatTime is
     * a zero-padded year-month-day hour:minute string. Only hour and minute are padded in
     * timeShow, so month 3, day 7, hour 9 and minute 5 appear as 3, 7, 09 and 05 there, but as 03,
     * 07, 09 and 05 in formatTime.
     */
    static NotifyCustomerInfo buildCustomerInfo(TaskNotifySelectActivity taskNotifySelectActivity, int year, int month, int day, String weekDay, int hour, int minute) {
        Objects.requireNonNull(taskNotifySelectActivity);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year);
        stringBuilder.append("年");
        stringBuilder.append(month);
        stringBuilder.append("月");
        stringBuilder.append(day);
        stringBuilder.append("日");
        stringBuilder.append(" ");
        stringBuilder.append(weekDay);
        stringBuilder.append(" ");
        stringBuilder.append(taskNotifySelectActivity.formatTwoDigits(hour));
        stringBuilder.append(":");
        stringBuilder.append(taskNotifySelectActivity.formatTwoDigits(minute));
        NotifyCustomerInfo notifyCustomerInfo = new NotifyCustomerInfo();
        notifyCustomerInfo.timeShow = stringBuilder.toString();
        notifyCustomerInfo.formatTime = year + "-" + taskNotifySelectActivity.formatTwoDigits(month) + "-" + taskNotifySelectActivity.formatTwoDigits(day) + " " + taskNotifySelectActivity.formatTwoDigits(hour) + ":" + taskNotifySelectActivity.formatTwoDigits(minute);
        return notifyCustomerInfo;
    }

    /**
     * Pads to at least two digits, so 5 becomes 05 and 12 stays 12. If formatting throws, the
     * plain number is returned instead.
     */
    private String formatTwoDigits(int value) {
        try {
            return String.format(Locale.getDefault(), "%02d", value);
        } catch (Exception e) {
            return "" + value;
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_notify_select);
        // May be null when the caller passed no extra; the branch below handles that case.
        notifyInfo = getIntent().getParcelableExtra("notify_info");
        tvLeft = findViewById(ViewIds.tv_left);
        tvMiddle = findViewById(ViewIds.tv_middle);
        ivTimeAdd = findViewById(ViewIds.iv_time_add);
        recyclerView = findViewById(ViewIds.recycler_view);
        cbStartTime = findViewById(ViewIds.cb_start_time);
        cbBeforeFifteen = findViewById(ViewIds.cb_before_fif);
        cbBeforeOneHour = findViewById(ViewIds.cb_before_one_hour);
        cbBeforeThreeHour = findViewById(ViewIds.cb_before_three_hour);
        cbBeforeOneDay = findViewById(ViewIds.cb_before_one_day);
        layOne = findViewById(ViewIds.lay_one);
        layTwo = findViewById(ViewIds.lay_two);
        layThree = findViewById(ViewIds.lay_three);
        layFour = findViewById(ViewIds.lay_four);
        layFive = findViewById(ViewIds.lay_five);
        tvMiddle.setText(StringIds.to_do_notify);
        // A new list is filled from the incoming one, so additions and removals here leave the
        // incoming list itself untouched until back press replaces it.
        specialTimes = new ArrayList<>();
        if (notifyInfo != null) {
            specialTimes.addAll(notifyInfo.specialTimeList);
            // The boxes are set before their listeners are attached further down, so restoring
            // them does not write back into notifyInfo.
            cbStartTime.setChecked(notifyInfo.notifyStartTime);
            cbBeforeFifteen.setChecked(notifyInfo.notifyBeforeFifteen);
            cbBeforeOneHour.setChecked(notifyInfo.notifyBeforeOneHour);
            cbBeforeThreeHour.setChecked(notifyInfo.notifyBeforeThreeHour);
            cbBeforeOneDay.setChecked(notifyInfo.notifyBeforeOneDay);
        } else {
            notifyInfo = new NotifyUpdateInfo();
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotifyAdapter();
        recyclerView.setAdapter(adapter);

        tvLeft.setOnClickListener(this);
        ivTimeAdd.setOnClickListener(this);

        cbStartTime.setOnCheckedChangeListener(this);
        cbBeforeFifteen.setOnCheckedChangeListener(this);
        cbBeforeOneHour.setOnCheckedChangeListener(this);
        cbBeforeThreeHour.setOnCheckedChangeListener(this);
        cbBeforeOneDay.setOnCheckedChangeListener(this);

        layOne.setOnClickListener(this);
        layTwo.setOnClickListener(this);
        layThree.setOnClickListener(this);
        layFour.setOnClickListener(this);
        layFive.setOnClickListener(this);
    }

    final class NotifyAdapter extends RecyclerView.Adapter {

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            itemHolder.position = position;
            // Rows show timeShow. The divider is hidden on the last row only, and shown again when
            // a rebind moves a row away from the end.
            itemHolder.contentView.setText(specialTimes.get(position).timeShow);
            if (position == specialTimes.size() - 1) {
                itemHolder.lineView.setVisibility(View.GONE);
            } else {
                itemHolder.lineView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final int getItemCount() {
            // Returns zero while specialTimes is unassigned.
            return TaskNotifySelectActivity.this.specialTimes == null ? 0 : TaskNotifySelectActivity.this.specialTimes.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.notify_select_item, viewGroup, false));
        }

        private TaskNotifySelectActivity getActivity() {
            return TaskNotifySelectActivity.this;
        }

        final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * Adapter position recorded at bind time; the close button removes the item at that
             * index.
             */
            int position;
            TextView contentView;
            ImageView closeView;
            View lineView;

            public ItemViewHolder(View view) {
                super(view);
                contentView = view.findViewById(ViewIds.tv_content);
                closeView = view.findViewById(ViewIds.iv_close);
                lineView = view.findViewById(ViewIds.item_line);
                closeView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (view == closeView) {
                    // notifyDataSetChanged rebinds every row, so each holder's stored position is
                    // refreshed after the list shifts.
                    getActivity().specialTimes.remove(position);
                    NotifyAdapter.this.notifyDataSetChanged();
                }
            }
        }
    }
}
