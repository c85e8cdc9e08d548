/*
 * Presents a title, optional info text, a required marker and two mutually exclusive buttons, and
 * records the choice in selectedObject: -1 for none, 1 for the left button and 0 for the right. A
 * click on either button goes through one shared listener, and setSelectedObject sets the same
 * state from code. Both paths reset both backgrounds, update each button's selected flag and text
 * colour, and notify the registered listener. The listener is typed as the empty OnSelectListener
 * but is cast to ListenerForwarder before each notification, so anything registered must also
 * implement ListenerForwarder or a ClassCastException is thrown. resetBackgroundIfUnselected gives
 * both buttons a highlight background when nothing is chosen, and the next selection restores the
 * normal one.
 */
package com.zenvarix.uicomp.form.abroad;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.flutter.bridge.ListenerForwarder;

import app.resource5.ColorResources;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StyleableRes;

/**
 * 二选一组件，包括一个标题和两个按钮
 */
public class TwoChooseOneComponentView extends LinearLayout {
    /**
     * Kept for the colour lookups in setLeftBtnState and setRightBtnState.
     */
    private Context context;

    protected TextView title;
    protected TextView info;
    protected TextView leftBtn;
    protected TextView rightBtn;
    protected ImageView requiredIcon;

    /**
     * Holds -1 for none, 1 for left and 0 for right, and starts with nothing chosen.
     */
    private int selectedObject = -1;

    protected String titleVisibility;
    protected String titleText;

    protected String infoVisibility;
    protected String infoText;

    protected String leftBtnText;
    protected String rightBtnText;

    /**
     * Stored from the attribute but only read in the constructor.
     */
    protected boolean required;

    /**
     * Held as the empty interface and cast to ListenerForwarder at every notification.
     */
    private OnSelectListener selectListener;

    /**
     * Declares no methods; notifications go through ListenerForwarder.onPositionSelected instead.
     */
    public interface OnSelectListener {

    }

    public TwoChooseOneComponentView(Context context) {
        this(context, null);
    }

    public TwoChooseOneComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoChooseOneComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.view_component_two_choose_one, this);
        requiredIcon = findViewById(ResourceIds.iv_required);
        title = findViewById(ResourceIds.tv_title);
        info = findViewById(ResourceIds.tv_info);
        leftBtn = findViewById(ResourceIds.tv_left_btn);
        rightBtn = findViewById(ResourceIds.tv_right_btn);

        // The listener field's initializer runs after super() and before this constructor body, so
        // the field is already non-null here.
        leftBtn.setOnClickListener(listener);
        rightBtn.setOnClickListener(listener);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.TwoChooseOneComponentView);
        if (a != null) {
            titleVisibility = a.getString(StyleableRes.TwoChooseOneComponentView_title_visibility);
            titleText = a.getString(StyleableRes.TwoChooseOneComponentView_title_text);

            infoVisibility = a.getString(StyleableRes.TwoChooseOneComponentView_info_visibility);
            infoText = a.getString(StyleableRes.TwoChooseOneComponentView_info_text);

            leftBtnText = a.getString(StyleableRes.TwoChooseOneComponentView_left_btn_text);
            rightBtnText = a.getString(StyleableRes.TwoChooseOneComponentView_right_btn_text);

            required = a.getBoolean(StyleableRes.TwoChooseOneComponentView_required, false);

            a.recycle();

            // This is called unconditionally, so without the attribute the default of false hides
            // the required icon.
            setRequired(required);

            if (!TextUtils.isEmpty(titleText)) {
                setTitle(titleText);
            }

            if (!TextUtils.isEmpty(infoText)) {
                setInfo(infoText);
            }

            if (!TextUtils.isEmpty(leftBtnText)) {
                setLeftBtn(leftBtnText);
            }

            if (!TextUtils.isEmpty(rightBtnText)) {
                setRightBtn(rightBtnText);
            }

            // This runs after setTitle, which forces the title visible, so the attribute wins. Any
            // unknown value falls back to VISIBLE.
            if (!TextUtils.isEmpty(titleVisibility)) {
                if ("gone".equals(titleVisibility)) {
                    setTitleVisibility(View.GONE);
                } else if ("invisible".equals(titleVisibility)) {
                    setTitleVisibility(View.INVISIBLE);
                } else {
                    setTitleVisibility(View.VISIBLE);
                }
            }

            // This runs after setInfo forces the info text visible, so the attribute decides the
            // final state. Values other than gone or invisible mean VISIBLE.
            if (!TextUtils.isEmpty(infoVisibility)) {
                if ("gone".equals(infoVisibility)) {
                    setInfoVisibility(View.GONE);
                } else if ("invisible".equals(infoVisibility)) {
                    setInfoVisibility(View.INVISIBLE);
                } else {
                    setInfoVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setTitleVisibility(int visibility) {
        title.setVisibility(visibility);
    }

    public void setInfoVisibility(int visibility) {
        info.setVisibility(visibility);
    }

    public void setRequired(boolean required) {
        if (required) {
            requiredIcon.setVisibility(VISIBLE);
        } else {
            requiredIcon.setVisibility(GONE);
        }
    }

    /**
     * Every title overload also makes the title visible, even for empty text.
     */
    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(VISIBLE);
    }

    public  void setTitle(int titleId) {
        title.setText(titleId);
        title.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence title) {
        this.title.setText(title);
        this.title.setVisibility(VISIBLE);
    }

    public CharSequence getTitleText() {
        return title.getText();
    }

    /**
     * Every info overload also makes the info text visible.
     */
    public void setInfo(String info) {
        this.info.setText(info);
        this.info.setVisibility(VISIBLE);
    }

    public void setInfo(CharSequence info) {
        this.info.setText(info);
        this.info.setVisibility(VISIBLE);
    }

    public void setInfo(int infoId) {
        this.info.setText(infoId);
        this.info.setVisibility(VISIBLE);
    }

    public CharSequence getInfoText() {
        return info.getText();
    }

    /**
     * The button setters make the button visible, so a button hidden in the layout appears once it
     * is given text.
     */
    public void setLeftBtn(String btnText) {
        leftBtn.setText(btnText);
        leftBtn.setVisibility(VISIBLE);
    }

    public void setLeftBtn(CharSequence btnText) {
        leftBtn.setText(btnText);
        leftBtn.setVisibility(VISIBLE);
    }

    public void setLeftBtn(int btnId) {
        leftBtn.setText(btnId);
        leftBtn.setVisibility(VISIBLE);
    }

    /**
     * This is the view's selected flag, which matches selectedObject for the values -1, 0 and 1.
     */
    public boolean getLeftBtnSelected() {
        return leftBtn.isSelected();
    }

    public CharSequence getLeftBtnText() {
        return leftBtn.getText();
    }

    public void setRightBtn(String btnText) {
        rightBtn.setText(btnText);
        rightBtn.setVisibility(VISIBLE);
    }

    public void setRightBtn(CharSequence btnText) {
        rightBtn.setText(btnText);
        rightBtn.setVisibility(VISIBLE);
    }

    public void setRightBtn(int btnId) {
        rightBtn.setText(btnId);
        rightBtn.setVisibility(VISIBLE);
    }

    public boolean getRightBtnSelected() {
        return rightBtn.isSelected();
    }

    public CharSequence getRightBtnText() {
        return rightBtn.getText();
    }

    public int getSelectedObject() {
        return selectedObject;
    }

    /**
     * Both backgrounds are reset first, which clears any highlight from
     * resetBackgroundIfUnselected. A value outside -1, 0 and 1, for example 2, is stored and
     * reported to the listener, but both buttons keep their previous states.
     */
    public void setSelectedObject(int object) {
        selectedObject = object;
        leftBtn.setBackgroundResource(DrawableRes.bg_abroad_filter_text);
        rightBtn.setBackgroundResource(DrawableRes.bg_abroad_filter_text);

        if (selectedObject == -1) {
            setLeftBtnState(false);
            setRightBtnState(false);
        } else if (selectedObject == 1) {
            setLeftBtnState(true);
            setRightBtnState(false);
        } else if (selectedObject == 0) {
            setLeftBtnState(false);
            setRightBtnState(true);
        }

        // The listener is notified for selections set from code as well as for clicks. For
        // example, setSelectedObject(-1) reports -1.
        if (selectListener != null) {
            ((ListenerForwarder) selectListener).onPositionSelected(selectedObject);
        }
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Returns TYPE_NULL, the InputType value meaning no editable text.
     */
    public int getDefaultInputType() {
        return InputType.TYPE_NULL;
    }

    /**
     * Only when nothing is chosen does this switch both buttons to the bg_corner_8_ff5c5c
     * background and return true; otherwise it returns false and changes nothing. The background
     * stays until a click or setSelectedObject restores bg_abroad_filter_text.
     */
    public final boolean resetBackgroundIfUnselected() {
        if (getSelectedObject() == -1) {
            leftBtn.setBackgroundResource(DrawableRes.bg_corner_8_ff5c5c);
            rightBtn.setBackgroundResource(DrawableRes.bg_corner_8_ff5c5c);
            return true;
        }

        return false;
    }

    /**
     * The clicked view is matched by identity, so only the two buttons react. Clicking the already
     * selected button repeats the same updates and notifies the listener again.
     */
    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == leftBtn) {
                leftBtn.setBackgroundResource(DrawableRes.bg_abroad_filter_text);
                rightBtn.setBackgroundResource(DrawableRes.bg_abroad_filter_text);
                setLeftBtnState(true);
                setRightBtnState(false);
                // The left button maps to 1, the same value setSelectedObject uses to select the
                // left button.
                selectedObject = 1;
                if (selectListener != null) {
                    ((ListenerForwarder) selectListener).onPositionSelected(selectedObject);
                }
            } else if (view == rightBtn) {
                leftBtn.setBackgroundResource(DrawableRes.bg_abroad_filter_text);
                rightBtn.setBackgroundResource(DrawableRes.bg_abroad_filter_text);
                setLeftBtnState(false);
                setRightBtnState(true);
                // The right button maps to 0, matching the right-button case in setSelectedObject.
                selectedObject = 0;
                if (selectListener != null) {
                    ((ListenerForwarder) selectListener).onPositionSelected(selectedObject);
                }
            }
        }
    };

    /**
     * Sets the selected flag that getLeftBtnSelected reads back, plus the text colour: C_3F75FC
     * when chosen and C_666666 otherwise.
     */
    private void setLeftBtnState(boolean check) {
        if (check) {
            leftBtn.setSelected(true);
            leftBtn.setTextColor(ContextCompat.getColor(context, ColorResources.C_3F75FC));
        } else {
            leftBtn.setSelected(false);
            leftBtn.setTextColor(ContextCompat.getColor(context, ColorResources.C_666666));
        }
    }

    /**
     * Does the same for the right button, feeding getRightBtnSelected.
     */
    private void setRightBtnState(boolean check) {
        if (check) {
            rightBtn.setSelected(true);
            rightBtn.setTextColor(ContextCompat.getColor(context, ColorResources.C_3F75FC));
        } else {
            rightBtn.setSelected(false);
            rightBtn.setTextColor(ContextCompat.getColor(context, ColorResources.C_666666));
        }
    }
}
