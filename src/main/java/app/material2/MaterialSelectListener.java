/*
 * Forwards a click to the adapter callback's onMaterialEntry with the bound bean, and does nothing
 * when no callback is set.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.bean.MaterialBean;

final class MaterialSelectListener implements View.OnClickListener {
    final MaterialBean bean;
    final MaterialAdapter outer;
    @Override public void onClick(View view) {
        if (outer.callback != null) {
            outer.callback.onMaterialEntry(bean);
        }
    }

    MaterialSelectListener(MaterialAdapter materialAdapter, MaterialBean materialBean) {
        outer = materialAdapter;
        bean = materialBean;
    }
}
