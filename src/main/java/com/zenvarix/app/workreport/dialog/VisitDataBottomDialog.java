package com.zenvarix.app.workreport.dialog;

import app.util.DensityUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.MapVisitItem;

import app.res5.LayoutRes;
import app.res5.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION： 地图的详情里面的底部视图
 */
public class VisitDataBottomDialog extends LinearLayout {

    /**
     * Owned by this view: setData copies into this list, and the adapter always reads from it.
     */
    private ArrayList<MapVisitItem> items = new ArrayList<>();

    private RecyclerView recyclerView;
    private VisitDataAdapter adapter;

    private int type;

    private OnDialogItemClickListener listener;

    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;

    public VisitDataBottomDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.visit_map_bottom_dialog, this);
        recyclerView = findViewById(ViewIds.bottom_recycler_view);
        adapter = new VisitDataAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // up-->down
        hideAnimation = new TranslateAnimation(0, 0, 0, DensityUtil.getScreenHeight());
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(500);

        // down-->up
        showAnimation = new TranslateAnimation(0, 0, DensityUtil.getScreenHeight(), 0);
        showAnimation.setFillAfter(true);
        showAnimation.setDuration(500);

    }

    /**
     * Copies the given items, so later changes to the caller's list are not seen. A null list is
     * ignored and the current items stay; an empty list clears them.
     */
    public void setData(List<MapVisitItem> items) {
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public final void hide() {
        startAnimation(hideAnimation);
    }

    /**
     * Compares by identity with the show animation. It is false before show() is first called, and
     * hide() makes it false again.
     */
    public final boolean isShowing() {
        return (getAnimation() == showAnimation);
    }

    public final void show() {
        startAnimation(showAnimation);
    }

    /**
     * isReader is true only when this click turned the item from unread into read.
     */
    public interface OnDialogItemClickListener {
        void onItemClick(boolean isReader, String id);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    final class VisitDataAdapter extends RecyclerView.Adapter {

        final class VisitItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView userNameView;
            TextView isReadView;
            TextView subIsReadView;
            TextView addressView;
            TextView createTimeView;
            RelativeLayout nameContainer;
            View subMarginView;

            /**
             * Set on every bind; onClick uses it to find the clicked item.
             */
            private int position;

            public VisitItemHolder(View itemView) {
                super(itemView);
                userNameView = itemView.findViewById(ViewIds.tv_user_name);
                isReadView = itemView.findViewById(ViewIds.tv_isread);
                subIsReadView = itemView.findViewById(ViewIds.tv_sub_isread);
                addressView = itemView.findViewById(ViewIds.tv_visit_address);
                createTimeView = itemView.findViewById(ViewIds.tv_report_create_time);
                nameContainer = itemView.findViewById(ViewIds.lay_user_name_container);
                subMarginView = itemView.findViewById(ViewIds.view_sub_margin);

                itemView.setOnClickListener(this);
            }

            /**
             * Every optional view is hidden first because holders are reused. Each branch then
             * turns on only what it needs.
             */
            public final void bind(int position) {
                this.position = position;
                MapVisitItem mapVisitItem = items.get(position);
                userNameView.setText(mapVisitItem.user_name);
                addressView.setText(mapVisitItem.address);
                createTimeView.setText(mapVisitItem.create_time);

                nameContainer.setVisibility(View.GONE);
                isReadView.setVisibility(View.GONE);
                subIsReadView.setVisibility(View.GONE);

                // type 17 hides the user name row and shows the unread mark beside the address
                if ( type == 17 ) {
                    nameContainer.setVisibility(View.GONE);
                    subMarginView.setVisibility(View.VISIBLE);
                    if ( mapVisitItem.is_read == 0 ) {
                        subIsReadView.setVisibility(View.VISIBLE);
                    } else {
                        subIsReadView.setVisibility(View.GONE);
                    }
                } else {
                    nameContainer.setVisibility(View.VISIBLE);
                    if ( mapVisitItem.is_read == 0 ) {
                        isReadView.setVisibility(View.VISIBLE);
                    } else {
                        isReadView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onClick(View v) {
                // Nothing happens without a listener, and the item stays unread.
                if ( v == itemView ) {
                    if ( listener != null ) {
                        boolean isReader = false;
                        // The item is marked read in the list and redrawn before the listener is
                        // called.
                        if ( items.get(position).is_read == 0 ) {
                            items.get(position).is_read = 1;
                            adapter.notifyItemChanged(position);
                            isReader = true;
                        }
                        listener.onItemClick(isReader, items.get(position).id);
                    }
                }
            }

        }

        /**
         * The cast holds because onCreateViewHolder only ever creates VisitItemHolder.
         */
        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ((VisitItemHolder)viewHolder).bind(position);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            return new VisitItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.visit_map_adapter_item, viewGroup, false));
        }
    }

    /**
     * Only read in bind. The adapter is not notified here, so call this before setData.
     */
    public void setType(int type) {
        this.type = type;
    }
}
