/*
 * Click handler for a ProductAdapter add button: it holds the SKU captured at bind time and, on
 * click, passes it to whatever listener the adapter holds at that moment, doing nothing if none is
 * set.
 */
package app.workreport.adapter;

import android.view.View;

import com.zenvarix.app.workreport.model.OperationListBean;

public final class SkuClickListener implements View.OnClickListener {
    public final ProductAdapter.SkuViewHolder holder;
    public final OperationListBean.SkusBean sku;

    public SkuClickListener(ProductAdapter.SkuViewHolder holder, OperationListBean.SkusBean bean) {
        this.holder = holder;
        this.sku = bean;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onItemClick(sku);
        }
    }
}
