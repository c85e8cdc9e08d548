/*
 * A list adapter for channel and creator filter options. Each row shows the item's name and shows
 * its check icon only when isSelect is true.
 */
package com.zenvarix.dorlerex.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.dorlerex.bean.ChannelAndCreatorFilterInfo;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class StoreManageChannelAndCreatorAdapter extends BaseQuickAdapter<ChannelAndCreatorFilterInfo, BaseViewHolder> {


    public StoreManageChannelAndCreatorAdapter(List<ChannelAndCreatorFilterInfo> list) {
        super(LayoutRes.item_channel_and_creator, list);
    }

    @Override
    protected final void convert(BaseViewHolder helper, ChannelAndCreatorFilterInfo item) {
        // Selection is read from the item on each bind, so a changed isSelect shows only once the
        // row is bound again.
        helper.setText(ResourceIds.tv_channel_and_creator, item.name)
                .setVisible(ResourceIds.iv_channel_and_creator, item.isSelect)
        ;
    }

}
