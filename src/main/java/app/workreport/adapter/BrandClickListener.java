/*
 * Click handler for a brand row: it keeps the row's holder, bind position and item, and on a click
 * forwards the item to the owning adapter's BrandListener, doing nothing when no listener is set
 * at that moment.
 */
package app.workreport.adapter;

import android.view.View;

import com.zenvarix.app.workreport.model.BrandSellModel;

public final class BrandClickListener implements View.OnClickListener {
  public final BrandAdapter.BrandHolder holder;
  public final int position;
  public final BrandSellModel.BriefSellItemsBean brand;

  public BrandClickListener(BrandAdapter.BrandHolder holder, int position, BrandSellModel.BriefSellItemsBean brand) {
    this.holder = holder;
    this.position = position;
    this.brand = brand;
  }

  @Override public final void onClick(View view) {
    BrandAdapter.BrandHolder brandHolder = this.holder;
    BrandSellModel.BriefSellItemsBean briefSellItemsBean = this.brand;
    if (brandHolder.adapter.listener != null) {
      brandHolder.adapter.listener.onBrandClick(briefSellItemsBean);
    }
  }
}
