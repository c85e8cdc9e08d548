/*
 * Lists employees for review by handing each whole bean to the EmployeeReviewView inside the row
 * layout, which does all of the row's display.
 */
package com.zenvarix.dorlerex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.dorlerex.widget.EmployeeReviewView;

import java.util.ArrayList;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class EmployeeReviewListAdapter extends BaseQuickAdapter<EmployeeBean, BaseViewHolder> {
    public EmployeeReviewListAdapter(ArrayList<EmployeeBean> data) {
        super(LayoutRes.item_employee_review, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EmployeeBean employeeBean) {
        EmployeeReviewView reviewView = baseViewHolder.getView(ResourceIds.employee_review_view);
        reviewView.setText(employeeBean);
    }
}
