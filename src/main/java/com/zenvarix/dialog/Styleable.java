package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Styleable {
    public static final int[] NumberInputView = R.styleable.NumberInputView;
    public static final int NumberInputView_item_background = R.styleable.NumberInputView_item_background;
    public static final int NumberInputView_item_error_background = R.styleable.NumberInputView_item_error_background;
    public static final int NumberInputView_item_focus_background = R.styleable.NumberInputView_item_focus_background;
    public static final int NumberInputView_item_height = R.styleable.NumberInputView_item_height;
    public static final int NumberInputView_item_num = R.styleable.NumberInputView_item_num;
    public static final int NumberInputView_item_space = R.styleable.NumberInputView_item_space;
    public static final int NumberInputView_item_textColor = R.styleable.NumberInputView_item_textColor;
    public static final int NumberInputView_item_textSize = R.styleable.NumberInputView_item_textSize;
    public static final int NumberInputView_item_width = R.styleable.NumberInputView_item_width;
}
