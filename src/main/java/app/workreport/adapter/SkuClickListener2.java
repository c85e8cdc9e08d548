/*
 * Click handler for a whole SKU row that passes the position and SKU captured at bind time to the
 * owning BrandSkuAdapter's SkuListener.onItemClick, checking for a listener only at click time.
 * The position is not read again on click, so it is the index the row had when last bound.
 */
package app.workreport.adapter;

import android.view.View;

import com.zenvarix.app.workreport.model.BrandSellGetModel;

public final class SkuClickListener2 implements View.OnClickListener {
  public final BrandSkuAdapter.SkuHolder holder;
  public final int position;
  public final BrandSellGetModel.SellItemsBean.SkuInfoBean sku;

  public SkuClickListener2(BrandSkuAdapter.SkuHolder holder, int position, BrandSellGetModel.SellItemsBean.SkuInfoBean sku) {
    this.holder = holder;
    this.position = position;
    this.sku = sku;
  }

  @Override public final void onClick(View view) {
    BrandSkuAdapter.SkuHolder skuHolder = this.holder;
    int position = this.position;
    BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfoBean = this.sku;
    if (skuHolder.adapter.listener != null) {
      skuHolder.adapter.listener.onItemClick(position, skuInfoBean);
    }
  }
}
