/*
 * Shows a RecyclerView of entrance cards, each with an icon loaded from a URI, a title, a subtitle
 * in a colour set per entry, and an optional mark. A row click goes through EntranceClickListener
 * to dispatchItemClick. That method passes the row view and the holder's position at tap time to
 * the OnItemClickListener, if one is set.
 */
package app.customer.select;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.click.OnItemClickListener;
import res.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.zenvarix.customer.bean.crm.CustomerEntranceBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class EntranceAdapter extends RecyclerView.Adapter {

    private List<CustomerEntranceBean> entries;
    private OnItemClickListener listener;

    public EntranceAdapter(List<CustomerEntranceBean> entries) {
        this.entries = entries;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_customer_related_entrance, parent, false);
        return new EntranceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final EntranceHolder holder = (EntranceHolder) viewHolder;
        CustomerEntranceBean entrance = entries.get(position);
        // The icon is set only when the string is non-empty.
        if (entrance.icon != null && !TextUtils.isEmpty(entrance.icon)) {
            holder.logo.setImageURI(entrance.icon);
        }

        holder.title.setText(entrance.title);
        holder.desc.setText(entrance.subtitle);

        // subcolor is made into a string for Color.parseColor: a leading 0x is dropped and # is
        // prefixed, so "0xFF8800" becomes "#FF8800". A string that parseColor rejects falls back
        // to C_333333, and a null or empty one uses C_999999.
        if (!TextUtils.isEmpty(entrance.subcolor)) {
            int c;
            String col = entrance.subcolor;
            if (col.startsWith("0x")) {
                col = col.substring(2);
            }

            try {
                col = "#" + col;
                c = Color.parseColor(col);
            } catch (IllegalArgumentException e) {
                c = ContextCompat.getColor(holder.itemView.getContext(), commonres.ColorRes.C_333333);
            }
            holder.desc.setTextColor(c);
        } else {
            holder.desc.setTextColor(holder.itemView.getContext().getResources().getColor(ColorRes.C_999999));
        }

        // The listener holds the holder, not the bound position, so a click reports where the row
        // is at tap time.
        holder.itemView.setOnClickListener(new EntranceClickListener(this, holder));

        // The mark text is set only when it isn't null.
        if (entrance.mark != null) {
            holder.num.setText(entrance.mark);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return entries == null ? 0 : entries.size();
    }

    static final class EntranceHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView logo;
        private TextView title;
        private TextView desc;
        private TextView num;

        public EntranceHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(ResourceIds.sdv_entrance_logo);
            title = itemView.findViewById(ResourceIds.tv_entrance_title);
            desc = itemView.findViewById(ResourceIds.tv_entrance_desc);
            num = itemView.findViewById(ResourceIds.tv_num);
        }
    }
    
    /**
     * getAdapterPosition returns NO_POSITION (-1) when the row is no longer in the adapter; that
     * value is passed on as is.
     */
    static void dispatchItemClick(EntranceAdapter adapter, EntranceHolder holder) {
        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(holder.itemView, holder.getAdapterPosition());
        }
    }

}
