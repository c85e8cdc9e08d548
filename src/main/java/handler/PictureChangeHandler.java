package handler;

import android.view.View;
import android.widget.AdapterView;

import app.workreport.adapter.ImagePickerAdapter2;

import com.zenvarix.app.integral.widget.IntegralPictureSelectUploadView;
import com.zenvarix.app.integral.widget.IntegralPictureSelectVoucherView;
import com.zenvarix.app.workreport.activity.SearchEnterpriseForInvoiceActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;

/**
 * One listener object for several screens: kind says which screen the target is and what the
 * callback does there. Kind 3: the integral voucher view's pictures changed; 5: the search key of
 * the invoice company search starts its search; 6: the report picture view's adapter (which reads
 * the target itself); 8: a customer detail entrance was tapped; 9: the picture upload view's
 * camera/album choice. An unknown kind fails loudly.
 */
public final class PictureChangeHandler implements InputEditText.OnSearchListener,
        ImagePickerAdapter2.OnPictureChangeListener, IntegralPictureSelectUploadView.OnPictureValueChangeListener,
        SelectDialog.OnItemSelectListener, app.click.OnItemClickListener {
    public final Object target;
    public final int kind;

    public PictureChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSearch() {
        switch (kind) {
            case 5:
                SearchEnterpriseForInvoiceActivity.triggerSearch((SearchEnterpriseForInvoiceActivity) target);
                break;
            default:
                throw new IllegalStateException("PictureChangeHandler kind " + kind + " has no search action");
        }
    }

    @Override
    public void onPictureValueChanged() {
        switch (kind) {
            case 3:
                IntegralPictureSelectVoucherView.notifyParentChanged((IntegralPictureSelectVoucherView) target);
                break;
            default:
                throw new IllegalStateException("PictureChangeHandler kind " + kind + " has no picture action");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (kind) {
            case 9:
                PictureSelectUploadView.openImagePicker((PictureSelectUploadView) target, position);
                break;
            default:
                throw new IllegalStateException("PictureChangeHandler kind " + kind + " has no option action");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 8:
                CrmCustomerDetailActivity.onEntranceClick((CrmCustomerDetailActivity) target, position);
                break;
            default:
                throw new IllegalStateException("PictureChangeHandler kind " + kind + " has no item action");
        }
    }
}
