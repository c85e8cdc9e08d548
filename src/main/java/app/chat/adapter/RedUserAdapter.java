/*
 * Lists users as rows with an avatar, a divider and a name prefixed by their shop name in
 * brackets. Each row reuses a UserViewHolder stored as its tag, and the avatar view is tagged with
 * the user_name it shows.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvarix.chat.oblatix.model.RedUserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.StringUtils;
import app.common.TextJoiner;
import app.core.CommonUtils;
import app.res3.IdRes;
import app.res3.LayoutRes;

public final class RedUserAdapter extends ArrayAdapter<RedUserInfo> {
    Context context;

    /**
     * Resource id 0 is passed because getView inflates the row layout itself.
     */
    public RedUserAdapter(Context c) {
        super(c, 0);
        context = c;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            // Inflating against parent without attaching gives the row the list's layout params.
            convertView = LayoutInflater.from(context).inflate(LayoutRes.special_red_packet_user__list_item, parent, false);
            holder = new UserViewHolder();
            holder.avatar = convertView.findViewById(IdRes.head);
            holder.nameView = convertView.findViewById(IdRes.at_someone_item_nick);
            holder.divider = convertView.findViewById(IdRes.line);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        // The divider is GONE on the last row and VISIBLE otherwise. Both branches are
        // needed because rows are recycled.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        RedUserInfo item = getItem(position);
        if (item != null) {
            // Builds the bracketed shop prefix, e.g. shop_name "A" and nick_name "B" give "[A]B".
            // An empty shop_name adds no prefix, and an empty nick_name falls back to user_name.
            String name = TextUtils.isEmpty(item.shop_name) ? "" : TextJoiner.join(StringUtils.newBuilder("["), item.shop_name, "]");
            holder.nameView.setText(StringUtils.newBuilder(name).append(TextUtils.isEmpty(item.nick_name) ? item.user_name : item.nick_name).toString());
            holder.avatar.setImageURI(CommonUtils.getPersonAvatarUrl(item.user_name, false));
            // Code that holds the avatar view can read from this tag which user the row shows.
            holder.avatar.setTag(item.user_name);
        }
        return convertView;
    }
}
