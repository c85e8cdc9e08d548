package app.message;

import app.swipe.SwipeItemAdapter;
import app.swipe.api.RecyclerDelegate;
import app.swipe.api.RecyclerListener;
import app.util.DateUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.brivirel.message.MessageStringIds;
import com.brivirel.message.activity.FragmentMessageList;
import com.brivirel.message.constant.MsgTopType;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zenvarix.wedgit.NetWarnBannerView;

import java.util.List;

/**
 * Rows of the message list: the net warning banner on top, then one swipe row per list item, whose
 * hidden delete button and whose surface report the item's position in the list (the banner not
 * counted). Conversations show the contact's or team's name and the last message, system-message
 * groups their title and last content, and the web chat entry the online service title.
 */
public final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerDelegate, RecyclerListener {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final List items;
    private final NetWarnBannerView banner;
    private OnItemActionListener listener;
    public final SwipeItemAdapter itemManager = new SwipeItemAdapter(this);

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    public ConversationAdapter(Context context, List items, NetWarnBannerView banner) {
        this.context = context;
        this.items = items;
        this.banner = banner;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSwipeLayoutId() {
        return IdRes.swipelayout_msg;
    }

    @Override
    public void closeAllItems() {
        itemManager.closeAllItems();
    }

    @Override
    public boolean isOpen(int position) {
        return itemManager.isOpen(position);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_BANNER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            // The banner is one view: it leaves an earlier parent before it joins this list.
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            return new RecyclerView.ViewHolder(banner) {
            };
        }
        return new ItemViewHolder(LayoutInflater.from(context).inflate(LayoutRes.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            return;
        }
        final int itemPosition = position - 1;
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        FragmentMessageList.MessageListItem item = (FragmentMessageList.MessageListItem) items.get(itemPosition);
        long time = 0;
        int unread = 0;
        if (item.isRecentContact()) {
            RecentContact contact = item.recentContact;
            if (item.isTeamContact()) {
                holder.titleView.setText(TeamDataCache.getInstance().getTeamName(contact.getContactId()));
            } else {
                holder.titleView.setText(NimUserInfoCache.getInstance().getUserDisplayName(contact.getContactId()));
            }
            holder.contentView.setText(contact.getContent());
            time = contact.getTime();
            unread = contact.getUnreadCount();
        } else if (item.isSystemMessage()) {
            MsgTopType topType = MsgTopType.getEnumByType(item.messageDescription.getMessagetType());
            // Known top types show their own title, others the title stored with the group.
            if (topType != null) {
                holder.titleView.setText(topType.getStrId());
            } else {
                holder.titleView.setText(item.messageDescription.getTitle());
            }
            holder.contentView.setText(item.messageDescription.getContent());
            time = item.messageDescription.getTime();
            unread = item.messageDescription.getUnread();
        } else {
            holder.titleView.setText(MessageStringIds.str_online_server);
            holder.contentView.setText("");
        }
        // Items without a time (the web chat entry) show none.
        holder.timeView.setText(time > 0 ? DateUtils.formatFriendlyTime(time) : "");
        if (unread > 0) {
            holder.unreadView.setVisibility(View.VISIBLE);
            holder.unreadView.setText(unread > 99 ? "99" : String.valueOf(unread));
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }
        // Only conversations and system-message groups can be deleted.
        holder.deleteView.setVisibility(item.isWebChatEntry() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(itemPosition);
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllItems();
                if (listener != null) {
                    listener.onDeleteClick(itemPosition);
                }
            }
        });
        itemManager.bindViewHolder(holder.itemView, itemPosition);
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView contentView;
        final TextView timeView;
        final TextView unreadView;
        final View deleteView;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes.tv_msg_title);
            contentView = itemView.findViewById(IdRes.tv_message);
            timeView = itemView.findViewById(IdRes.tv_date_time);
            unreadView = itemView.findViewById(IdRes.tipunread_tv);
            deleteView = itemView.findViewById(IdRes.btn_delete);
        }
    }
}
