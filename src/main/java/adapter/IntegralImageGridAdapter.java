package adapter;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

import grid.ImageGridAdapter;

/**
 * The upload grid ({@link ImageGridAdapter}) under the names the integral voucher pictures call:
 * a tap reports the item's position to {@link OnItemClickListener}, {@link #setData} replaces the list.
 */
public final class IntegralImageGridAdapter extends ImageGridAdapter {

    public IntegralImageGridAdapter(Context context, List<ImageItem> data) {
        super(context, data);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setImageClickListener(listener == null ? null : listener::onItemClick);
    }

    public void setData(List<ImageItem> data) {
        updateData(data);
    }
}
