/*
 * Renders recent contacts as rows with an avatar, a name and, for teams, a member count. Team
 * sessions take their name, member count and avatar from TeamDataCache and the group avatar URL.
 * P2P sessions take their display name from NimUserInfoCache and use a personal avatar URL.
 * Contacts of any other session type leave the row unchanged from its previous binding.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import app.core.CommonUtils;
import app.res3.DrawableIds;
import app.res3.IdRes;
import app.res3.LayoutRes;

public final class RecentSessionAdapter extends ArrayAdapter<RecentContact> {
    Context context;

    static final class ViewHolder {
        public SimpleDraweeView avatar;
        public TextView countView;
        public TextView nameView;

        ViewHolder() {
        }
    }

    /**
     * Resource id 0 is passed because getView inflates grouplist_item itself.
     */
    public RecentSessionAdapter(Context c) {
        super(c, 0);
        context = c;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A missing tag means the view did not come from this adapter, so a new row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(context, LayoutRes.grouplist_item, null);
            holder = new ViewHolder();
            holder.avatar = convertView.findViewById(IdRes.head);
            holder.nameView = convertView.findViewById(IdRes.tv_groupname);
            holder.countView = convertView.findViewById(IdRes.tv_group_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecentContact item = getItem(position);
        if (item != null) {
            if (item.getSessionType() == SessionTypeEnum.Team) {
                holder.nameView.setText(TeamDataCache.getInstance().getTeamName(item.getContactId()));
                Team team = TeamDataCache.getInstance().getTeamById(item.getContactId());
                // The count is only updated when the team is found in the cache.
                if (team != null) {
                    holder.countView.setVisibility(View.VISIBLE);
                    // The count is suffixed with "人", so 12 members shows "12人".
                    holder.countView.setText(team.getMemberCount() + "人");
                }
                // A fresh hierarchy is built on each bind so the placeholder matches the session
                // type: icon_default for teams and po_default_96 for people. Otherwise a recycled
                // row would keep the other type's placeholder.
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
                builder.setPlaceholderImage(DrawableIds.icon_default);
                GenericDraweeHierarchy hierarchy = builder.build();
                holder.avatar.setHierarchy(hierarchy);
                holder.avatar.setImageURI(CommonUtils.getGroupAvatarUrl(item.getContactId()));
            } else if (item.getSessionType() == SessionTypeEnum.P2P) {
                // INVISIBLE keeps the count's space so P2P names line up with team names.
                holder.countView.setVisibility(View.INVISIBLE);
                holder.nameView.setText(NimUserInfoCache.getInstance().getUserDisplayName(item.getContactId()));
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
                builder.setPlaceholderImage(DrawableIds.po_default_96);
                GenericDraweeHierarchy hierarchy2 = builder.build();
                holder.avatar.setHierarchy(hierarchy2);
                holder.avatar.setImageURI(CommonUtils.getPersonAvatarUrl(item.getContactId(), false));
            }
        }
        return convertView;
    }
}
