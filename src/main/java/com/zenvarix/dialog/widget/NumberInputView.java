/*
 * Shows a verification code as a row of itemNum boxes, while a transparent EditText laid over them
 * receives the keyboard input. DigitTextWatcher moves each typed character into inputList and
 * clears the EditText, and DeleteKeyListener takes the last one out; both redraw through
 * updateTexts and set box backgrounds, sharing the package-private fields. Once every box is
 * filled, checkCodes either reports the code or, when it does not match compareResult, marks all
 * boxes with the error background and reports a mismatch.
 */
package com.zenvarix.dialog.widget;

import app.util.Md5;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zenvarix.dialog.ColorRes;
import com.zenvarix.dialog.Styleable;

import java.util.ArrayList;
import java.util.Locale;

import app.config.AppConfigUtils;

/**
 * Description: auth code input view
 */
public class NumberInputView extends FrameLayout {

    EditText editText;
    /**
     * Number of boxes, and the most characters inputList may hold; 4 unless set in XML.
     */
    int itemNum;
    int itemBackground;
    int itemFocusBackground;
    private int itemErrorBackground;
    private int itemWidth;
    private int itemHeight;
    private int itemSpace;
    private float itemTextSize;
    private int itemTextColor;
    /**
     * One-character strings in typing order; box i shows entry i, and the size runs from 0 to
     * itemNum.
     */
    ArrayList inputList;
    private LinearLayout itemContainer;
    InputListener inputListener;
    private Md5 codeChecker;//验证码比较
    /**
     * Empty means there is no expected value, so a full code is accepted without comparison.
     */
    private String compareResult = "";//需要比较验证码的结果,根据md5进行校验

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.NumberInputView);
        itemBackground = typedArray.getResourceId(Styleable.NumberInputView_item_background, 0xFFFFFF);
        itemFocusBackground = typedArray.getResourceId(Styleable.NumberInputView_item_focus_background, 0xFFFFFF);
        itemErrorBackground = typedArray.getResourceId(Styleable.NumberInputView_item_error_background, 0xFFFFFF);
        itemTextColor = typedArray.getColor(Styleable.NumberInputView_item_textColor, 0xFFFFFF);
        itemTextSize = typedArray.getDimension(Styleable.NumberInputView_item_textSize, 16f);
        itemWidth = typedArray.getDimensionPixelSize(Styleable.NumberInputView_item_width, 50);
        itemHeight = typedArray.getDimensionPixelSize(Styleable.NumberInputView_item_height, 50);
        itemSpace = typedArray.getDimensionPixelSize(Styleable.NumberInputView_item_space, 10);
        itemNum = typedArray.getInt(Styleable.NumberInputView_item_num, 4);
        typedArray.recycle();

        inputList = new ArrayList(itemNum);

        itemContainer = new LinearLayout(context);
        itemContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemContainer.setGravity(Gravity.CENTER);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Forced left to right so box 0 stays leftmost under RTL locales, matching the order of
        // inputList.
        itemContainer.setLayoutDirection(LAYOUT_DIRECTION_LTR);

        for (int i = 0; i < itemNum; i++) {
            TextView tvDigit = new TextView(context);
            // getDimension already returns pixels, so the size is applied as raw pixels.
            tvDigit.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            tvDigit.setTextColor(itemTextColor);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            // Spacing goes only between boxes: 4 boxes 50 px wide with 10 px spacing take 230 px.
            if (i + 1 != itemNum){
                layoutParams.setMarginEnd(itemSpace);
            }
            tvDigit.setLayoutParams(layoutParams);
            tvDigit.setGravity(Gravity.CENTER);
            // The first box starts highlighted as the next slot to fill.
            if (i == 0){
                tvDigit.setBackgroundResource(itemFocusBackground);
            }else {
                tvDigit.setBackgroundResource(itemBackground);
            }
            itemContainer.addView(tvDigit);
        }

        addView(itemContainer);

        editText = new EditText(context);
        // 将EditText的颜色设置为透明
        editText.setBackgroundColor(getResources().getColor(ColorRes.transparent));
        editText.setTextColor(getResources().getColor(ColorRes.transparent));
        // Added after the container, the EditText sits on top of the boxes across the full width
        // at box height, so it receives the taps and keys for the whole row.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        editText.setLayoutParams(layoutParams);
        editText.setPadding(0, 0, 0, 0);
        editText.setFilters(new InputFilter[]{new AlphanumericFilter()});
        addView(editText);

        editText.addTextChangedListener(new DigitTextWatcher(this));

        editText.setOnKeyListener(new DeleteKeyListener(this));
    }

    /**
     * @return 需要获取焦点的视图
     */
    public EditText getNeedFocusView(){
        return editText;
    }

    /**
     * Boxes past the end of inputList are emptied, so this also redraws correctly after a removal.
     */
    void updateTexts() {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View item = itemContainer.getChildAt(i);
            if (itemContainer != null && item instanceof TextView
                    && item != null) {
                if (inputList.size() >= i + 1) {
                    ((TextView) item).setText((String) inputList.get(i));
                } else {
                    ((TextView) item).setText("");
                }
            }
        }
    }

    /**
     * Does nothing until all boxes are filled. The expected value is compared, as stored, against
     * the lower-cased hashString of the lower-cased code, so compareResult has to be lower case to
     * match; skipMd5Check bypasses the comparison entirely.
     */
    void checkCodes() {
        if (inputList.size() == itemNum) {
            final String code = getCodes();
            if (codeChecker == null){
                codeChecker = new Md5();
            }

            //无需Md5校验时直接回调
            if (AppConfigUtils.skipMd5Check()){
                if (inputListener != null) {
                    inputListener.onCodeComplete(code);
                }
            } else if (!TextUtils.isEmpty(compareResult) && !compareResult.equals(codeChecker.hashString(code.toLowerCase(Locale.ROOT)).toLowerCase(Locale.ROOT))){
                // These backgrounds are cleared only through setAllFocusBackground, which
                // DeleteKeyListener calls when a delete hits a full row and a listener is set.
                for (int i = 0; i < itemNum; i++) {
                    setItemBackground(i, itemErrorBackground);
                }

                if (inputListener != null){
                    inputListener.onMismatch();
                }
            } else {
                if (inputListener != null) {
                    inputListener.onCodeComplete(code);
                }
            }
        }
    }

    /**
     * An index past the last box, such as itemNum when the last box is filled, gives no child and
     * changes nothing.
     */
    final void setItemBackground(int index, @DrawableRes int resId) {
        View item = itemContainer.getChildAt(index);
        if (item instanceof TextView && item != null) {
            item.setBackgroundResource(resId);
        }
    }

    /**
     * 将所有格子设置为可输入背景
     */
    void setAllFocusBackground() {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            setItemBackground(i, itemFocusBackground);
        }
    }

    /**
     * 获取输入的验证码的值
     *
     * @return 输入的验证码
     */
    public String getCodes() {
        // Joins the entries in order, and is empty when nothing is typed; the cast holds because
        // only strings are added to inputList.
        StringBuilder builder = new StringBuilder();
        for (String s : (ArrayList<String>) inputList) {
            builder.append(s);
        }

        return builder.toString();
    }

    /**
     * 设置验证码校验结果
     * @param compareResult 验证码的md5值
     */
    public void setCompareResult(String compareResult){
        // Lets the expected value arrive after typing. A full code is checked at once and marked
        // as an error on mismatch, but unlike checkCodes this neither consults skipMd5Check nor
        // calls the listener.
        this.compareResult = compareResult;
        if (inputList != null && inputList.size() == itemNum){
            if (codeChecker == null){
                codeChecker = new Md5();
            }

            if (!TextUtils.isEmpty(this.compareResult) && !this.compareResult.equals(codeChecker.hashString(getCodes().toLowerCase(Locale.ROOT)).toLowerCase(Locale.ROOT))){
                for (int i = 0; i < itemNum; i++) {
                    setItemBackground(i, itemErrorBackground);
                }
            }
        }
    }

    /**
     * onCodeRemoved fires when a delete takes a character from a full row; onMismatch and
     * onCodeComplete come from checkCodes.
     */
    public interface InputListener {
        void onMismatch();

        void onCodeComplete(String code);

        void onCodeRemoved();
    }

    public void setOnInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

}
