/*
 * Displays the reminder settings of a TaskModel.TpsConfigModel passed as the parcelable extra
 * "extra_data". onCreate scans config.remindTime: each of five preset strings ticks its CheckBox,
 * and the first entry matching none ends the scan and is stored in firstRemindIndex.
 * NotifyOptionAdapter then lists remindTime from that index to the end, reading the activity's
 * fields directly. The box states are applied once, after the scan.
 */
package com.zenvarix.app.workreport.activity.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import com.zenvarix.model.TaskModel;
import app.res5.DrawableIds;
import resources.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;

public class ToDoNotifyActivity extends BaseActivity implements View.OnClickListener {

    private TaskModel.TpsConfigModel config;
    /**
     * -1 means no non-preset entry was found, or config or remindTime was null; getItemCount turns
     * it into an empty list.
     */
    private int firstRemindIndex = -1;
    private boolean startChecked;
    private boolean fifteenMinChecked;
    private boolean oneHourChecked;
    private boolean threeHourChecked;
    private boolean oneDayChecked;

    private TextView backButton;
    private TextView titleView;
    private ImageView addIcon;
    private RecyclerView reminderList;
    private CheckBox startTimeBox;
    private CheckBox beforeFifteenMinBox;
    private CheckBox beforeOneHourBox;
    private CheckBox beforeThreeHourBox;
    private CheckBox beforeOneDayBox;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_notify_select);
        config = getIntent().getParcelableExtra("extra_data");

        backButton = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        addIcon = findViewById(ViewIds.iv_time_add);
        reminderList = findViewById(ViewIds.recycler_view);
        startTimeBox = findViewById(ViewIds.cb_start_time);
        beforeFifteenMinBox = findViewById(ViewIds.cb_before_fif);
        beforeOneHourBox = findViewById(ViewIds.cb_before_one_hour);
        beforeThreeHourBox = findViewById(ViewIds.cb_before_three_hour);
        beforeOneDayBox = findViewById(ViewIds.cb_before_one_day);

        backButton.setOnClickListener(this);
        titleView.setText(StringIds.to_do_notify);
        addIcon.setVisibility(View.GONE);

        reminderList.setNestedScrollingEnabled(false);
        reminderList.setHasFixedSize(true);
        reminderList.setLayoutManager(new LinearLayoutManager(this));
        NotifyOptionAdapter notifyAdapter = new NotifyOptionAdapter();
        reminderList.setAdapter(notifyAdapter);

        // Preset values tick their boxes; from the first other value on, entries are listed
        if (config != null && config.remindTime != null) {
            // Worked example: for {"start", "1_hour_before_deadline", "A", "B"} the start and
            // one-hour flags are set, firstRemindIndex becomes 2 and the list shows A and B; a
            // preset string after the break is listed, not ticked.
            for (int i = 0; i < config.remindTime.length; i++) {
                if ("start".equals(config.remindTime[i])) {
                    startChecked = true;
                } else if ("15_minutes_before_deadline".equals(config.remindTime[i])) {
                    fifteenMinChecked = true;
                } else if ("1_hour_before_deadline".equals(config.remindTime[i])) {
                    oneHourChecked = true;
                } else if ("3_hour_before_deadline".equals(config.remindTime[i])) {
                    threeHourChecked = true;
                } else if ("1_day_before_deadline".equals(config.remindTime[i])) {
                    oneDayChecked = true;
                } else {
                    firstRemindIndex = i;
                    break;
                }
            }
        }

        // The flags default to false, so boxes whose preset never appeared are left unchecked, and
        // so are all five when config is null.
        startTimeBox.setChecked(startChecked);
        beforeFifteenMinBox.setChecked(fifteenMinChecked);
        beforeOneHourBox.setChecked(oneHourChecked);
        beforeThreeHourBox.setChecked(threeHourChecked);
        beforeOneDayBox.setChecked(oneDayChecked);

    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    /**
     * Position 0 maps to remindTime[firstRemindIndex], and item count and binding both depend on
     * firstRemindIndex.
     */
    final class NotifyOptionAdapter extends RecyclerView.Adapter {

        final class ReminderItemHolder extends RecyclerView.ViewHolder {

            TextView itemText;
            View divider;

            public ReminderItemHolder(View itemView) {
                super(itemView);
                itemText = itemView.findViewById(ViewIds.tv_content);
                ImageView deleteIcon = itemView.findViewById(ViewIds.iv_close);
                deleteIcon.setImageResource(DrawableIds.ic_remind_open);
                divider = itemView.findViewById(ViewIds.item_line);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.notify_select_item, parent, false);
            return new ReminderItemHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReminderItemHolder reminderItemHolder = (ReminderItemHolder) holder;
            // Offsetting by firstRemindIndex skips the preset entries; config is non-null here
            // because getItemCount returns 0 while firstRemindIndex is -1.
            reminderItemHolder.itemText.setText(config.remindTime[firstRemindIndex + position]);
            // The last row hides its divider: with 4 entries and firstRemindIndex 2 that is
            // position 4 - 2 - 1 = 1.
            if (position == config.remindTime.length - firstRemindIndex - 1) {
                reminderItemHolder.divider.setVisibility(View.GONE);
            } else {
                reminderItemHolder.divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final int getItemCount() {
            if (firstRemindIndex == -1) {
                return 0;
            }
            return config.remindTime.length - firstRemindIndex;
        }
    }
}
