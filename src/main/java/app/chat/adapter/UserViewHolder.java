/*
 * Holds the avatar, name and divider views of one RedUserAdapter row.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class UserViewHolder {
    public SimpleDraweeView avatar;
    public TextView nameView;
    public View divider;
}
