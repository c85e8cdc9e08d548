/*
 * Binds the same row layout and data as ChargeManAdapter: an avatar, a nickname, and half alpha
 * for unavailable entities. Clicks are handled by a lambda that reads this adapter's listener
 * field directly instead of going through a separate listener class. The lambda reports the row
 * view and its adapter position as read at click time.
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

public final class ChargeManListAdapter extends RecyclerView.Adapter {

    private List<ChargeManEntity> entities;
    private OnItemClickListener itemClickListener;

    public ChargeManListAdapter(List<ChargeManEntity> entities) {
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChargeLambdaViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_select_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is final so the click lambda below can capture it.
        final ChargeLambdaViewHolder chargeViewHolder = ((ChargeLambdaViewHolder) holder);
        final ChargeManEntity entity = entities.get(position);
        if (entity.isAvailable) {
            chargeViewHolder.itemView.setAlpha(1.0f);
        } else {
            chargeViewHolder.itemView.setAlpha(0.5f);
        }
        chargeViewHolder.headImage.showAvatar(CommonUtils.getPersonAvatarUrl(entity.username, false), entity.nickname);
        chargeViewHolder.nameText.setText(entity.nickname);
        // The lambda captures the holder, not the bound position, so getAdapterPosition is read on
        // each click. It also reads itemClickListener each time, so a listener set after binding
        // is still used.
        chargeViewHolder.itemView.setOnClickListener((View v) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, chargeViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return entities == null ? 0 : entities.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static final class ChargeLambdaViewHolder extends RecyclerView.ViewHolder {
        private CharacterImageView headImage;
        private TextView nameText;

        public ChargeLambdaViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(ResourceIds.img_head);
            nameText = itemView.findViewById(ResourceIds.tv_name);
        }
    }
}
