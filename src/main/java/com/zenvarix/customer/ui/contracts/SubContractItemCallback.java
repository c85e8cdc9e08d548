/*
 * Opens the sub-contract detail screen for a tapped item in the sub-protocol list, passing the
 * item's valueAttr as the contract number.
 */
package com.zenvarix.customer.ui.contracts;

import android.content.Intent;

import com.zenvarix.customer.ui.contracts.bean.ContractBean;
import contracts.ContractProcessAdapter;

/**
 * 子协议列表项点击事件
 */
class SubContractItemCallback implements ContractProcessAdapter.ItemClickListener<ContractBean> {
    final SubProtocolActivity subProtocolActivity;

    SubContractItemCallback(SubProtocolActivity subProtocolActivity) {
        this.subProtocolActivity = subProtocolActivity;
    }

    @Override
    public void onItemClick2(ContractBean obj) {
        Intent intent = new Intent(subProtocolActivity, SubContractDetailActivity.class);
        // valueAttr is the field sent as the contract number; no separate number field is read.
        intent.putExtra("contractNo", obj.valueAttr);
        subProtocolActivity.startActivity(intent);
    }
}
