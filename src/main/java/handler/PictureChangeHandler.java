package handler;

import com.zenvarix.app.workreport.activity.SearchEnterpriseForInvoiceActivity;
import com.zenvarix.dialog.widget.InputEditText;

/**
 * One listener object for several screens: kind says which screen the target is and what the
 * callback does there. Kind 5: the search key of the invoice company search starts its search.
 * The other kinds its callers pass (AbroadSendSmsActivity, CrmCustomerDetailActivity 8,
 * PictureSelectUploadView 9, the integral picture views) are added with the
 * parts that bring those screens in; an unknown kind fails loudly.
 */
public final class PictureChangeHandler implements InputEditText.OnSearchListener {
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
}
