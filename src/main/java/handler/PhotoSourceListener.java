package handler;

import android.view.View;
import android.widget.AdapterView;

import app.workreport.dialog.AddBrandDialog;

import com.brarofen.abroad.ui.incentive.SaleIncentiveAct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.integral.widget.IntegralPictureSelectUploadView;
import com.zenvarix.dialog.SelectDialog;

import dorlerex.AbroadAddressFilterFragment;

/**
 * The option picked in a select dialog or list, handed to the screen kind names. Kind 3: a region of
 * the address filter's second level was tapped. Kind 4: the integral voucher pictures' source (0
 * takes a picture, 1 opens the album). Kind 7: the brand dialog's picture source. Kind 12: the sales
 * incentive's personnel filter (all personnel or pick one).
 */
public final class PhotoSourceListener implements SelectDialog.OnItemSelectListener, BaseQuickAdapter.OnItemClickListener {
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
            case 7:
                AddBrandDialog.launchPhotoPicker((AddBrandDialog) target, position);
                break;
            case 12:
                SaleIncentiveAct.onFilterItemClicked((SaleIncentiveAct) target, position);
                break;
            default:
                throw new IllegalStateException("PhotoSourceListener kind " + kind + " has no option handler");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 3:
                AbroadAddressFilterFragment.onChildRegionClick((AbroadAddressFilterFragment) target, adapter, position);
                break;
            default:
                throw new IllegalStateException("PhotoSourceListener kind " + kind + " has no row handler");
        }
    }
}
