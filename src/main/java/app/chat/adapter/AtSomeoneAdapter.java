/*
 * Binds a list of group members to rows showing a header view and a nickname, for picking someone
 * to mention. setMembers replaces the whole list, and getView builds each row from the current
 * items. A ViewHolder is stored as the row's tag so that recycled rows skip the view lookups.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.widget.ChatHeaderView;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import java.util.List;

import app.chat.util.ChatUtils;
import app.res3.IdRes;
import app.res3.LayoutRes;

public final class AtSomeoneAdapter extends ArrayAdapter<GroupMember> {
    Context context;
    private boolean showUserTag;

    public static final class ViewHolder {
        public ChatHeaderView headerView;
        public TextView nickView;

        public ViewHolder() {
        }
    }

    /**
     * Resource id 0 is passed because getView inflates its own layout instead of relying on
     * ArrayAdapter's default row.
     */
    public AtSomeoneAdapter(Context c, boolean showUserTag2) {
        super(c, 0);
        context = c;
        showUserTag = showUserTag2;
    }

    /**
     * The adapter is cleared first, so a null list leaves it empty.
     */
    public final void setMembers(List<GroupMember> users) {
        clear();
        if (users != null) {
            for (GroupMember user : users) {
                add(user);
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view with no tag came from elsewhere, so it is inflated fresh rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(context, LayoutRes.at_someone_item, null);
            holder = new ViewHolder();
            holder.nickView = convertView.findViewById(IdRes.at_someone_item_nick);
            holder.headerView = convertView.findViewById(IdRes.chat_header_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupMember item = getItem(position);
        if (item != null) {
            // Falls back to im_name when nick_name is null or empty.
            holder.nickView.setText(TextUtils.isEmpty(item.nick_name) ? item.im_name : item.nick_name);
            if (showUserTag) {
                holder.headerView.setTag(item.user_name);
            }
            holder.headerView.setData(item.user_type, ChatUtils.getMemberDisplayName(item), item.nick_name);
        }
        return convertView;
    }
}
