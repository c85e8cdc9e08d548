package app.clickaction;

import android.view.View;

import com.brarofen.abroad.ui.incentive.AbroadUploadVoucherAct;

/**
 * A click handed to the screen kind names. Kind 1: the voucher upload's submit button.
 */
public final class ClickActionDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                AbroadUploadVoucherAct.submitVoucher((AbroadUploadVoucherAct) target);
                break;
            default:
                throw new IllegalStateException("ClickActionDispatcher kind " + kind + " has no click handler");
        }
    }
}
