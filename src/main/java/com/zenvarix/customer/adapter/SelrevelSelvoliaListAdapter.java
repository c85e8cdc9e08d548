/*
 * Binds StockMaterialItem rows: the image from skuImageUrl, the count formatted into a string
 * resource, the SKU name and the SKU number.
 */
package com.zenvarix.customer.adapter;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.customer.bean.StockMaterialItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SelrevelSelvoliaListAdapter extends BaseQuickAdapter {
    public SelrevelSelvoliaListAdapter(List list) {
        super(LayoutRes.item_selrevel_selvolia, list);
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
        StockMaterialItem stockMaterialItem = (StockMaterialItem) obj;
        ((SimpleDraweeView) baseViewHolder.getView(ResourceIds.img_good)).setImageURI(stockMaterialItem.skuImageUrl);
        // count is the format argument of str_sub_product_list_pieces, so the resource decides how
        // the number reads.
        baseViewHolder.setText(ResourceIds.tv_goodnumb, this.mContext.getString(StringResources.str_sub_product_list_pieces, stockMaterialItem.count));
        baseViewHolder.setText(ResourceIds.tv_goodname, stockMaterialItem.skuName);
        baseViewHolder.setText(ResourceIds.tv_skuno, stockMaterialItem.skuNo);
    }
}
