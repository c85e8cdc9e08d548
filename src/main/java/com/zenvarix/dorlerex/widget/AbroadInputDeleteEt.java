/*
 * An EditText that styles itself as a rounded input box with a delete icon at its end edge, and
 * sends taps on that icon to a DeleteListener instead of treating them as text touches.
 * setErrorState swaps in an error background and clears normalState, and the next non-empty text
 * change puts the normal background back. Every constructor runs setupView after super returns, so
 * hint, padding, colours and background given in XML are replaced.
 */
package com.zenvarix.dorlerex.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zenvarix.uicomp.utils.ViewHelper;

import app.click.SimpleTextWatcher;

import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.StringResources;

import app.resource5.DrawableRes;

public class AbroadInputDeleteEt extends AppCompatEditText {
    /**
     * True while the normal background is shown; false from setErrorState until non-empty text
     * arrives.
     */
    protected boolean normalState = true;


    /**
     * Optional; when it is null, taps on the icon are still consumed but no callback runs.
     */
    private DeleteListener deleteListener;

    public AbroadInputDeleteEt(Context context) {
        super(context);
        setupView(context);
    }

    public AbroadInputDeleteEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public AbroadInputDeleteEt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setupView(Context context) {
        // The view is 52dp tall, fills the parent's width and has a 10dp top margin.
        int heightAll = (int) DensityUtil.dp2px(52);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightAll);
        linearLayout.setMargins(0,(int) DensityUtil.dp2px( 10),0,0);
        setLayoutParams(linearLayout);
        setGravity(Gravity.START | Gravity.CENTER);
        setBackground(ContextCompat.getDrawable(context, DrawableIds.draw_lay_common_corner8));
        setHint(context.getString(StringResources.please_input));
        int padding = (int) DensityUtil.dp2px(15);
        setPadding(padding, padding, padding, padding);
        // The icon goes in the relative end slot, so it is drawn on the right in LTR and on the
        // left in RTL; onTouchEvent reads it back from index 2.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.icons_list_delete_email, 0);
        setTextColor(ContextCompat.getColor(context, ColorRes.C_2C2C2C));
        setHintTextColor(ContextCompat.getColor(context, ColorRes.C_C));
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX, so the size is not scaled
        // twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.FONT_16));
        setTextDirection(TEXT_DIRECTION_LOCALE);
    }



    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Clearing the field keeps the error look, because only onTextChanged with non-empty text
     * resets it.
     */
    public final void setErrorState() {
        setBackgroundResource(DrawableRes.draw_lay_common_corner8_error);
        normalState = false;
    }

    @Override
    protected final void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
        // super fills the menu first, and clearing it afterwards leaves no items to show on long
        // press.
        menu.clear();
    }

    @Override
    protected final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Only non-empty text resets the error state; deleting down to empty leaves it unchanged.
        if (text.length() > 0) {
            if (!normalState) {
                setBackgroundResource(DrawableRes.draw_lay_common_corner8);
                normalState = true;
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Determine the bounds of Drawable Right
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable drawableRight = drawables[2];
        if (drawableRight == null) {
            return false;
        }
        // Only ACTION_UP is intercepted; DOWN and MOVE still reach the normal EditText handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // In RTL the delete drawable sits on the left
            if (ViewHelper.isRtl()) {
                // In RTL the hit zone runs from the left edge to the padding plus the icon width.
                // For example, 45px padding and a 72px icon make taps with x below 117 count.
                if (event.getX() < (getPaddingEnd() + drawableRight.getIntrinsicWidth())) {
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                    return true;
                }
            }
            // Click on the range of deleting drawables to trigger event callbacks
            else if (event.getX() > (getWidth() - getPaddingEnd() - drawableRight.getIntrinsicWidth())) {
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * This adds a watcher and does not replace one, so each call stacks another watcher.
     */
    public void setTextWatcher(SimpleTextWatcher watcher){
        this.addTextChangedListener(watcher);
    }

    public interface DeleteListener {
        void onDelete();
    }
}
