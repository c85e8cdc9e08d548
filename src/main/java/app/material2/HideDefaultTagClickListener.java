/*
 * Closes an image row's popup by hiding it and setting its tag to false when clicked.
 */
package app.material2;

import android.view.View;

final class HideDefaultTagClickListener implements View.OnClickListener {
    final MaterialAdapter.ImageViewHolder holder;
    @Override public void onClick(View view) {
        holder.popupLayout.setVisibility(View.GONE);
        holder.popupLayout.setTag(false);
    }

    HideDefaultTagClickListener(MaterialAdapter.ImageViewHolder viewHolder) {
        holder = viewHolder;
    }
}
