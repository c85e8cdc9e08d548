package course.dialog;

import android.content.Context;

import android.text.TextUtils;

import com.zenvarix.course.model.RankingResult;
import com.zenvarix.dialog.CommonTwoButtonDialog;

/**
 * Shows what the user won in a course ranking: the red packet text, or else the points; one
 * button closes it.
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

    public void setMessage(RankingResult result) {
        setBodyText(TextUtils.isEmpty(result.packet) ? String.valueOf(result.integralNum) : result.packet);
    }
}
