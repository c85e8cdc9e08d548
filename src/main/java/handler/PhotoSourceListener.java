package handler;

import android.view.View;
import android.widget.AdapterView;

import com.brarofen.abroad.ui.incentive.SaleIncentiveAct;
import com.zenvarix.app.integral.widget.IntegralPictureSelectUploadView;
import com.zenvarix.dialog.SelectDialog;

/**
 * The option picked in a select dialog, handed to the screen kind names. Kind 4: the integral
 * voucher pictures' source (0 takes a picture, 1 opens the album). Kind 12: the sales incentive's
 * personnel filter (all personnel or pick one).
 */
public final class PhotoSourceListener implements SelectDialog.OnItemSelectListener {
    public final Object target;
    public final int kind;

    public PhotoSourceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (kind) {
            case 4:
                IntegralPictureSelectUploadView.openPicker((IntegralPictureSelectUploadView) target, position);
                break;
            case 12:
                SaleIncentiveAct.onFilterItemClicked((SaleIncentiveAct) target, position);
                break;
            default:
                throw new IllegalStateException("PhotoSourceListener kind " + kind + " has no option handler");
        }
    }
}
