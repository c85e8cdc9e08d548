/*
 * Shows a single-column list of FilterItem rows in a drop-down popup whose bottom button bar is
 * hidden, so only the placeholder tap closes it. showAt anchors the popup and checks the
 * preselected index in the incoming data. It then installs a SingleLineItemClickListener bound to
 * this popup and that index and swaps in the adapter while keeping the scroll position. Finally it
 * reattaches the optional scroll listener and caps the height. The pending flag, adapter and
 * callback are left package-visible.
 */
package com.zenvarix.uicomp.widget.filterview;

import app.util.DensityUtil;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenvarix.uicomp.widget.BasePopupWindow;

import app.resource5.ResourceIds;
import scroll.StaggeredScrollListener;

import java.util.List;

public final class SingleLinePopupView extends BasePopupWindow implements View.OnClickListener {
    private final View contentView;
    private final Context context;
    List<FilterItem> items;
    /**
     * Starts false, and clearPending resets it to false.
     */
    boolean pending = false;
    SingleLineAdapter adapter;
    SingleLineCallback callback;
    private View placeHolder;
    private RecyclerView recyclerView;
    /**
     * Set and cleared through its setters, and only applied to the list on the next showAt call.
     */
    private StaggeredScrollListener scrollListener;

    public interface SingleLineCallback {
    }

    public SingleLinePopupView(View view, Context context) {
        super(view, -2);
        this.context = context;
        this.contentView = view;
        this.items = null;
        RecyclerView recyclerView = view.findViewById(ResourceIds.recycler_filter);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SingleLineAdapter singleLineAdapter = new SingleLineAdapter(this.items);
        this.adapter = singleLineAdapter;
        this.recyclerView.setAdapter(singleLineAdapter);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((LinearLayout) view.findViewById(ResourceIds.layout_bottom)).setVisibility(View.GONE);
        // With the bottom bar gone, the placeholder is the only view here given a click listener.
        View viewFindViewById = view.findViewById(ResourceIds.view_place_hold);
        this.placeHolder = viewFindViewById;
        viewFindViewById.setOnClickListener(this);
    }

    public final void clearPending() {
        this.pending = false;
    }

    public final void clearScrollListener() {
        this.scrollListener = null;
    }

    public final void setCallback(SingleLineCallback singleLineCallback) {
        this.callback = singleLineCallback;
    }

    public final void setScrollListener(StaggeredScrollListener staggeredScrollListener) {
        this.scrollListener = staggeredScrollListener;
    }

    /**
     * An index of -1 means nothing is preselected.
     */
    public final void showAt(View view, SingleLineAdapter singleLineAdapter, int i2) {
        showAsDropDown(view, 0, 0);
        List<FilterItem> data = singleLineAdapter.getData();
        this.items = data;
        // An index at or beyond the data size is ignored, like -1, so a stale index cannot throw.
        if (i2 != -1 && i2 < data.size()) {
            this.items.get(i2).setChecked(true);
            this.adapter.notifyItemChanged(i2);
        }
        // The new adapter is stored only after the preselected row is marked, and its click
        // listener is bound to the same index.
        this.adapter = singleLineAdapter;
        singleLineAdapter.setOnItemClickListener(new SingleLineItemClickListener(this, i2));
        // Swap the adapter while keeping the current scroll position
        Parcelable parcelableOnSaveInstanceState = this.recyclerView.getLayoutManager().onSaveInstanceState();
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.getLayoutManager().onRestoreInstanceState(parcelableOnSaveInstanceState);
        // All scroll listeners on the list are removed, so repeated showAt calls never stack the
        // same listener. Any listener added by other code is dropped too.
        this.recyclerView.clearOnScrollListeners();
        // After clearScrollListener, the list is left with no scroll listener.
        if (this.scrollListener != null) {
            this.recyclerView.addOnScrollListener(this.scrollListener);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.recyclerView.getLayoutParams();
        // With more than 7 rows the list is capped at 353.5dp and scrolls. Otherwise it wraps its
        // content.
        if (this.adapter.getData().size() > 7) {
            // For example, 8 rows get the fixed 353.5dp height, while 7 rows wrap.
            layoutParams.height = DensityUtil.dp2px(this.context, 353.5f);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        this.recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is ignored.
        if (v == this.placeHolder) {
            dismiss();
        }
    }
}
