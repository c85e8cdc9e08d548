package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Styleable {
    public static final int[] LocationLabelView = R.styleable.LocationLabelView;
    public static final int LocationLabelView_hint_text = R.styleable.LocationLabelView_hint_text;
    public static final int LocationLabelView_location_failed_text = R.styleable.LocationLabelView_location_failed_text;
    public static final int[] RoundAngleFrameLayout = R.styleable.RoundAngleFrameLayout;
    public static final int RoundAngleFrameLayout_bottomLeftRadius = R.styleable.RoundAngleFrameLayout_bottomLeftRadius;
    public static final int RoundAngleFrameLayout_bottomRightRadius = R.styleable.RoundAngleFrameLayout_bottomRightRadius;
    public static final int RoundAngleFrameLayout_lay_radius = R.styleable.RoundAngleFrameLayout_lay_radius;
    public static final int RoundAngleFrameLayout_topLeftRadius = R.styleable.RoundAngleFrameLayout_topLeftRadius;
    public static final int RoundAngleFrameLayout_topRightRadius = R.styleable.RoundAngleFrameLayout_topRightRadius;
    public static final int[] linearflow = R.styleable.linearflow;
    public static final int linearflow_max_row = R.styleable.linearflow_max_row;
    public static final int linearflow_row_margin = R.styleable.linearflow_row_margin;
    public static final int linearflow_sigleline = R.styleable.linearflow_sigleline;
    public static final int linearflow_text_color = R.styleable.linearflow_text_color;
    public static final int linearflow_text_font = R.styleable.linearflow_text_font;
    public static final int[] minegroup = R.styleable.minegroup;
    public static final int minegroup_text_name = R.styleable.minegroup_text_name;
    public static final int minegroup_top_drawable = R.styleable.minegroup_top_drawable;
}
