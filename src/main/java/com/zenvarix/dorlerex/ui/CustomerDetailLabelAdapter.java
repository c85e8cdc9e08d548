/*
 * Feeds a list of label strings into a FlowLayout tag view for CustomerHomePageAct, inflating one
 * TextView item for each string.
 */
package com.zenvarix.dorlerex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.res9.LayoutRes;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

final class CustomerDetailLabelAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {

    final CustomerHomePageAct activity;

    CustomerDetailLabelAdapter(CustomerHomePageAct page, List<String> items) {
        super(items);
        activity = page;
    }

    @Override
    public final View getView(FlowLayout layout, int position, String item) {
        String label = item;
        // Inflating with the FlowLayout as parent and attachToRoot false gives the item the
        // parent's layout params, while the tag view adds the item itself. The root of the item
        // layout must be a TextView, or the cast below throws ClassCastException.
        View root = LayoutInflater.from(activity.getApplicationContext()).inflate(LayoutRes.flowlay_customer_detail_label_item, layout, false);
        TextView content = (TextView)root;
        content.setText(label);
        return root;
    }
}
