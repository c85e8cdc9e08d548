/*
 * An edit text that shows the clear icon stored in rightDrawable at its end only while it has
 * focus and text, and empties itself when that icon area is tapped. The left and right drawables
 * are remembered in fields so the text watcher, focus changes and the overridden
 * setCompoundDrawablesWithIntrinsicBounds can toggle the icon, which they apply as start and end
 * drawables. It can also turn the keyboard action into search, which hides the keyboard and calls
 * an OnSearchListener through handleEditorAction.
 */
package com.zenvarix.dialog.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Locale;

import listener.SearchActionListener;

/**
 * Description: 自带"清空"按钮的输入框
 * 使用时直接当EditText使用即可
 * 也可以直接使用setRightDrawable(Drawable)设置清除图标
 */
public class InputEditText extends AppCompatEditText {
    /**
     * Fetched lazily on the first search action and reused afterwards.
     */
    private InputMethodManager inputMethodManager;
    private Drawable rightDrawable; //右侧清空按钮
    private Drawable leftDrawable; //左侧图标
    private Rect bounds;  //rightDrawable的矩形边

    public InputEditText(Context context) {
        super(context);
        init(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 设置搜索监听
     * @param listener 点击键盘搜索键时回调
     */
    public void setOnSearchListener(final OnSearchListener listener) {
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);  //将虚拟键盘的enter改为search
        // The listener is handed this view and the search callback, and it replaces any editor
        // action listener set earlier.
        setOnEditorActionListener(new SearchActionListener(this, listener));
    }

    /**
     * Sets the initial icon state and re-evaluates it on every text change, so the clear icon
     * appears with the first character and goes away when the text is emptied.
     */
    private void init(final Context context) {
        //设置清空按钮的图标
        setEditTextDrawable(context);
        //监听文本改变，设置清空按钮的图标
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextDrawable(context);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * 设置清空按钮的图标样式
     * @param context
     */
    private void setEditTextDrawable(final Context context) {
        // Even with text, the override below hides the right icon unless the view is focused.
        if (getText().toString().length() == 0) {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        }
    }


    @Override
    protected final void onCreateContextMenu(final ContextMenu menu) {
        super.onCreateContextMenu(menu);
        menu.clear();  //消除复制，全选，粘贴操作框
    }

    @Override
    protected final void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the clear icon even when text remains.
        if (focused && getText().toString().length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }
    }


    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // A clear tap is detected on ACTION_UP while the clear icon is shown. The hit zone is 1.5
        // times the icon width from the end edge, so a 40px icon gives a 60px zone.
        if (rightDrawable != null && getCompoundDrawablesRelative()[2] != null
                && event.getAction() == MotionEvent.ACTION_UP) {
            // The bounds come from the intrinsic-bounds call in the override, so only their width
            // matters here.
            bounds = rightDrawable.getBounds();
            int x = (int) event.getX();
            // Direction is taken from the default locale, not from the view. Under RTL the check
            // assumes the end icon sits on the left and measures the zone from x = 0.
            boolean isLayoutRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == android.util.LayoutDirection.RTL;
            if (isLayoutRTL){
                if (x < bounds.width()*1.5) { //你可以适当调整点击范围
                    setText("");
                }
            }else {
                if (x > getWidth() - bounds.width()*1.5) { //你可以适当调整点击范围
                    setText("");
                }
            }
        }
        // The event always continues to the normal handling, also after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * Only stored here; the icon shows up at the next text or focus change.
     */
    public void setRightDrawable(final Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
    }

    /**
     * Null left or right arguments keep the remembered drawables instead of erasing them. Left and
     * right map to start and end, and the end icon is dropped while the view is unfocused.
     */
    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            rightDrawable = right;
        }
        if (left != null){
            leftDrawable = left;
        }
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(
                left, top, isFocused() ? right : null, bottom);//只有获取焦点后才显示右侧图标
    }


    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        leftDrawable =null;
        rightDrawable = null;
        bounds = null;
    }

    /**
     * 搜索
     */
    public interface OnSearchListener {
        void onSearch();
    }

    /**
     * Reacts only to IME_ACTION_SEARCH. It hides the keyboard even without a listener, and it
     * returns true only when a listener was called.
     */
    public static boolean handleEditorAction(final InputEditText editText, final OnSearchListener listener, final int actionId) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (editText.inputMethodManager ==null){
                editText.inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            editText.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            if (listener != null) {
                listener.onSearch();
                handled = true;
            }
        }

        return handled;
    }
}
