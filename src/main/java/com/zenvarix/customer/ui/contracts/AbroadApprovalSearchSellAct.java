/*
 * Operator search screen for abroad approvals, built on SearchSellAct. Before the inherited setup
 * runs, it pre-selects the current user by oaName. Tapping a row that is not yet selected opens a
 * two-button confirm dialog that shows the row's realName, and the dialog's buttons are handled by
 * SearchSellConfirmListener.
 */
package com.zenvarix.customer.ui.contracts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.customer.model.SearchSellData;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.res9.StringResources;

/**
 * 文件名称：AbroadApprovalSearchSellAct
 * 文件描述：海外审批单独的SearchSell界面
 */
@Route(path = "/abroadapproval/searchsell")
public class AbroadApprovalSearchSellAct extends SearchSellAct {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        //初始化添加当前审批人
        String oaName = SessionManager.getInstance().getInitInfo().oaName;
        // An empty or null oaName adds nothing, so the list starts without a preset approver.
        if (!TextUtils.isEmpty(oaName)) {
            SearchSellData.SearchSellItem item = new SearchSellData.SearchSellItem();
            item.adminName = oaName;
            selectedItems.add(item);
        }
        // Runs only after the preset item is in selectedItems, so the inherited onCreate already
        // sees it.
        super.onCreate(savedInstanceState);
    }

    // 点击列表项，确认后转交
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row view's tag must hold a Boolean selected flag, and rows that are already selected
        // ignore the tap.
        boolean isSelected = (boolean)view.getTag();
        if (isSelected) return;

        final SearchSellData.SearchSellItem item = items.get(position);
        final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this);
        dialog.setTitleText(getString(StringResources.sale_incentive_change_operator_confirm));
        dialog.setBodyText(item.realName);
        dialog.setButtonTexts(StringResources.dialog_btn_confim, StringResources.str_cancel);
        dialog.setListener(new SearchSellConfirmListener(this, dialog, item));
        // The dialog is skipped while the activity is finishing, since its window may already be
        // going away.
        if (!isFinishing()) dialog.show();
    }
}
