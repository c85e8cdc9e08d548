/*
 * Tool-tile adapter whose static icon comes from the item's img field.
 */
package com.zenvarix.adapter;

import com.zenvarix.model.ToolsIconItem;

import java.util.List;

public final class HomeToolsAdapter extends BaseToolsAdapter {


    public HomeToolsAdapter(List data, int itemWidth) {
        super(data, itemWidth);
    }

    @Override
    final String getIconUrl(ToolsIconItem dataListBean) {
        return dataListBean.img;
    }
}
