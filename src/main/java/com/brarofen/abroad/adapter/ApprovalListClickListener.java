/*
 * Click handler that opens the approval list screen from whatever view it is attached to, using
 * the context given at construction to build and start an explicit intent.
 */
package com.brarofen.abroad.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvarix.customer.ui.contracts.ApprovalListActivity;

final class ApprovalListClickListener implements View.OnClickListener {
    final Context context;

    ApprovalListClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent ApprovalInent = new Intent();
        ApprovalInent.setClass(context, ApprovalListActivity.class);
        context.startActivity(ApprovalInent);
    }

}
