/*
 * Lists sub-accounts in a ListView. Each row shows an avatar whose URL is built from the username,
 * the nickname, the mobile number and a mark when the item is selected. getView inflates
 * item_subacc only for a new row, caches its views in a SubAccountHolder kept as the view's tag,
 * and rebinds them on every call.
 */
package app.customer.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.CommonUtils;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.zenvarix.model.SubAccItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class SubAccountAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SubAccItem> items;

    public SubAccountAdapter(Context context, ArrayList<SubAccItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null instead of throwing.
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubAccountHolder holder;
        if (convertView == null) {
            holder = new SubAccountHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_subacc, parent, false);
            holder.avatar = convertView.findViewById(ResourceIds.sd_acc);
            holder.nickname = convertView.findViewById(ResourceIds.tv_nickname);
            holder.phone = convertView.findViewById(ResourceIds.tv_acc_tel);
            holder.selectedIcon = convertView.findViewById(ResourceIds.iv_selected);
            convertView.setTag(holder);
        } else {
            holder = (SubAccountHolder) convertView.getTag();
        }

        SubAccItem subAccItem = items.get(position);
        // The avatar URL comes from CommonUtils.getPersonAvatarUrl, called with the username and
        // false.
        holder.avatar.setImageURI(CommonUtils.getPersonAvatarUrl(subAccItem.user_name, false));
        holder.nickname.setText(subAccItem.nick_name);
        holder.phone.setText(subAccItem.mobile);
        // The mark is always set to shown or hidden from the item's own flag, so a reused row
        // keeps no old selection.
        if (subAccItem.isSelected()) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * View cache for one row, stored in the row's tag.
     */
    private static final class SubAccountHolder {
        public SimpleDraweeView avatar;
        public TextView nickname;
        public TextView phone;
        ImageView selectedIcon;
    }
}
