/*
 * Lists users to forward to, each with an avatar, nickname and checkbox. Each bind syncs the
 * checkbox to the user's isChecked and sends row clicks to a CheckToggleListener built for the
 * holder. Checkbox changes are routed through notifyChecked to the CheckChangeListener set by
 * setListener.
 */
package app.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtils;
import app.res5.AppResources.LayoutRes;
import app.res5.AppResources.ViewIds;

import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.List;

public final class ForwardSelectAdapter extends RecyclerView.Adapter {
    private CheckChangeListener listener;
    private List<ForwardToUserBean.UserBean> users;

    static final class ForwardViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        private CharacterImageView avatar;
        private TextView nameText;

        public ForwardViewHolder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(ViewIds.checkbox);
            this.avatar = itemView.findViewById(ViewIds.img_user);
            this.nameText = itemView.findViewById(ViewIds.tv_name);
        }
    }

    public interface CheckChangeListener {
        void onCheckChanged(int position, boolean isChecked);
    }


    /**
     * Reads the holder's adapter position at event time rather than the bind-time position; it can
     * be RecyclerView.NO_POSITION (-1), which is passed on as is. Does nothing without a listener.
     */
    public static void notifyChecked(ForwardSelectAdapter adapter, ForwardViewHolder holder, boolean checked) {
        if(adapter.listener != null) {
            int position = holder.getAdapterPosition();
            adapter.listener.onCheckChanged(position, checked);
        }
    }

    public ForwardSelectAdapter(List<ForwardToUserBean.UserBean> users) {
        this.users = users;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ForwardViewHolder holder = (ForwardViewHolder) viewHolder;
        ForwardToUserBean.UserBean user = this.users.get(position);
        String icon = CommonUtils.getPersonAvatarUrl(user.username, false);
        holder.avatar.showAvatar(icon, user.nickname);
        holder.nameText.setText(user.nickname);
        // The recycled checkbox still carries the listener from its previous bind until the lines
        // below replace it, so setChecked would fire notifyChecked; calling it only when the state
        // differs avoids that for unchanged rows.
        if(holder.checkBox.isChecked() != user.isChecked) {
            holder.checkBox.setChecked(user.isChecked);
        }

        holder.itemView.setOnClickListener(new CheckToggleListener(holder));
        // Replaces the previous listener on each bind; the lambda captures this holder.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> notifyChecked(this, holder, isChecked));
    }

    public void setListener(CheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.users == null ? 0 : this.users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the parent's layout params for the
        // row root.
        return new ForwardViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_forward_select, parent, false));
    }
}
