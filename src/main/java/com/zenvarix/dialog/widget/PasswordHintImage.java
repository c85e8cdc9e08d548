/*
 * An image that toggles whether the password in a sibling InputEditText is shown, switching
 * between the eye-on and eye-off images on each click. The edit text is found among the parent's
 * children on first use and kept from then on.
 */
package com.zenvarix.dialog.widget;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenvarix.dialog.DrawableResources;

/**
 * Description: 密码显示的ImageView
 */
public class PasswordHintImage extends AppCompatImageView implements View.OnClickListener {
    /**
     * Starts hidden; no image is set here, so the first image comes from the layout until the
     * first click.
     */
    private boolean passwordVisible = false;
    private InputEditText editText;
    private int eyeOnRes = DrawableResources.passward_eye_on;
    private int eyeOffRes = DrawableResources.passward_eye_off;

    public PasswordHintImage(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public PasswordHintImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public PasswordHintImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setHideImage(@DrawableRes int resId) {
        eyeOffRes = resId;
    }

    public void setShowImage(@DrawableRes int resId) {
        eyeOnRes = resId;
    }

    /**
     * Returns the first InputEditText among the parent's children, cached once found. With none,
     * null is returned and clicks change nothing, not even the stored state.
     */
    @Nullable
    public InputEditText getEditText() {
        if (editText == null) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                for (int i = 0, j = group.getChildCount(); i < j; i++) {
                    View view = group.getChildAt(i);
                    if (view instanceof InputEditText) {
                        editText = (InputEditText) view;
                        break;
                    }
                }
            }
        }

        return editText;
    }

    @Override
    public void onClick(View v) {
        if (passwordVisible) { //密码可见
            InputEditText inputEditText = getEditText();
            if (inputEditText != null) {
                // Focusing first also lets the edit text show its clear icon when it has text.
                inputEditText.requestFocus();
                setImageResource(eyeOffRes);
                // Changing the transformation can move the cursor, so its position is saved and
                // restored; -1 means there is no selection.
                int position = inputEditText.getSelectionStart();
                inputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());  //设置变换方式，设置为***可见
                if (position != -1) {
                    inputEditText.setSelection(position);
                }
                passwordVisible = false;
            }
        } else {
            InputEditText inputEditText = getEditText();
            if (inputEditText != null) {
                inputEditText.requestFocus();
                setImageResource(eyeOnRes);
                int position = inputEditText.getSelectionStart();
                // A null transformation shows the characters as typed.
                inputEditText.setTransformationMethod(null);
                if (position != -1) {
                    inputEditText.setSelection(position);
                }
                passwordVisible = true;
            }
        }

    }
}
