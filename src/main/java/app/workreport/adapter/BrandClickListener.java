package app.workreport.adapter;

import android.view.View;

import androidx.camera.core.impl.n_2;

import com.zenvarix.app.workreport.layout.JumpProductBrandActView;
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
      // The listener must be an n_2 whose field b is a JumpProductBrandActView; otherwise this
      // throws ClassCastException. With no listener set, the click is ignored.
      JumpProductBrandActView.editBrandItem((JumpProductBrandActView) ((n_2) brandHolder.adapter.listener).b, briefSellItemsBean);
    }
  }
}
