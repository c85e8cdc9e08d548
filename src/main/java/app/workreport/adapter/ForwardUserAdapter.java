/*
 * Shows a list of users in a RecyclerView, each row with an avatar and a nickname, and greys out
 * rows whose bean is checked. The list passed to the constructor is kept as given, not copied.
 * Each bind attaches a ForwardItemClickListener that calls handleItemClick. That method passes the
 * row's adapter position to the OnUserSelectListener if one was set. Because the listener is read
 * at click time, it can be set or replaced at any time.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtils;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.List;

public final class ForwardUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ForwardUserAdapter.OnUserSelectListener listener;
    private List<ForwardToUserBean.UserBean> users;

    public ForwardUserAdapter(List<ForwardToUserBean.UserBean> users) {
        this.users = users;
    }

    /**
     * Does nothing without a listener. getAdapterPosition is read at click time and can
     * be RecyclerView.NO_POSITION (-1) while the layout is updating.
     */
    public static void handleItemClick(ForwardUserAdapter adapter, ForwardUserAdapter.ForwardUserViewHolder holder) {
        OnUserSelectListener selectListener = adapter.listener;
        if (selectListener != null) {
            int adapterPosition = holder.getAdapterPosition();
            selectListener.onUserSelected(adapterPosition);
        }

    }

    /**
     * Both branches set the text colour and the background, since a recycled row may still carry
     * the other state; a checked row gets C_999999 text on common_bg, an unchecked one C_333333 on
     * white.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForwardUserViewHolder userHolder = (ForwardUserViewHolder) holder;
        Context context = userHolder.itemView.getContext();
        ForwardToUserBean.UserBean bean = this.users.get(position);
        userHolder.nameView.setText(bean.nickname);
        userHolder.avatarView.showAvatar(CommonUtils.getPersonAvatarUrl(bean.username, false), bean.nickname);
        if (bean.isChecked) {
            userHolder.nameView.setTextColor(context.getResources().getColor(ColorResourceIds.C_999999));
            userHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorResourceIds.common_bg));
        } else {
            userHolder.nameView.setTextColor(context.getResources().getColor(ColorResourceIds.C_333333));
            userHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorResourceIds.white));
        }

        // A new listener replaces the old one on every bind; the position is not captured here but
        // read from the holder when the row is clicked.
        userHolder.itemView.setOnClickListener(new ForwardItemClickListener(this, userHolder));
    }

    public final void setOnUserSelectListener(OnUserSelectListener listerer) {
         this.listener = listerer;
    }

    /**
     * A null list counts as empty, so the adapter can be built before data arrives.
     */
    public final int getItemCount() {
        return this.users == null ? 0 : this.users.size();
    }

    @NonNull
    public final ForwardUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ForwardUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_forward_search, parent, false));
    }

    /**
     * Receives the adapter position of the tapped row, which indexes the list given to the
     * constructor.
     */
    public interface OnUserSelectListener {
        void onUserSelected(int position);
    }

    final static class ForwardUserViewHolder extends RecyclerView.ViewHolder {
        private CharacterImageView avatarView;
        private TextView nameView;

            public ForwardUserViewHolder(View itemView) {
                super(itemView);
                this.avatarView = itemView.findViewById(ViewIds.img_user);
                this.nameView = itemView.findViewById(ViewIds.tv_name);
            }
        }
    }
