package handler;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.app.workreport.activity.SearchEnterpriseForInvoiceActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;

import app.workreport.adapter.ImagePickerAdapter2;

/**
 * One listener object for several screens: kind says which screen the target is and what the
 * callback does there. Kind 5: the search key of the invoice company search starts its search.
 * Kind 6: PictureSelectView's picture grid (the adapter reads the view back from target).
 * Kind 9: PictureSelectUploadView's camera/album sheet opens the picked source.
 * The other kinds its callers pass (AbroadSendSmsActivity, CrmCustomerDetailActivity 8,
 * the integral picture views) are added with the parts that bring those screens in; an unknown
 * kind fails loudly.
 */
public final class PictureChangeHandler implements InputEditText.OnSearchListener, ImagePickerAdapter2.OnPictureChangeListener,
        SelectDialog.OnItemSelectListener {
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (kind) {
            case 9:
                PictureSelectUploadView.openImagePicker((PictureSelectUploadView) target, position);
                break;
            default:
                throw new IllegalStateException("PictureChangeHandler kind " + kind + " has no item action");
        }
    }
}
