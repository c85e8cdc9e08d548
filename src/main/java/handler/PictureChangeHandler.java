package handler;

import android.view.View;
import android.widget.AdapterView;

import app.material.widget.MaterialFilterPopup;
import app.material2.TagAdapter;
import app.workreport.adapter.ImagePickerAdapter2;

import com.baidu.mapapi.map.BaiduMap;
import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.integral.widget.IntegralPictureSelectUploadView;
import com.zenvarix.app.integral.widget.IntegralPictureSelectVoucherView;
import com.zenvarix.app.workreport.activity.SearchEnterpriseForInvoiceActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;
import com.zenvarix.wedgit.GoogleMapLocatorView;

import dorlerex.InactiveEmployeeListFragment;

/**
 * One listener object for several screens: kind says which screen the target is and what the
 * callback does there. Kind 1: the material filter's tag choice is kept as pending; 2: an inactive
 * employee row opens that employee; 3: the integral voucher view's pictures changed; 5: the search
 * key of the invoice company search starts its search; 6: the report picture view's adapter (which
 * reads the target itself); 8: a customer detail entrance was tapped; 9: the picture upload view's
 * camera/album choice; 10: the locator map finished rendering, so it shows the location again; 11:
 * the terminal picked to send the SMS code to. An unknown kind fails loudly.
 */
public final class PictureChangeHandler implements InputEditText.OnSearchListener,
        ImagePickerAdapter2.OnPictureChangeListener, IntegralPictureSelectUploadView.OnPictureValueChangeListener,
        SelectDialog.OnItemSelectListener, app.click.OnItemClickListener, TagAdapter.OnTagChangeListener,
        BaseQuickAdapter.OnItemClickListener, BaiduMap.OnMapRenderCallback {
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
            case 11:
                AbroadSendSmsActivity.onTerminalSelected((AbroadSendSmsActivity) target, position);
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

    @Override
    public void onMapRenderFinished() {
        switch (kind) {
            case 10:
                GoogleMapLocatorView.refreshLocation((GoogleMapLocatorView) target);
                break;
            default:
                throw new IllegalStateException("PictureChangeHandler kind " + kind + " has no map action");
        }
    }

    @Override
    public void onTagChange(String tagNames, String tagNos, int count) {
        switch (kind) {
            case 1:
                MaterialFilterPopup.setPending((MaterialFilterPopup) target, tagNames, tagNos, count);
                break;
            default:
                throw new IllegalStateException("PictureChangeHandler kind " + kind + " has no tag action");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 2:
                InactiveEmployeeListFragment.openEmployeeDetail((InactiveEmployeeListFragment) target, position);
                break;
            default:
                throw new IllegalStateException("PictureChangeHandler kind " + kind + " has no row action");
        }
    }
}
