/*
 * Shows charge-person entities in a RecyclerView, one row each with an avatar and nickname, and
 * dims rows whose entity is not available. Each bind attaches a new ChargeClickListener, which
 * calls back into dispatchItemClick. That method passes the row view and its current adapter
 * position to the OnItemClickListener set through setOnItemClickListener. The list is stored as
 * the reference given to the constructor, and rows are read from it on every bind.
 */
package app.customer.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.OnItemClickListener;
import app.core.CommonUtils;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.zenvarix.customer.bean.crm.ChargeManEntity;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.List;

public final class ChargeManAdapter extends RecyclerView.Adapter {

    private List<ChargeManEntity> entities;
    private OnItemClickListener itemClickListener;

    public ChargeManAdapter(List<ChargeManEntity> entities) {
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_select_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChargeViewHolder chargeViewHolder = ((ChargeViewHolder) holder);
        final ChargeManEntity entity = entities.get(position);
        // Unavailable entities stay in the list and stay clickable; only their alpha drops to
        // half.
        if (entity.isAvailable) {
            chargeViewHolder.itemView.setAlpha(1.0f);
        } else {
            chargeViewHolder.itemView.setAlpha(0.5f);
        }
        chargeViewHolder.headImage.showAvatar(CommonUtils.getPersonAvatarUrl(entity.username, false), entity.nickname);
        chargeViewHolder.nameText.setText(entity.nickname);
        // A new listener is set on every bind and replaces the one left from the last item this
        // recycled holder showed.
        chargeViewHolder.itemView.setOnClickListener(new ChargeClickListener(this, chargeViewHolder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position in
        // it.
        return entities == null ? 0 : entities.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static final class ChargeViewHolder extends RecyclerView.ViewHolder {
        private CharacterImageView headImage;
        private TextView nameText;

        public ChargeViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(ResourceIds.img_head);
            nameText = itemView.findViewById(ResourceIds.tv_name);
        }
    }

    public static void dispatchItemClick(ChargeManAdapter adapter, ChargeViewHolder holder) {
        if (adapter.itemClickListener != null) {
            // The position is read when the click happens, not at bind time, so it follows moves;
            // RecyclerView returns NO_POSITION (-1) if the item is gone by then.
            adapter.itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
        }

    }
}
