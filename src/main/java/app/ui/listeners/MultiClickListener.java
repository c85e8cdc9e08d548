/*
 * Dispatches one of three click actions by type, reading target and payload as different classes
 * in each case: a report view with its detail model, a filter adapter with a section entity, or an
 * approval activity with an operation bean. Only the first case builds an intent itself; the other
 * two pass everything on to static methods of the adapter or activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvarix.app.workreport.activity.reportlist.RelateReportListAct;
import com.zenvarix.app.workreport.model.WorkReportDetail;
import com.zenvarix.app.workreport.view.OtherRelateReportView;
import com.zenvarix.customer.adapter.CustomerFilterAdapter;
import com.zenvarix.customer.bean.ApprovalInfoBean;
import com.zenvarix.customer.ui.contracts.ApprovalDetailActivity;
import com.zenvarix.entity.FilterSectionEntity;

public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    /**
     * Must agree with the classes of target and payload, because the casts in onClick throw
     * ClassCastException otherwise; any value other than 0 or 1 takes the approval branch.
     */
    public final int type;

    public MultiClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // 0: related report list, 1: filter item, otherwise: approval operation
        switch (type) {
            case 0: {
                OtherRelateReportView view = (OtherRelateReportView) target;
                WorkReportDetail model = (WorkReportDetail) payload;
                Context context = view.getContext();
                // The report number is read from the model at click time and sent under
                // extra_reportno, and the activity starts from the report view's context rather
                // than from v.
                String reportNo = model.reportNo;
                Intent intent = new Intent(context, RelateReportListAct.class);
                intent.putExtra("extra_reportno", reportNo);
                context.startActivity(intent);
                return;
            }
            case 1: {
                CustomerFilterAdapter adapter = (CustomerFilterAdapter) target;
                FilterSectionEntity entity = (FilterSectionEntity) payload;
                CustomerFilterAdapter.onItemClick(adapter, entity, v);
                return;
            }
            default: {
                ApprovalDetailActivity activity = (ApprovalDetailActivity) target;
                ApprovalInfoBean.OperationsBean operation = (ApprovalInfoBean.OperationsBean) payload;
                ApprovalDetailActivity.jumpToRoute(activity, operation);
                return;
            }
        }
    }
}
