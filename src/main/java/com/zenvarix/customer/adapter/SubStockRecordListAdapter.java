/*
 * Binds stock record item rows with the SKU image, formatted count, name and number. Each row is
 * styled by its position in the section. The last item gets a bottom-rounded drawable so the
 * section's card closes with rounded corners. Other items get a flat C11 colour. Every entry,
 * header or item, must be a SelvoliaRecordFragment.StockRecordSectionEntry or the casts fail.
 */
package com.zenvarix.customer.adapter;

import customerres.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenvarix.customer.ui.selrevel.SelvoliaRecordFragment;
import com.zenvarix.customer.widget.SelreVelStockRecordHeaderView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Stock records in sections. Each header row passes the entry's header, sourceType and
 * numModelBean to SelreVelStockRecordHeaderView.
 */
public class SubStockRecordListAdapter extends BaseSectionQuickAdapter {
    public SubStockRecordListAdapter(List list) {
        super(LayoutRes.stock_record_item, LayoutRes.stock_record_listheader, list);
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
        SelvoliaRecordFragment.StockRecordSectionEntry stockRecordSectionEntry = (SelvoliaRecordFragment.StockRecordSectionEntry) obj;
        ((SimpleDraweeView) baseViewHolder.getView(ResourceIds.img_good)).setImageURI(stockRecordSectionEntry.t.skuImageUrl);
        baseViewHolder.setText(ResourceIds.tv_goodnumb, this.mContext.getString(StringResources.str_sub_product_list_pieces, stockRecordSectionEntry.t.count));
        baseViewHolder.setText(ResourceIds.tv_goodname, stockRecordSectionEntry.t.skuName);
        baseViewHolder.setText(ResourceIds.tv_skuno, stockRecordSectionEntry.t.skuNo);
        // Both branches set a background, so a recycled row never keeps the other style.
        if (stockRecordSectionEntry.isLastItemInSection) {
            int i7 = ResourceIds.lay_itemcontent;
            baseViewHolder.setBackgroundColor(i7, this.mContext.getResources().getColor(ColorRes.transparent));
            baseViewHolder.setBackgroundRes(i7, DrawableIds.bg_lay_bottomround_8);
            // Returning here skips the C11 colour that the rows above the last one get.
            return;
        }
        baseViewHolder.setBackgroundColor(ResourceIds.lay_itemcontent, this.mContext.getResources().getColor(ColorRes.C11));
    }

    @Override
    protected final void convertHead(BaseViewHolder baseViewHolder, SectionEntity sectionEntity) {
        SelvoliaRecordFragment.StockRecordSectionEntry stockRecordSectionEntry = (SelvoliaRecordFragment.StockRecordSectionEntry) sectionEntity;
        ((SelreVelStockRecordHeaderView) baseViewHolder.getView(ResourceIds.record_headerview)).bindHeader(stockRecordSectionEntry.header, stockRecordSectionEntry.sourceType, stockRecordSectionEntry.numModelBean);
    }
}
