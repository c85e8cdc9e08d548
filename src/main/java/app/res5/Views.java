package app.res5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Views {
    public static final int ck_select = R.id.ck_select;
    public static final int drawee_first = R.id.drawee_first;
    public static final int drawee_second = R.id.drawee_second;
    public static final int drawee_third = R.id.drawee_third;
    public static final int iv_reddot = R.id.iv_reddot;
    public static final int iv_workitem = R.id.iv_workitem;
    public static final int lay_imagelist = R.id.lay_imagelist;
    public static final int lay_item = R.id.lay_item;
    public static final int line_clock_in = R.id.line_clock_in;
    public static final int line_clock_out = R.id.line_clock_out;
    public static final int line_spread_addr = R.id.line_spread_addr;
    public static final int tv_clock_in = R.id.tv_clock_in;
    public static final int tv_clock_out = R.id.tv_clock_out;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_header_title = R.id.tv_header_title;
    public static final int tv_isread = R.id.tv_isread;
    public static final int tv_label_first = R.id.tv_label_first;
    public static final int tv_label_second = R.id.tv_label_second;
    public static final int tv_label_third = R.id.tv_label_third;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_number = R.id.tv_number;
    public static final int tv_red_count = R.id.tv_red_count;
    public static final int tv_spread_addr = R.id.tv_spread_addr;
    public static final int tv_spread_time = R.id.tv_spread_time;
    public static final int tv_status = R.id.tv_status;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_time = R.id.tv_title_time;
    public static final int tv_value = R.id.tv_value;
    public static final int tv_value_first = R.id.tv_value_first;
    public static final int tv_value_second = R.id.tv_value_second;
    public static final int tv_value_third = R.id.tv_value_third;
    public static final int tv_weekly_detail = R.id.tv_weekly_detail;
    public static final int tv_work_title = R.id.tv_work_title;
}
