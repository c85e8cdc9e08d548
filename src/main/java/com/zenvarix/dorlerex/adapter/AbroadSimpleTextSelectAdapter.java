/*
 * Single-choice list where each row shows a name and a check icon that is visible only for the row
 * matching selectedValue. setSelectedValue does not notify the adapter, so callers must refresh
 * the list themselves after changing the choice.
 */
package com.zenvarix.dorlerex.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.dorlerex.bean.AbroadSimpleTextBaseBean;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * 海外基本信息单选列表
 */
public class AbroadSimpleTextSelectAdapter extends BaseQuickAdapter<AbroadSimpleTextBaseBean, BaseViewHolder> {
    private String selectedValue;

    public AbroadSimpleTextSelectAdapter(@Nullable List<AbroadSimpleTextBaseBean> data, String selectedValue) {
        super(LayoutRes.item_abroad_simple_text_select, data);
        this.selectedValue = selectedValue;
    }

    @Override
    protected void convert(BaseViewHolder holder, AbroadSimpleTextBaseBean bean) {
        holder.setText(ResourceIds.tv_name, bean.name);
        // Rows without a code are matched by name and the others by code. For example,
        // selectedValue "A1" checks a row whose code is "A1", whatever its name, while a row with
        // an empty code is checked only if its name equals "A1".
        if (TextUtils.isEmpty(bean.code)) {
            holder.setVisible(ResourceIds.iv_check, bean.name.equals(selectedValue));
        } else {
            holder.setVisible(ResourceIds.iv_check, bean.code.equals(selectedValue));
        }
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
