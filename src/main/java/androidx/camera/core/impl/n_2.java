package androidx.camera.core.impl;

import android.view.View;

import app.click.OnItemClickListener;

import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;

/**
 * A row click handed to the screen that kind names. Kind 8: a business-progress row of the
 * customer detail opens that business.
 */
public final class n_2 implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 8:
                CrmCustomerDetailActivity.onBusinessClick((CrmCustomerDetailActivity) target, position);
                break;
            default:
                throw new IllegalStateException("n_2 has no kind " + kind);
        }
    }
}
