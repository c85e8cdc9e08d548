package course.dialog;

import android.content.Context;

import com.zenvarix.dialog.CommonTwoButtonDialog;

/**
 * Tells the user how the ranking's points are earned; one button closes it.
 */
public final class IntegralDialog extends CommonTwoButtonDialog {
    public IntegralDialog(Context context) {
        super(context);
        setOkOnly(true);
        setListener(new CommonDialogListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                dismiss();
            }
        });
    }

    public void setMessage(String message) {
        setBodyText(message);
    }
}
