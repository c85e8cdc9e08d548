/*
 * Click handler for a SKU row's remark icon; when tapped, it sends the bound SKU's remark text to
 * the owning BrandSkuAdapter's SkuListener, and does nothing if no listener is set at that moment.
 */
package app.workreport.adapter;

import android.view.View;

import com.zenvarix.app.workreport.model.BrandSellGetModel;

public final class RemarkClickListener implements View.OnClickListener {
  public final BrandSkuAdapter.SkuHolder holder;
  public final BrandSellGetModel.SellItemsBean.SkuInfoBean sku;

  public RemarkClickListener(BrandSkuAdapter.SkuHolder holder, BrandSellGetModel.SellItemsBean.SkuInfoBean sku) {
    this.holder = holder;
    this.sku = sku;
  }

  @Override public final void onClick(View view) {
    BrandSkuAdapter.SkuHolder skuHolder = this.holder;
    BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfoBean = this.sku;
    if (skuHolder.adapter.listener != null) {
      skuHolder.adapter.listener.onRemarkClick(skuInfoBean.remark);
    }
  }
}
