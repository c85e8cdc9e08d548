/*
 * Keeps a left icon in view and shows the right icon only while the field has focus and holds
 * text; a tap near the right edge while that icon shows clears the text. The overridden
 * setCompoundDrawablesWithIntrinsicBounds stores any non-null left or right drawable and drops the
 * right one whenever the view is unfocused. The text watcher and focus handler call it again to
 * refresh the icons. The long-press context menu is left empty.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;

/**
 * 封装后的EditText, 包括左右两边的图片, 点击右边的图片清空内容
 */
public class InputEditText extends AppCompatEditText {

    public InputEditText(Context context) {
        super(context);
        init(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private Drawable leftDrawable;// 左侧的图片
    private Drawable rightDrawable;// 右侧的图片

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
        // Clearing after the base class has added its items leaves the context menu with no
        // entries.
        menu.clear();
    }

    /**
     * 初始化, 左边默认的提示到图片能加进去, 右边的能点击的需要自行给
     */
    private void init(final Context context) {
        // Sets the starting icons, then refreshes them on each text change so the right icon
        // tracks whether there is text.
        setEditTextDrawable(context);
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextDrawable(context);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setEditTextDrawable(Context context) {
        // Empty text passes no right drawable, but the stored one is kept because null arguments
        // don't overwrite it, so it can return once text is typed.
        if (getText().toString().length() == 0) {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        leftDrawable = null;
        rightDrawable = null;
        drawableBounds = null;
    }

    private Rect drawableBounds;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On release, while the clear icon is shown, a tap within 1.5 icon widths of the right
        // edge clears the text. For a 600-wide view and a 40-wide icon, taps at x > 540 clear.
        // The event still goes to the base class.
        if (rightDrawable != null && getCompoundDrawables()[2] != null
                && event.getAction() == MotionEvent.ACTION_UP) {
            // The stored right drawable's width sets the size of the tap zone.
            drawableBounds = rightDrawable.getBounds();
            int x = (int) event.getX();
            if (x > this.getWidth() - 1.5 * drawableBounds.width()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            rightDrawable = right;
        }
        if (left != null) {
            leftDrawable = left;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, isFocused() ? right : null, bottom);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus with text shows the clear icon; losing focus, or gaining it on an empty
        // field, hides it.
        if (focused && getText().toString().length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }

    }

    /**
     * Only stores the drawable; it appears on the next text or focus change.
     */
    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
    }
}
