/*
 * Red-packet row: inflates the red-pack layout and, on each bind, caches its orange block, title,
 * hint and small-title views.
 */
package app.chat.item;

import android.view.View;
import android.widget.TextView;

import res.IdRes;
import app.res3.LayoutRes;

public final class RedPackMessageViewHolder extends ChatMessageViewHolder {
    private View layOrange;
    private TextView tvHint;
    private TextView tvTitle;
    private View vSmallTitle;

    @Override
    protected void inflateContentView() {
        // These ids resolve only inside the content frame after convert has inflated the red-pack
        // layout.
        layOrange = findViewById(IdRes.lay_orange);
        tvTitle = findViewById(IdRes.tv_title);
        tvHint = findViewById(IdRes.tv_hint);
        vSmallTitle = findViewById(IdRes.tv_small_title);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_redpack;
    }
}
