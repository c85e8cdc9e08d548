/*
 * Shows the chosen users as a grid with a close icon on each. A close tap goes through
 * ForwardClickListener to removeUser, which hands the holder's current position to the
 * RemoveListener. The adapter never edits its list itself, so any change to the list and its
 * notification is left to the listener.
 */
package app.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtils;
import app.res5.AppResources.LayoutRes;
import app.res5.AppResources.ViewIds;

import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.List;

public final class SelectedUserAdapter extends RecyclerView.Adapter {
    private List<ForwardToUserBean.UserBean> users;
    private RemoveListener listener;

    static final class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        private CharacterImageView avatar;
        private TextView nameText;
        private ImageView closeIcon;

        public SelectedUserViewHolder(View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(ViewIds.img_user);
            this.nameText = itemView.findViewById(ViewIds.tv_name);
            this.closeIcon = itemView.findViewById(ViewIds.img_close);
        }
    }

    public interface RemoveListener {
        void onRemove(int position);
    }


    /**
     * Does nothing without a listener. It also skips a holder whose position is NO_POSITION, as a
     * holder reports while it is being removed or before layout catches up after a data change.
     */
    public static void removeUser(SelectedUserAdapter adapter, SelectedUserViewHolder holder) {
        if(adapter.listener != null) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.listener.onRemove(position);
        }
    }

    public SelectedUserAdapter(List<ForwardToUserBean.UserBean> users) {
        this.users = users;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectedUserViewHolder holder = (SelectedUserViewHolder) viewHolder;
        // The position is fixed at bind time here, but the remove path re-reads it at click time
        // through the holder.
        String icon = CommonUtils.getPersonAvatarUrl(this.users.get(position).username, false);
        holder.avatar.showAvatar(icon, this.users.get(position).nickname);
        holder.nameText.setText(this.users.get(position).nickname);
        // A new listener per bind, tied to this holder rather than to a position.
        holder.closeIcon.setOnClickListener(new ForwardClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_user_selected_grid_list, parent, false));
    }

    public void setListener(RemoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return this.users == null ? 0 : this.users.size();
    }
}
