/*
 * Shows the goods of an approval, one row each. convert passes each item's image, name, number and
 * quantity to bindGood on the row's ApprovalGoodItemView.
 */
package com.zenvarix.customer.ui.contracts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.customer.bean.ApprovalGoodItems;
import com.zenvarix.customer.widget.ApprovalGoodItemView;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class ApprovalGoodAdapter extends BaseQuickAdapter<ApprovalGoodItems.GoodItem, BaseViewHolder> {
    public ApprovalGoodAdapter(List<ApprovalGoodItems.GoodItem> data) {
        super(LayoutRes.item_approval_good,data);
    }
    @Override protected void convert(BaseViewHolder helper, ApprovalGoodItems.GoodItem item) {
        ApprovalGoodItemView approvalGoodItemView= helper.getView(ResourceIds.approval_gooditem);
        approvalGoodItemView.bindGood(item.skuImg,item.skuName,item.skuNo,item.num);
    }


}
