/*
 * Shows a header of up to five counters (daily, weekly, spread, visit and conf), each a formatted
 * number with all but its last character drawn at the F10 dimension size. The constructor inflates
 * the layout and looks up the views. It then fills every counter with zero so the header is never
 * blank. updateNums later picks which rows stay visible from numType and writes the values in the
 * order that type expects. Each setter formats through either the page string or the count string,
 * then through buildSizedText.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.DimenIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class CountNumHeaderView extends LinearLayout {
    private Context context;
    private LinearLayout dailyNumLayout;
    private LinearLayout weeklyNumLayout;
    private TextView dailyNumView;
    private TextView weeklyNumView;
    private TextView visitNumView;
    private TextView spreadNumView;
    private TextView confNumView;

    public CountNumHeaderView(final Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.lay_countheader, this);
        dailyNumLayout = findViewById(ViewIds.lay_dailynum);
        weeklyNumLayout = findViewById(ViewIds.lay_weeklynum);
        dailyNumView = findViewById(ViewIds.tv_dailynum);
        weeklyNumView = findViewById(ViewIds.tv_weeklynum);
        visitNumView = findViewById(ViewIds.tv_visitnum);
        spreadNumView = findViewById(ViewIds.tv_spreadnum);
        confNumView = findViewById(ViewIds.tv_confnum);

        // Daily and weekly use the page string and the other three use the count string; the
        // setters below keep the same pairing.
        dailyNumView.setText(buildSizedText(this.context.getString(StringIds.str_work_num_page, 0)));
        weeklyNumView.setText(buildSizedText(this.context.getString(StringIds.str_work_num_page, 0)));
        visitNumView.setText(buildSizedText(this.context.getString(StringIds.str_work_num_count, 0)));
        spreadNumView.setText(buildSizedText(this.context.getString(StringIds.str_work_num_count, 0)));
        confNumView.setText(buildSizedText(this.context.getString(StringIds.str_work_num_count, 0)));

        setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * The span ends at length - 1, so the final character keeps the TextView's own size: for a
     * formatted text of length 3, characters 0 and 1 get the F10 size and character 2 does not.
     * The input must be non-empty, because setSpan rejects an end of -1.
     */
    private SpannableString buildSizedText(final String s) {
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(DimenIds.F10)), 0, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * numType picks the layout and the expected array length: 4 hides daily and weekly and reads
     * [spread, visit, conf]; 5 hides weekly and reads [daily, spread, visit, conf]; 6 reads all
     * five, daily then weekly first. Visibility changes even when nums is null or has the wrong
     * length, in which case the counters keep their previous text. Any other numType does nothing.
     * Rows hidden here are never shown again by this method, so going from 4 to 6 leaves daily and
     * weekly gone.
     */
    public final void updateNums(final int numType, final int[] nums) {
        if (numType == 4) {
            dailyNumLayout.setVisibility(GONE);
            weeklyNumLayout.setVisibility(GONE);
            if (nums != null && nums.length == 3) {
                setSpreadNum(nums[0]);
                setVisitNum(nums[1]);
                setConfNum(nums[2]);
            }
        } else if (numType == 5) {
            weeklyNumLayout.setVisibility(GONE);
            if (nums != null && nums.length == 4) {
                setDailNum(nums[0]);
                setSpreadNum(nums[1]);
                setVisitNum(nums[2]);
                setConfNum(nums[3]);
            }
        } else if (numType == 6) {
            if (nums != null && nums.length == 5) {
                setDailNum(nums[0]);
                setWeeklyNum(nums[1]);
                setSpreadNum(nums[2]);
                setVisitNum(nums[3]);
                setConfNum(nums[4]);
            }
        }
    }

    private void setConfNum(final int num) {
        confNumView.setText(buildSizedText(context.getString(StringIds.str_work_num_count, num)));
    }

    private void setDailNum(final int num) {
        dailyNumView.setText(buildSizedText(context.getString(StringIds.str_work_num_page, num)));
    }

    private void setSpreadNum(final int num) {
        spreadNumView.setText(buildSizedText(context.getString(StringIds.str_work_num_count, num)));
    }

    private void setVisitNum(final int num) {
        visitNumView.setText(buildSizedText(context.getString(StringIds.str_work_num_count, num)));
    }

    private void setWeeklyNum(final int num) {
        weeklyNumView.setText(buildSizedText(context.getString(StringIds.str_work_num_page, num)));
    }
}
