package com.zenvarix.uicomp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarofen.abroad.R;

/**
 * Asks whether to leave a form: a title, an optional body and two buttons, confirm and cancel.
 * Cancel closes the dialog before the listener hears of it; confirm leaves that to the listener.
 */
public class ExitConfirmDialog extends Dialog implements View.OnClickListener {

    /** What the two buttons do. */
    public interface ExitListener {
        void onConfirmClick();

        void onCancelClick();
    }

    private final TextView titleText;
    private final TextView bodyText;
    private final TextView okButton;
    private final TextView cancelButton;
    private ExitListener exitListener;

    public ExitConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_common);
        titleText = findViewById(R.id.tv_dialog_title);
        bodyText = findViewById(R.id.tv_dialog_body);
        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void setTitle(int titleRes) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(titleRes);
    }

    public void hideContent() {
        bodyText.setVisibility(View.GONE);
    }

    public void setButtonText(int confirmRes, int cancelRes) {
        okButton.setText(confirmRes);
        cancelButton.setText(cancelRes);
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
            if (exitListener != null) {
                exitListener.onCancelClick();
            }
        } else if (v == okButton && exitListener != null) {
            exitListener.onConfirmClick();
        }
    }
}
