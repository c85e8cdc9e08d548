/*
 * Handles an image row's popup action. It hides the popup, marks its tag false, then starts the
 * bound material's download through MaterialAdapter.startDownload. The download starts either at
 * once or from the login listener's onConfirm. Unlike the share and select listeners, it reads
 * outer.callback without a null check, so the adapter needs a callback before this fires.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.MaterialListActivity;
import com.brivirel.material.bean.MaterialBean;

final class MaterialItemClickListener implements View.OnClickListener {
    final MaterialAdapter.ImageViewHolder holder;
    final MaterialBean bean;
    final int position;
    final MaterialAdapter outer;
    @Override public void onClick(View view) {
        holder.popupLayout.setTag(false);
        holder.popupLayout.setVisibility(View.GONE);
        // When isLoginRequired() returns true, the download waits until the login callback confirms.
        // Otherwise it starts right away.
        if (outer.callback.isLoginRequired()) {
                    outer.callback.requireLogin(new MaterialListActivity.OnSetCardListener() {
                @Override
                public final void onConfirm() {
                    MaterialAdapter.startDownload(outer, bean, position);
                }
            });
            // Returning here keeps the download from also starting right away, before login is
            // confirmed.
            return;
        }
        MaterialAdapter.startDownload(outer, bean, position);
    }

    MaterialItemClickListener(MaterialAdapter materialAdapter, MaterialAdapter.ImageViewHolder viewHolder, MaterialBean materialBean, int i) {
        outer = materialAdapter;
        holder = viewHolder;
        bean = materialBean;
        position = i;
    }
}
