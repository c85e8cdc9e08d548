/*
 * Sends a tap to the callback's onMaterialEntry with the captured item; the adapter attaches it to
 * an article row's more icon. Nothing happens without a callback.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.bean.MaterialBean;

final class MaterialEntryClickListener implements View.OnClickListener {

    final MaterialAdapter adapter;
    final MaterialBean material;

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onMaterialEntry(material);
        }
    }

    MaterialEntryClickListener(MaterialAdapter adapter, MaterialBean material) {
        this.adapter = adapter;
        this.material = material;
    }

}
