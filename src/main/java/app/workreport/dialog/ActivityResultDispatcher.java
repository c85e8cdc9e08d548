/*
 * Routes an activity result to one of two targets chosen by kind. Kind 0 passes the intent to
 * AddBrandDialog's picker handler; any other value refreshes a JumpCustomerBusinessInfoActView.
 * The target must match its kind, or the cast fails. resultCode is never examined.
 */
package app.workreport.dialog;

import android.content.Intent;

import app.result.ActivityResultHelper;

import com.zenvarix.app.workreport.layout.JumpCustomerBusinessInfoActView;

public final class ActivityResultDispatcher implements ActivityResultHelper.ActivityResultCallback {

    public final int kind;
    public final Object target;

    public ActivityResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        switch(kind) {
            case 0:
                AddBrandDialog.handlePickerResultWithPreview(
                        (AddBrandDialog) target, data);
                break;
            default:
                JumpCustomerBusinessInfoActView.refreshCompletionState(
                        (JumpCustomerBusinessInfoActView) target);
                break;
        }
    }

}
