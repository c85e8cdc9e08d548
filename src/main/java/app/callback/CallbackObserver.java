package app.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import app.calendar.CalendarFragment2;
import app.workreport.adapter.ProductAdapter;

import com.calendarview.CalendarView;
import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.app.workreport.activity.ProductSearchAct;
import com.zenvarix.app.workreport.model.OperationListBean;
import com.zenvarix.customer.ui.crm.CrmCustomerListActivity;
import com.zenvarix.customer.ui.selrevel.ScanPurchaseAct;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.UploadProgressDialog;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * One callback object for several screens: kind says which screen the target is. Kind 1: a product
 * of the product search was picked. Kind 3: the calendar's week changed. Kind 7: a customer row of
 * the CRM customer list was tapped. Kind 8: the scan purchase's restore dialog was dismissed, so
 * decoding resumes. Kind 9: the upload dialog's upload state changed. An unknown kind fails loudly.
 */
public final class CallbackObserver implements CalendarView.OnWeekChangeListener, ProductAdapter.OnItemClickListener,
        IndexableAdapter.OnItemContentClickListener, CommonTwoButtonDialog.DismissCallback, Observer<Integer> {
    public final Object target;
    public final int kind;

    public CallbackObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onWeekChange(List<com.calendarview.Calendar> weekCalendars) {
        switch (kind) {
            case 3:
                CalendarFragment2.scrollToMiddleMonth((CalendarFragment2) target, weekCalendars);
                break;
            default:
                throw new IllegalStateException("CallbackObserver kind " + kind + " has no week action");
        }
    }

    @Override
    public void onItemClick(OperationListBean.SkusBean bean) {
        switch (kind) {
            case 1:
                ProductSearchAct.handleSkuSelect((ProductSearchAct) target, bean);
                break;
            default:
                throw new IllegalStateException("CallbackObserver kind " + kind + " has no product action");
        }
    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, Object entity) {
        switch (kind) {
            case 7:
                CrmCustomerListActivity.onCustomerClick((CrmCustomerListActivity) target, (CustomerBean) entity);
                break;
            default:
                throw new IllegalStateException("CallbackObserver kind " + kind + " has no row action");
        }
    }

    @Override
    public void dismiss() {
        switch (kind) {
            case 8:
                ((ScanPurchaseAct) target).resumeDecoding();
                break;
            default:
                throw new IllegalStateException("CallbackObserver kind " + kind + " has no dismiss action");
        }
    }

    @Override
    public void onChanged(Integer state) {
        switch (kind) {
            case 9:
                UploadProgressDialog.applyUploadState((UploadProgressDialog) target, state);
                break;
            default:
                throw new IllegalStateException("CallbackObserver kind " + kind + " has no state action");
        }
    }
}
