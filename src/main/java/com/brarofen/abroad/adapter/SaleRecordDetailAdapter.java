/*
 * Lists the products in a scan record, each with a name, a serial, points and an online/offline
 * badge. It filters rows without removing them from the data. The show methods set each bean's
 * isGone flag and rebind everything. convert then collapses flagged rows to zero size and GONE, so
 * positions and the count methods still cover the full list.
 */
package com.brarofen.abroad.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleScanRecordDetailBean;

import java.util.List;

public class SaleRecordDetailAdapter extends BaseQuickAdapter {

    public SaleRecordDetailAdapter(List data) {
        super(R.layout.item_abroad_sale_record_product, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        SaleScanRecordDetailBean.ProductBean bean = (SaleScanRecordDetailBean.ProductBean) item;
        // In BaseViewHolder, setGone with true makes the view visible, so the points icon and
        // number appear only when isPointVisible() is true.
        helper.setText(R.id.tv_material_name, bean.materialName)
                .setText(R.id.tv_serial_no, bean.serialNumber)
                .setGone(R.id.iv_integral, bean.isPointVisible())
                .setGone(R.id.tv_integral_num, bean.isPointVisible())
                .setText(R.id.tv_integral_num, String.valueOf(bean.points));
        if (bean.isOnline()) {
            helper.setText(R.id.tv_online_status, mContext.getString(R.string.sale_incentive_online))
                    .setTextColor(R.id.tv_online_status, ContextCompat.getColor(mContext, R.color.C_18C796))
                    .setBackgroundRes(R.id.tv_online_status, R.drawable.bg_corner_4_18c796_translucent);
        } else {
            helper.setText(R.id.tv_online_status, mContext.getString(R.string.sale_incentive_offline))
                    .setTextColor(R.id.tv_online_status, ContextCompat.getColor(mContext, R.color.C_666666))
                    .setBackgroundRes(R.id.tv_online_status, R.drawable.bg_corner_4_666666_translucent);
        }

        boolean isGone = bean.isGone;
        // Hidden rows get zero-size params as well as GONE, so they take no space in the list.
        // Holders are recycled, so the visible branch must restore WRAP_CONTENT height and
        // MATCH_PARENT width, or a reused holder would stay collapsed.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (!isGone) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            helper.itemView.setVisibility(View.GONE);
        }
        helper.itemView.setLayoutParams(params);
    }

    /**
     * Marks offline rows hidden and online rows shown, then rebinds all rows. For example, with 3
     * online and 2 offline products, 3 rows stay visible and getTotalCount still returns 5.
     */
    public final void showOnlineOnly() {
        for (int i = 0; i < mData.size(); ++i) {
            if (((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isOnline()) {
                ((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isGone = false;
            } else {
                ((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isGone = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Mirror of showOnlineOnly: only rows whose isOnline() is false stay visible.
     */
    public final void showOfflineOnly() {
        for (int i = 0; i < mData.size(); ++i) {
            if (!((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isOnline()) {
                ((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isGone = false;
            } else {
                ((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isGone = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every isGone flag so the whole list shows again.
     */
    public final void showAllItems() {
        for (int i = 0; i < mData.size(); ++i) {
            ((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isGone = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts all products, hidden ones included, because filtering only flags rows and never
     * removes them.
     */
    public final int getTotalCount() {
        return mData.size();
    }

    /**
     * Counts by isOnline() over the whole list, whatever the current filter, so the online and
     * offline counts add up to the total.
     */
    public final int getOnlineCount() {
        int onlineCount = 0;
        for (int i = 0; i < mData.size(); ++i) {
            if (((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isOnline()) {
                ++onlineCount;
            }
        }

        return onlineCount;
    }

    public final int getOfflineCount() {
        int offlineCount = 0;
        for (int i = 0; i < mData.size(); ++i) {
            if (!((SaleScanRecordDetailBean.ProductBean) mData.get(i)).isOnline()) {
                ++offlineCount;
            }
        }
        return offlineCount;
    }
}
