/*
 * Lists the receivers of one red packet with avatar, name, date, amount and a "lucky" badge. The
 * badge depends on each item plus adapter-wide state set through setDetail, setShowLuckyAlways and
 * setLuckyHidden. That state is read during getView, so it must be set before the list is drawn.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvarix.chat.oblatix.model.RedPacketSingleDetail;
import com.zenvarix.chat.oblatix.model.RedPacketSingleItem;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.List;

import app.core.CommonUtils;
import app.res3.IdRes;
import app.res3.LayoutRes;

public final class RedPacketSingleAdapter extends ArrayAdapter<RedPacketSingleItem> {
    private static final int ITEM_LAYOUT = LayoutRes.red_packet_single_item;
    private RedPacketSingleDetail detail;
    /**
     * When true, no row shows the badge regardless of other flags.
     */
    private boolean luckyHidden = false;
    protected LayoutInflater inflater;
    /**
     * Lets the badge show even while packets remain unclaimed.
     */
    private boolean showLuckyAlways = false;

    static final class ViewHolder {
        public TextView amountView;
        public TextView dateView;
        public CharacterImageView headView;
        public TextView luckyBadge;
        public TextView nameView;

        ViewHolder() {
        }
    }

    public RedPacketSingleAdapter(Context context, List<RedPacketSingleItem> list) {
        super(context, ITEM_LAYOUT, list);
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null view is inflated; any other view is assumed to carry this adapter's
        // ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(ITEM_LAYOUT, parent, false);
            holder.headView = convertView.findViewById(IdRes.img_head);
            holder.nameView = convertView.findViewById(IdRes.tv_username);
            holder.dateView = convertView.findViewById(IdRes.tv_date);
            holder.amountView = convertView.findViewById(IdRes.tv_money);
            holder.luckyBadge = convertView.findViewById(IdRes.is_lucky);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar URL comes from username, and nickname is passed along with it to showAvatar.
        holder.headView.showAvatar(CommonUtils.getPersonAvatarUrl(getItem(position).username, false), getItem(position).nickname);
        holder.nameView.setText(getItem(position).nickname);
        holder.dateView.setText(getItem(position).date);
        TextView textView = holder.amountView;
        textView.setText(getItem(position).amount + "元");
        // The badge shows for an is_lucky "1" item unless luckyHidden is set, and only when every
        // packet is claimed (remain_num 0) or showLuckyAlways is on. detail is read only after
        // is_lucky equals "1", so setDetail must run before any lucky row is drawn.
        if (getItem(position).is_lucky.equals("1") && detail.remain_num == 0 && !luckyHidden) {
            holder.luckyBadge.setVisibility(View.VISIBLE);
        } else if (showLuckyAlways && getItem(position).is_lucky.equals("1") && !luckyHidden) {
            holder.luckyBadge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space so amounts stay aligned.
            holder.luckyBadge.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public final void setShowLuckyAlways(boolean showLuckyAlways2) {
        showLuckyAlways = showLuckyAlways2;
    }

    public final void setLuckyHidden(boolean luckyHidden2) {
        luckyHidden = luckyHidden2;
    }

    public final void setDetail(RedPacketSingleDetail detail2) {
        detail = detail2;
    }
}
