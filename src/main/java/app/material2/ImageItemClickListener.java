/*
 * Reports a tap in an image row's picture grid to the callback with the tapped grid position,
 * which indexes the item's materialImages because the grid adapter holds that list.
 */
package app.material2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivirel.material.bean.MaterialBean;

final class ImageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MaterialAdapter adapter;
    final MaterialBean material;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter.callback != null) {
            this.adapter.callback.onImageClick(material, position);
        }
    }

    ImageItemClickListener(MaterialAdapter adapter, MaterialBean material) {
        this.adapter = adapter;
        this.material = material;
    }

}
