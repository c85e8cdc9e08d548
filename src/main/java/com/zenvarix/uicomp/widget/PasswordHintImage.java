/*
 * Acts as an eye icon that, on each click, switches a sibling InputEditText between masked and
 * plain text and swaps its own image to match. The field is the first InputEditText child of the
 * same parent, found on first use and then cached. passwordVisible starts false, so the first
 * click unmasks the text. If no such field is found, a click changes neither the image nor the
 * state.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.UiResources;

/**
 * 切换密码明文, 密文
 */

//auto click change editext keycontent status
public class PasswordHintImage extends ImageView implements View.OnClickListener {

    public PasswordHintImage(Context context) {
        super(context);
        this.setOnClickListener(this);
    }

    public PasswordHintImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
    }

    public PasswordHintImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnClickListener(this);
    }

    private InputEditText editText;
    private boolean passwordVisible = false;

    /**
     * Scans the parent's children in order and keeps the first match; a failed search isn't
     * cached, so it runs again on the next call.
     */
    public InputEditText getEditText() {
        if (editText == null) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof InputEditText) {
                        editText = (InputEditText) child;
                        break;
                    }
                }
            }
        }
        return editText;
    }

    @Override
    public void onClick(View v) {
        // Masks the text again and shows the closed-eye image.
        if (passwordVisible) {
            InputEditText et = getEditText();
            if (et != null) {
                et.requestFocus();
                this.setImageResource(UiResources.drawable.passward_eye_off);
                // Saves the cursor position before switching and puts it back afterwards so
                // toggling keeps the cursor in place; -1 means no selection, and then nothing is
                // restored.
                int selectionStart = et.getSelectionStart();
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (selectionStart != -1) {
                    et.setSelection(selectionStart);
                }
                passwordVisible = false;
            }
        } else {
            InputEditText et = getEditText();
            if (et != null) {
                et.requestFocus();
                this.setImageResource(UiResources.drawable.passward_eye_on);
                int selectionStart = et.getSelectionStart();
                // A null transformation shows the characters as typed.
                et.setTransformationMethod(null);
                if (selectionStart != -1) {
                    et.setSelection(selectionStart);
                }
                passwordVisible = true;
            }
        }
    }
}
