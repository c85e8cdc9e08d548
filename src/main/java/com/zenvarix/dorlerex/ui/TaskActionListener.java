/*
 * Serves three unrelated callbacks, each tied to a different host screen and data type. Picker
 * confirm on the store info screen picks a network level from a StoreLevelBean list; child clicks
 * on the to-do task detail screen open a report form or the customer detail; delete on the
 * personal settle-in screen removes an email input. host and data are cast without checks, so each
 * instance must be registered only for the callback that matches its host.
 */
package com.zenvarix.dorlerex.ui;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.dorlerex.bean.StoreLevelBean;
import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;
import com.zenvarix.app.workreport.activity.ActivityConference;
import com.zenvarix.app.workreport.activity.ActivitySpread;
import com.zenvarix.app.workreport.activity.ActivityTrainRecord;
import com.zenvarix.app.workreport.activity.ActivityVisit;
import com.zenvarix.app.workreport.activity.task.ToDoTaskDetailAct;
import com.zenvarix.app.workreport.enums.ReportTypeEnum;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.model.TaskModel;
import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.router.RouterManager;
import app.res5.ViewIds;

public final class TaskActionListener implements SingleItemPickerDialog.OnItemConfirmListener,
        BaseQuickAdapter.OnItemChildClickListener, AbroadInputDeleteEt.DeleteListener {
    public final BaseActivity host;
    public final Object data;

    @Override
    public void onItemConfirmed(int position, String value) {
        StoreInfoBaseActivity activity = (StoreInfoBaseActivity) host;
        ArrayList<StoreLevelBean> tags = (ArrayList<StoreLevelBean>) data;
        // An empty value picks index 0; otherwise the picker position indexes both tags and
        // pendingList, which must be in the same order.
        int count = TextUtils.isEmpty(value) ? 0 : position;
        // selectedIndex receives the networkLevel of the chosen bean, not a list index.
        activity.selectedIndex = tags.get(count).networkLevel;
        activity.oblatixLevelSelect.setInput((String) activity.pendingList.get(count));
        activity.secondPickerDialog.dismiss(); // 关闭弹窗
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ToDoTaskDetailAct activity = (ToDoTaskDetailAct) host;
        TaskModel task = (TaskModel) data;
        // Fill-in report opens the form matching the row's taskDetailType; a type outside the four
        // does nothing.
        if (view.getId() == ViewIds.tv_fill_in_report) {
            int taskDetailType = task.taskDetailList.get(position).taskDetailType;
            if (taskDetailType == ReportTypeEnum.VISIT_TASK.getKey()) {     // 拜访
                ActivityVisit.launch(activity);
            } else if (taskDetailType == ReportTypeEnum.CONFERENCE_MARKETING.getKey()) {    // 会议执行
                ActivityConference.start(activity);
            } else if (taskDetailType == ReportTypeEnum.GROUND_PROMOTION.getKey()) {    // 地推
                ActivitySpread.start(activity);
            } else if (taskDetailType == ReportTypeEnum.TRAIN.getKey()) {   // 培训
                ActivityTrainRecord.launch(activity);
            }
        } else if (view.getId() == ViewIds.tv_view_customer) {
            // View customer routes to the customer detail page with the row's target customer code
            // and name.
            RouterManager.getInstance().build("/customer/detail")
                    .withString("customerno", task.taskDetailList.get(position).targetCustomerCode)
                    .withString("customerName", task.taskDetailList.get(position).targetCustomer)
                    .navigation();
        }
    }

    public TaskActionListener(BaseActivity host, Object data) {
        this.host = host;
        this.data = data;
    }

    @Override
    public void onDelete() {
        ApplyPersonalSettleInActivity activity = (ApplyPersonalSettleInActivity) host;
        AbroadInputDeleteEt view = (AbroadInputDeleteEt) data;
        // The removal itself is done by ApplyPersonalSettleInActivity.removeEmailInputView for the
        // input view held in data.
        ApplyPersonalSettleInActivity.removeEmailInputView(activity, view);
    }
}
