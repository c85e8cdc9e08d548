/*
 * Closes the share tip of an article row and stores false in its tag, so later binds of this
 * holder keep the tip hidden.
 */
package app.material2;

import android.view.View;

final class HideTipClickListener implements View.OnClickListener {

    final MaterialAdapter.ArticleViewHolder holder;

    @Override
    public void onClick(View v) {
        holder.popupLayout.setVisibility(View.GONE);
        holder.popupLayout.setTag(false);
    }

    HideTipClickListener(MaterialAdapter.ArticleViewHolder holder) {
        this.holder = holder;
    }

}
