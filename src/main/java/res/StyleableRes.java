package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StyleableRes {
    public static final int[] brivirelSearchBar = R.styleable.brivirelSearchBar;
    public static final int brivirelSearchBar_input_maxlength = R.styleable.brivirelSearchBar_input_maxlength;
    public static final int brivirelSearchBar_search_hint = R.styleable.brivirelSearchBar_search_hint;
    public static final int[] ezptitle = R.styleable.ezptitle;
    public static final int ezptitle_bottom_line_color = R.styleable.ezptitle_bottom_line_color;
    public static final int ezptitle_bottom_line_visibile = R.styleable.ezptitle_bottom_line_visibile;
    public static final int ezptitle_left_text = R.styleable.ezptitle_left_text;
    public static final int ezptitle_left_text_color = R.styleable.ezptitle_left_text_color;
    public static final int ezptitle_left_text_font = R.styleable.ezptitle_left_text_font;
    public static final int ezptitle_right_text = R.styleable.ezptitle_right_text;
    public static final int ezptitle_right_text_color = R.styleable.ezptitle_right_text_color;
    public static final int ezptitle_right_text_draw = R.styleable.ezptitle_right_text_draw;
    public static final int ezptitle_right_text_font = R.styleable.ezptitle_right_text_font;
}
