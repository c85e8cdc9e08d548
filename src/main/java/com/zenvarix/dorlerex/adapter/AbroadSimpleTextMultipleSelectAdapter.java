/*
 * Shows a list of named options, each with a checkbox whose checked state mirrors the bean's
 * isSelect flag.
 */
package com.zenvarix.dorlerex.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.dorlerex.bean.AbroadSimpleTextMultipleSelectBaseBean;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class AbroadSimpleTextMultipleSelectAdapter extends BaseQuickAdapter<AbroadSimpleTextMultipleSelectBaseBean, BaseViewHolder> {
    public AbroadSimpleTextMultipleSelectAdapter(@Nullable List<AbroadSimpleTextMultipleSelectBaseBean> data) {
        super(LayoutRes.item_abroad_simple_text_multiple_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AbroadSimpleTextMultipleSelectBaseBean bean) {
        holder.setText(ResourceIds.tv_name, bean.name);
        CheckBox checkBox = holder.getView(ResourceIds.cb_select);
        // The checkbox is set from isSelect on every bind, so a selection must be stored in the
        // bean and the row re-bound; a tick not saved there is overwritten on rebind.
        checkBox.setChecked(bean.isSelect);
    }
}
