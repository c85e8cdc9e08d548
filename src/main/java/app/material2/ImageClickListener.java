/*
 * Reports a tap on a row's single picture to the callback as image index 0, because such a row
 * shows only one image; nothing happens without a callback.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.bean.MaterialBean;

final class ImageClickListener implements View.OnClickListener {

    final MaterialAdapter adapter;
    final MaterialBean material;

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onImageClick(material, 0);
        }
    }

    ImageClickListener(MaterialAdapter adapter, MaterialBean material) {
        this.adapter = adapter;
        this.material = material;
    }

}
