/*
 * A centred confirm/cancel dialog with an optional title and a body text, plus many setters that
 * restyle the buttons and body after construction. The constructor inflates the layout and looks
 * up the views, so every setter can be called before `show`. Cancel closes the dialog and then
 * notifies the listener. OK only notifies the listener, so the caller decides when to close.
 * Back-press handling is governed by two flags: `blockDismiss` ignores Back entirely, and
 * `setOkOnly(false)` disables it. `setOkOnly(false)` also hides cancel, leaving OK as the only way
 * out.
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarofen.abroad.R;

import app.util.DensityUtil;

public class CommonTwoButtonDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private TextView bodyText, okButton, cancelButton, titleText;
    private LinearLayout container;
    /**
     * Whether Back closes the dialog. It is true by default and changed only by `setOkOnly`.
     */
    private boolean backCancelable = true;
    /**
     * Once set by `blockDismiss`, Back is ignored for the rest of this dialog's life. Nothing
     * resets the flag.
     */
    private boolean dismissBlocked = false;
    /**
     * An arbitrary caller-owned value carried with the dialog. The dialog itself never reads it.
     */
    private Object tag;
    private DismissCallback dismissCallback;
    private CommonDialogListener listener;

    public CommonTwoButtonDialog(Context context) {
        // Uses the class's default dialog theme.
        this(context, Styles.dialog_untran);
    }

    public final void setBodyGravity(int gravity) {
        bodyText.setGravity(gravity);
    }

    /**
     * Hides the cancel button and gives OK a rounded-corner background so it fills the button row
     * alone. The argument decides whether Back may still close the dialog.
     */
    public final void setOkOnly(boolean cancelable) {
        backCancelable = cancelable;
        cancelButton.setVisibility(View.GONE);
        okButton.setBackgroundResource(Drawables.corner_btn);
    }

    public final void hideBody() {
        bodyText.setVisibility(View.GONE);
    }

    public final void setButtonTexts(int okTextRes, int cancelTextRes) {
        okButton.setText(okTextRes);
        cancelButton.setText(cancelTextRes);
    }

    public final void setButtonTexts(String okText, String cancelText) {
        okButton.setText(okText);
        cancelButton.setText(cancelText);
    }

    public final void centerBody() {
        // Assumes the body's parent is a LinearLayout; the cast fails otherwise. Wrapping the
        // width lets the centre gravity position the whole text block.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bodyText.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        bodyText.setLayoutParams(params);
    }

    @Override
    public final void onBackPressed() {
        // A blocked dialog ignores Back before the cancelable check, so `blockDismiss` wins over
        // `setOkOnly(true)`.
        if (dismissBlocked) {
            return;
        }
        if (backCancelable) {
            // The dismiss callback fires only on this Back path. Button clicks and programmatic
            // `dismiss` calls never invoke it.
            if (dismissCallback != null) {
                dismissCallback.dismiss();
            }
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            // The dialog closes before the listener runs, so the listener may show another dialog
            // without overlap.
            dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        } else if (v == okButton) {
            // OK does not dismiss: a confirm handler must call `dismiss` itself if the dialog
            // should close.
            if (listener != null) {
                listener.onConfirmClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Both dimensions wrap the content, so the dialog's size comes from the layout, unlike the
        // full-width dialogs in this package.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * True paints the OK text in the red colour resource and false in the dark grey one.
     * `setOkTextRed` is the one-way shortcut for true.
     */
    public final void setOkRed(boolean ok) {
        if (ok) {
            okButton.setTextColor(getContext().getResources().getColor(Colors.C_FF5C5C));
        } else {
            okButton.setTextColor(getContext().getResources().getColor(Colors.C_333333));
        }
    }

    /**
     * Besides the label, this re-enables clicks and resets the text colour to dark grey, undoing
     * an earlier `setOkRed(true)`.
     */
    public final void setOkText(int textRes) {
        okButton.setText(textRes);
        okButton.setClickable(true);
        okButton.setTextColor(getContext().getResources().getColor(Colors.C_333333));
    }

    @Override
    public final void setTitle(int titleRes) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(titleRes);
        // Showing a title also restyles the body with the C2 colour and the F4 text size.
        // `setTitleText` leaves the body as it was.
        bodyText.setTextColor(context.getResources().getColor(Colors.C2));
        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)context.getResources().getDimensionPixelSize(Dimens.F4));
    }

    public final void setTitleText(String titleText) {
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(titleText);
    }

    public CommonTwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(Layouts.dialog_common);
        this.context = context;
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the content behind the dialog to 40 percent.
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
        container = findViewById(Ids.common_dialog_container);
        ImageView titleImage = findViewById(Ids.img_title);
        bodyText = findViewById(Ids.tv_dialog_body);
        cancelButton = findViewById(Ids.tv_cancel);
        okButton = findViewById(Ids.tv_ok);
        LinearLayout line = findViewById(Ids.lay_btn);
        // The dialog handles both button clicks itself and forwards them to the listener from
        // `onClick`.
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        titleText = findViewById(Ids.tv_dialog_title);
    }

    public final Object getTag() {
        return tag;
    }

    public final void applyWhiteBackground() {
        container.setBackgroundResource(com.brarofen.abroad.R.drawable.bg_white_16);
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public void setListener(CommonDialogListener dialogListener) {
        listener = dialogListener;
    }

    public final void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public final void blockDismiss() {
        dismissBlocked = true;
    }

    public final void setCancelTypeface(int typeface) {
        cancelButton.setTypeface(Typeface.defaultFromStyle(typeface));
    }

    public void setBodyText(int bodyTextRes) {
        bodyText.setText(bodyTextRes);
    }

    public void setBodyText(String bodyText) {
        this.bodyText.setText(bodyText);
    }

    public final void setBodyTextSizeDefault() {
        // Sixteen dp is converted to pixels, because the size is applied in COMPLEX_UNIT_PX.
        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(16));
    }

    public final void setOkTextRed() {
        okButton.setTextColor(getContext().getResources().getColor(Colors.C_FF5C5C));
    }

    public final void setOkTextSizeDefault() {
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(16));
    }

    public final void setOkBackgroundBottom() {
        okButton.setBackgroundResource(com.brarofen.abroad.R.drawable.bg_white_16_bottom);
    }

    public final void setOkTypeface(int typeface) {
        okButton.setTypeface(Typeface.defaultFromStyle(typeface));
    }


    public interface CommonDialogListener {
        void onCancelClick();

        void onConfirmClick();
    }

    public interface DismissCallback {
        void dismiss();
    }
}
