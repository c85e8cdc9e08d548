package app.customer;

import android.view.View;

import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;

import java.util.ArrayList;

public final class CustomerClickListener implements View.OnClickListener {

    public final CrmCustomerDetailActivity activity;

    public final ArrayList labels;

    public CustomerClickListener(CrmCustomerDetailActivity crmCustomerDetailActivity, ArrayList arrayList) {
        this.activity = crmCustomerDetailActivity;
        this.labels = arrayList;
    }

    @Override
    public final void onClick(View view) {
        CrmCustomerDetailActivity.openLabelEditor(this.activity, this.labels);
    }
}
