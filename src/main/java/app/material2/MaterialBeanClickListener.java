/*
 * Dismisses an article row's popup, hiding it and setting its tag to false. It then asks the
 * adapter's callback to share the bound material at its position. With no callback set, only the
 * popup closes.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.bean.MaterialBean;

final class MaterialBeanClickListener implements View.OnClickListener {
    final MaterialAdapter.ArticleViewHolder holder;
    final MaterialBean bean;
    final int position;
    final MaterialAdapter outer;
    @Override public void onClick(View view) {
        holder.popupLayout.setTag(false);
        holder.popupLayout.setVisibility(View.GONE);
        if (outer.callback != null) {
            outer.callback.onMaterialShare(bean, position);
        }
    }

    MaterialBeanClickListener(MaterialAdapter materialAdapter, MaterialAdapter.ArticleViewHolder viewHolder, MaterialBean materialBean, int i) {
        outer = materialAdapter;
        holder = viewHolder;
        bean = materialBean;
        position = i;
    }
}
