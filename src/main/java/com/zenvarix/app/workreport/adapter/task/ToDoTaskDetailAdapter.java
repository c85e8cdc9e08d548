/*
 * Binds task detail rows showing the target customer, the target and reached counts, and two
 * buttons whose clicks go to the adapter's child click listener. Each bind also sets the
 * completion color, whether reporting is still allowed and whether the view-customer button shows.
 */
package com.zenvarix.app.workreport.adapter.task;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.model.TaskModel;
import com.zenvarix.model.TaskStatusEnum;

import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import java.util.List;

public class ToDoTaskDetailAdapter extends BaseQuickAdapter {
    public ToDoTaskDetailAdapter(List data) {
        super(LayoutRes.item_to_do_task_detail, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        TaskModel.TaskDetailListModel data = (TaskModel.TaskDetailListModel) item;
        // Counts become text through string concatenation, since an int passed to setText would be
        // taken as a string resource id.
        helper.setText(ViewIds.tv_company_name, data.targetCustomer)
                .setText(ViewIds.tv_target, data.aimNum +"")
                .setText(ViewIds.tv_task_completion, data.reachNum+"")
                .addOnClickListener(ViewIds.tv_fill_in_report)
                .addOnClickListener(ViewIds.tv_view_customer);
        // Reaching the target switches the count color: aim 5 with reach 5 uses C_18C796, while
        // reach 4 keeps C_333333.
        if (data.reachNum >= data.aimNum){
            helper.setTextColor(ViewIds.tv_task_completion, ContextCompat.getColor(mContext, ColorResourceIds.C_18C796));
        }else {
            helper.setTextColor(ViewIds.tv_task_completion, ContextCompat.getColor(mContext, ColorResourceIds.C_333333));
        }
        // Expired or finished tasks disable the fill-in button; both branches set the state
        // because rows are recycled.
        if (data.taskDetailStatus == TaskStatusEnum.EXPIRED.getKey() || data.taskDetailStatus == TaskStatusEnum.FINISH.getKey()){
            helper.getView(ViewIds.tv_fill_in_report).setEnabled(false);
        }else {
            helper.getView(ViewIds.tv_fill_in_report).setEnabled(true);
        }
        // The null-safe equals keeps a null targetCustomerCode on the else branch.
        if ("2".equals(data.targetCustomerCode)) {
            helper.setGone(ViewIds.tv_view_customer,false);
        }else {
            helper.setGone(ViewIds.tv_view_customer,true);
        }
    }
}
