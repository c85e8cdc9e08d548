/*
 * Handles the download button of a video row. It closes the share tip and stores false in the
 * tip's tag, so that rebinding this holder leaves the tip hidden. It then asks the callback to
 * download the item at the position captured when the row was bound.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.MaterialListActivity;
import com.brivirel.material.bean.MaterialBean;

final class DownloadButtonClickListener implements View.OnClickListener {

    final MaterialAdapter adapter;
    final MaterialAdapter.VideoViewHolder holder;
    final MaterialBean material;
    final int position;

    @Override
    public void onClick(View v) {
        holder.popupLayout.setTag(false);
        holder.popupLayout.setVisibility(View.GONE);
        // When login is required, the download call is moved into the listener's onConfirm instead
        // of running at once.
        if (adapter.callback.isLoginRequired()) {
            adapter.callback.requireLogin(new MaterialListActivity.OnSetCardListener() {
                @Override
                public final void onConfirm() {
                    adapter.callback.onDownloadClick(material, position);
                }
            });
        } else {
            adapter.callback.onDownloadClick(material, position);
        }
    }

    DownloadButtonClickListener(MaterialAdapter adapter, MaterialAdapter.VideoViewHolder holder, MaterialBean material, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.material = material;
        this.position = position;
    }

}
