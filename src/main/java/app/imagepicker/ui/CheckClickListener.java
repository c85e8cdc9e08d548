/*
 * Handles a tap on a grid cell's checkbox. It enforces ImagePicker's selection limit; otherwise it
 * records the cell's checked state with ImagePicker and shows the mask.
 */
package app.imagepicker.ui;

import android.view.View;

import com.lzy.imagepicker.bean.ImageItem;

import app.resources3.StringResources;
import app.util.ToastUtils;

final class CheckClickListener implements View.OnClickListener {
    final ImageGridAdapter.ImageViewHolder holder;
    final int position;
    final ImageItem item;

    CheckClickListener(ImageGridAdapter.ImageViewHolder holder, int position, ImageItem item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
    
    @Override
    public void onClick(View view) {
        int maxLimit = holder.adapter.imagePicker.getSelectLimit();
        // The checked state read here is the state after the tap. For example, with a limit of 9
        // and 9 items already selected, a newly checked box triggers the toast and is unchecked
        // again.
        if (holder.checkBox.isChecked() && holder.adapter.selectedItems.size() >= maxLimit) {
            ToastUtils.showToast(holder.adapter.activity.getApplicationContext(),
                    holder.adapter.activity.getString(StringResources.select_limit, maxLimit),false);
            holder.checkBox.setChecked(false);
            holder.mask.setVisibility(View.GONE);
        } else {
            holder.adapter.imagePicker.addSelectedImageItem(position, item, holder.checkBox.isChecked());
            holder.mask.setVisibility(View.VISIBLE);
        }
    }
}
