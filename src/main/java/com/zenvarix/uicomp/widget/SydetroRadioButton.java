/*
 * A horizontal, centred LinearLayout that tracks option TextViews in a list and reports which one
 * is selected, using each view's selected flag as the state and its tag as the option payload.
 */
package com.zenvarix.uicomp.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SydetroRadioButton extends LinearLayout {

    private ItemClickListener listener;

    // 操作界面
    private ArrayList<TextView> options = new ArrayList<>();

    public SydetroRadioButton(Context context) {
        this(context,null);
    }

    public SydetroRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        int paddingLeftRight = (int) DensityUtil.c(getContext(),15) ;

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

    }

    public void setIRadioItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public static final class RadioOption<T> {

    }

    public RadioOption getSelectedOption() {
        // Returns the tag of the first selected view; a tag that is not a RadioOption throws
        // ClassCastException, and no selection or an empty list gives null.
        for (TextView option : options) {
            if (option.isSelected()) {
                return (RadioOption) option.getTag();
            }
        }
        return null;
    }

    public int getSelectedOptionIndex() {
        // Index follows the order of the options list; -1 when none is selected or the list is
        // empty.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public interface ItemClickListener {

    }

}
