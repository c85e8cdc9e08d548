/*
 * Clicking hides the image holder's popup layout and records false in its tag, the same two steps
 * as the default-tag listener.
 */
package app.material2;

import android.view.View;

final class HideSelectedTagClickListener implements View.OnClickListener {
    final MaterialAdapter.ImageViewHolder holder;
    @Override public void onClick(View view) {
        holder.popupLayout.setVisibility(View.GONE);
        holder.popupLayout.setTag(false);
    }

    HideSelectedTagClickListener(MaterialAdapter.ImageViewHolder viewHolder) {
        holder = viewHolder;
    }
}
