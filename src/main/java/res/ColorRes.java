package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ColorRes {
    public static final int C1 = R.color.C1;
    public static final int C10 = R.color.C10;
    public static final int C11 = R.color.C11;
    public static final int C3 = R.color.C3;
    public static final int C4 = R.color.C4;
    public static final int C5 = R.color.C5;
    public static final int C6 = R.color.C6;
    public static final int C7 = R.color.C7;
    public static final int C_333333 = R.color.C_333333;
    public static final int C_666666 = R.color.C_666666;
    public static final int C_999999 = R.color.C_999999;
    public static final int black = R.color.black;
    public static final int color_black_333333 = R.color.color_black_333333;
    public static final int color_notification = R.color.color_notification;
    public static final int common_top_bar_right_string_color = R.color.common_top_bar_right_string_color;
    public static final int customer_textbtn_blue = R.color.customer_textbtn_blue;
    public static final int im_bottom_text_disable = R.color.im_bottom_text_disable;
    public static final int red = R.color.red;
    public static final int text_red_disable = R.color.text_red_disable;
}
