/*
 * Binds each region entry into a row of the list filter layout. The row shows either a shared
 * "all" label or the region's name, and the title view is tagged with the region's area code so a
 * click handler can read the code back from the view.
 */
package com.zenvarix.dorlerex.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class AbroadAddressFilterAdapter extends BaseQuickAdapter<DorleRexFilterConditionBean.RegionList,BaseViewHolder> {
    public AbroadAddressFilterAdapter(@Nullable List<DorleRexFilterConditionBean.RegionList> data) {
        super(LayoutRes.item_abroad_list_filter, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DorleRexFilterConditionBean.RegionList item) {
        TextView tvTitle = ((TextView) helper.getView(ResourceIds.tv_title));
        // An areaLevel of -1 marks the catch-all entry, which shows the localized "all" string
        // instead of its own name.
        if (item.areaLevel == -1) {
            tvTitle.setText(mContext.getString(StringResources.str_all));
        } else {
            tvTitle.setText(item.areaName);
        }
        tvTitle.setTag(item.areaCode);
    }
}
