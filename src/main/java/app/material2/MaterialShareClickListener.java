/*
 * Used for a video row's more icon. A tap calls onMaterialEntry on the callback with the captured
 * item, as MaterialEntryClickListener does, and does nothing without a callback.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.bean.MaterialBean;

final class MaterialShareClickListener implements View.OnClickListener {

    final MaterialAdapter adapter;
    final MaterialBean material;

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onMaterialEntry(material);
        }
    }

    MaterialShareClickListener(MaterialAdapter adapter, MaterialBean material) {
        this.adapter = adapter;
        this.material = material;
    }

}
