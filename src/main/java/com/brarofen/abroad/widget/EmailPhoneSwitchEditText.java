/*
 * Combines an email field and a phone field with an area-code label, where only one field is
 * editable at a time and the other mode shows as a collapsed, clickable icon field. Clicking an
 * icon calls switchToEmail or switchToPhone, which animate widths between 45dp and editWidth and
 * swap visibilities. The click then focuses the chosen field, opens the keyboard and tells the
 * EditTextSwitchListener. Text watchers attached in the constructor receive this view, and
 * setAreaCode pads the phone field by the measured width of the area code.
 */
package com.brarofen.abroad.widget;

import app.util.DensityUtil;
import app.util.InputUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.room.InputTextHelper;

import com.zenvarix.dialog.widget.InputEditText;
import com.brarofen.abroad.R;

public class EmailPhoneSwitchEditText extends LinearLayout implements View.OnClickListener {
    /**
     * Package-private, like afterTextChangedListener, so other classes in this package can reach
     * it.
     */
    InputEditText emailEditText;
    private InputEditText phoneEditText;
    private InputEditText emailIcon;
    private InputEditText phoneIcon;
    private TextView areaCodeText;
    AfterTextChangedListener afterTextChangedListener;
    private AreaCodeClickListener areaCodeListener;
    private EditTextSwitchListener editTextSwitchListener;

    private ObjectAnimator emailWidthAnimator;
    private ObjectAnimator phoneWidthAnimator;

    private InputMethodManager inputMethodManager;

    public EmailPhoneSwitchEditText(Context context) {
        this(context, null);
    }

    public EmailPhoneSwitchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.abroad_email_phone_switch_edittext, this);
        emailEditText = findViewById(R.id.et_email);
        phoneEditText = findViewById(R.id.et_phone);
        emailIcon = findViewById(R.id.et_icon_email);
        phoneIcon = findViewById(R.id.et_icon_phone);
        areaCodeText = findViewById(R.id.tv_area_code);
        areaCodeText.setOnClickListener(this);
        emailIcon.setOnClickListener(this);
        phoneIcon.setOnClickListener(this);
        InputUtils.setNoSpaceFilter(emailEditText);
        emailEditText.addTextChangedListener(new EmailPhoneFormatWatcher(this));
        phoneEditText.addTextChangedListener(new EmailPhoneListenerWatcher(this));
        // The email field gets the full width up front, because switchToEmail returns early when
        // the email field is already visible.
        computeEditWidth();
        emailEditText.setWidth(editWidth);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Screen width minus 120dp, computed lazily and kept; e.g. 1080px at density 3 gives 1080 -
     * 360 = 720px.
     */
    private int editWidth;

    private void computeEditWidth() {
        // Recomputes only while the value is 0 or less, so later screen-size changes are not
        // picked up.
        if (editWidth <= 0) {
            editWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 120);
        }
    }

    public final void clearAllFocus() {
        emailEditText.clearFocus();
        phoneEditText.clearFocus();
    }

    /**
     * Makes the field focusable, focuses it, puts the cursor after the last character and asks for
     * the soft keyboard; the keyboard request is skipped if the input service was not obtained.
     */
    public final void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    public final void switchToEmail(boolean anim) {
        computeEditWidth();
        // Already in email mode: no animation and no visibility change.
        if (emailEditText.getVisibility() == VISIBLE) {
            return;
        }

        // The email field grows from 45dp to editWidth while the phone icon shrinks the other way;
        // with anim false the duration is 0, so the end widths apply at once.
        emailWidthAnimator = ObjectAnimator.ofInt(emailEditText, "width", DensityUtil.dp2px(getContext(), 45), editWidth);
        emailWidthAnimator.setDuration(anim ? 300 : 0);
        emailWidthAnimator.start();

        phoneWidthAnimator = ObjectAnimator.ofInt(phoneIcon, "width", editWidth, DensityUtil.dp2px(getContext(), 45));
        phoneWidthAnimator.setDuration(anim ? 300 : 0);
        phoneWidthAnimator.start();
        phoneEditText.setVisibility(GONE);
        areaCodeText.setVisibility(GONE);
        phoneIcon.setVisibility(VISIBLE);

        emailEditText.setVisibility(VISIBLE);
        emailIcon.setVisibility(GONE);
    }

    /**
     * Mirror of switchToEmail: the phone field grows, the email icon shrinks, and the area code is
     * shown together with the phone field.
     */
    public final void switchToPhone(boolean anim) {
        computeEditWidth();
        if (phoneEditText.getVisibility() == VISIBLE) {
            return;
        }

        emailWidthAnimator = ObjectAnimator.ofInt(phoneEditText, "width", DensityUtil.dp2px(getContext(), 45), editWidth);
        emailWidthAnimator.setDuration(anim ? 300 : 0);
        emailWidthAnimator.start();

        phoneWidthAnimator = ObjectAnimator.ofInt(emailIcon, "width", editWidth, DensityUtil.dp2px(getContext(), 45));
        phoneWidthAnimator.setDuration(anim ? 300 : 0);
        phoneWidthAnimator.start();

        emailEditText.setVisibility(GONE);
        emailIcon.setVisibility(VISIBLE);

        phoneEditText.setVisibility(VISIBLE);
        areaCodeText.setVisibility(VISIBLE);
        phoneIcon.setVisibility(GONE);
    }

    public String getAreaCode() {
        // Strips a leading plus, e.g. "+86" gives "86"; text without the plus yields an empty
        // string.
        if (areaCodeText.getText().toString().startsWith("+")) {
            return areaCodeText.getText().toString().substring(1);
        } else {
            return "";
        }
    }

    public String getEmail() {
        return InputTextHelper.trimmed(emailEditText);
    }

    public String getPhoneNumber() {
        return InputTextHelper.trimmed(phoneEditText);
    }

    @Override
    public void onClick(View view) {
        if (view == areaCodeText) {
            if (areaCodeListener != null) {
                areaCodeListener.onAreaCodeClicked();
            }
        } else if (view == emailIcon) {
            switchToEmail(true);
            focusEditText(emailEditText);
            if (editTextSwitchListener != null) {
                editTextSwitchListener.onEmailSelected();
            }
        } else if (view == phoneIcon) {
            switchToPhone(true);
            focusEditText(phoneEditText);
            if (editTextSwitchListener != null) {
                editTextSwitchListener.onPhoneSelected();
            }
        }
    }

    public void setAreaCode(String areaCode) {
        areaCodeText.setText(areaCode);
        // The label's text width plus its horizontal padding, rounded to the nearest pixel,
        // becomes the phone field's start padding; e.g. padding 20 and text 35.6 give 56.
        int padding = areaCodeText.getPaddingStart() + areaCodeText.getPaddingEnd();
        float textWidth = padding + Layout.getDesiredWidth(areaCode, 0, areaCode.length(), areaCodeText.getPaint());
        int paddingStart = (int) (textWidth + 0.5f); // 四舍五入
        phoneEditText.setPaddingRelative(paddingStart, 0, DensityUtil.dp2px(getContext(), 9), 0);
    }

    public void setEmail(String email) {
        // Null or empty input clears the field.
        if (!TextUtils.isEmpty(email)) {
            emailEditText.setText(email);
        } else {
            emailEditText.setText("");
        }
    }

    public void setEmailHint(String email) {
        if (!TextUtils.isEmpty(email)) {
            emailEditText.setHint(email);
        } else {
            emailEditText.setHint("");
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneEditText.setText(phoneNumber);
        } else {
            phoneEditText.setText("");
        }
    }

    /**
     * Registers the listener told which mode an icon click switched to.
     */
    public void setOnEditTextChangedListener(EditTextSwitchListener editTextSwitchListener) {
        this.editTextSwitchListener = editTextSwitchListener;
    }

    public void setOnAreaCodeClickListener(AreaCodeClickListener areaCodeListener) {
        this.areaCodeListener = areaCodeListener;
    }

    public void setOnAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
    }

    public interface AreaCodeClickListener {
        void onAreaCodeClicked();
    }

    public interface EditTextSwitchListener {
        void onPhoneSelected();

        void onEmailSelected();
    }

    /**
     * Callbacks held in afterTextChangedListener, one for each field.
     */
    public interface AfterTextChangedListener {
        void onEmailTextChanged();
        void onPhoneTextChanged();
    }
}
