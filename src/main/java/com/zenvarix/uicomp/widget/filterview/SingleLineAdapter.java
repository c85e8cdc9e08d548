/*
 * Binds each FilterItem to a single-line row, showing its text and showing the check icon only for
 * checked items. Checked state is set by SingleLineItemClickListener, which notifies the changed
 * rows.
 */
package com.zenvarix.uicomp.widget.filterview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

import java.util.List;

public class SingleLineAdapter extends BaseQuickAdapter {

    public SingleLineAdapter(List data) {
        super(LayoutRes.item_single_line_filter, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object obj) {
        FilterItem item = (FilterItem) obj;
        helper.setText(ResourceIds.tv_item_name, item.getText());
        if(item.isChecked()){
            helper.setVisible(ResourceIds.iv_item_checked,true);
        }else {
            helper.setVisible(ResourceIds.iv_item_checked,false);
        }
    }
}
