/*
 * Closes the share tip of a video row and stores false in its tag, so later binds of this holder
 * keep the tip hidden.
 */
package app.material2;

import android.view.View;

final class HideTagClickListener implements View.OnClickListener {

    final MaterialAdapter.VideoViewHolder holder;

    @Override
    public void onClick(View v) {
        holder.popupLayout.setVisibility(View.GONE);
        holder.popupLayout.setTag(false);
    }

    HideTagClickListener(MaterialAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

}
