/*
 * Opens the screen behind a JumpOtherActShowLay when it is tapped, chosen from the layout's
 * valueType and value. The other-template type opens the work detail screen, and the info-cell
 * type opens InfoCellCreateActivity in mode 1 with the title and cell data. Any other type reads
 * value as a type and id pair, which routes to a store record list, business detail, product sale
 * info or a web page.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.app.workreport.activity.ActivityWorkDetail;
import com.zenvarix.app.workreport.activity.InfoCellCreateActivity;
import com.zenvarix.app.workreport.activity.ProductSaleInfoActivity;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import app.router.RouterManager;

final class JumpOtherClickListener implements View.OnClickListener {
    final JumpOtherActShowLay jumpLay;

    JumpOtherClickListener(JumpOtherActShowLay jumpLay) {
        this.jumpLay = jumpLay;
    }

    @Override
    public void onClick(View v) {
        if (jumpLay.valueType == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE) {
            ActivityWorkDetail.start(jumpLay.context, jumpLay.value);
        } else if (jumpLay.valueType == SingleTemplateItem.LAYOUT_TYPE_INFO_CELL) {
            Context context = jumpLay.context;
            Intent intent = new Intent(context, InfoCellCreateActivity.class);
            intent.putExtra("extra_title", jumpLay.title);
            intent.putExtra("extra_cell_data", jumpLay.value);
            intent.putExtra("extra_mode", 1);
            context.startActivity(intent);
        } else {
            // value 格式为 "类型|id"
            String[] values = jumpLay.value.split("\\|");
            if (values.length >= 2) {
                String type = values[0];
                final String id = values[1];
                // Both store-record codes open the same read-only list. They differ only in
                // intent_record_type "1" or "2", and extraValue is passed as the customer number.
                if (type.equals("100004")) {
                    RouterManager.getInstance().build("/customer/storerecordList").withString("intent_record_type", "1").withString("intent_record_id", id).withString("intent_customer_no", jumpLay.extraValue).withBoolean("intent_record_editable", false).navigation();
                } else if (type.equals("100005")) {
                    RouterManager.getInstance().build("/customer/storerecordList").withString("intent_record_type", "2").withString("intent_record_id", id).withString("intent_customer_no", jumpLay.extraValue).withBoolean("intent_record_editable", false).navigation();
                } else if ("100008".equals(type)) {
                    RouterManager.getInstance().build("/business/detailpage").withString("businessno", id).navigation();
                } else if ("100014".equals(type)) {
                    // The two product-sale-info codes differ only in the boolean passed to start.
                    ProductSaleInfoActivity.start(jumpLay.context, id, false);
                } else if ("100015".equals(type)) {
                    ProductSaleInfoActivity.start(jumpLay.context, id, true);
                } else if ("100017".equals(type)) {
                    // The id is passed straight to the web screen. A type code not listed here
                    // opens nothing.
                    ActivityWeb.start3(jumpLay.context, id);
                }
            }
        }
    }
}
