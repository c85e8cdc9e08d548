/*
 * Shows filter options as a three-column grid in a drop-down popup with reset and confirm buttons
 * and a tappable placeholder area. showWith anchors the popup and swaps in the adapter passed to
 * it. Confirm saves the adapter's selection and reaches the owning FilterPopupView through the
 * callback, which must already be set to a PopupSelectionHandler. It then rewrites the current
 * tab's title, color and tag and passes the chosen positions to the config listener. Reset only
 * clears the selection, and the placeholder only dismisses.
 */
package com.zenvarix.uicomp.widget.filterview;

import app.util.DensityUtil;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenvarix.uicomp.widget.BasePopupWindow;

import app.resource5.ColorResources;
import app.resource5.ResourceIds;

import java.util.ArrayList;
import java.util.Map;

public final class GridPopupView extends BasePopupWindow implements View.OnClickListener {
    private final Context context;
    private final View contentView;
    /**
     * Starts as an adapter over the null items list and is replaced on every showWith call, so
     * onClick always works on the adapter that was shown last.
     */
    private GridAdapter adapter;
    private GridCallback callback;
    private TextView confirmButton;
    private ArrayList items;
    private View placeHolder;
    private RecyclerView recyclerView;
    private TextView resetButton;

    public interface GridCallback {
    }

    public GridPopupView(View view, Context context) {
        super(view, -2);
        this.context = context;
        this.contentView = view;
        this.items = null;
        RecyclerView recyclerView = view.findViewById(ResourceIds.recycler_filter);
        this.recyclerView = recyclerView;
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.recyclerView.setPadding(DensityUtil.dp2px(context, 7.5f), DensityUtil.dp2px(context, 15.0f), DensityUtil.dp2px(context, 7.5f), DensityUtil.dp2px(context, 5.0f));
        // The grid stays at least 112dp tall even when there are few or no options.
        this.recyclerView.setMinimumHeight(DensityUtil.dp2px(context, 112.0f));
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        GridAdapter gridAdapter = new GridAdapter(this.items);
        this.adapter = gridAdapter;
        this.recyclerView.setAdapter(gridAdapter);
        this.resetButton = view.findViewById(ResourceIds.tv_reset);
        this.confirmButton = view.findViewById(ResourceIds.tv_confirm);
        this.placeHolder = view.findViewById(ResourceIds.view_place_hold);
        // All three targets share onClick, which tells them apart by view identity.
        this.resetButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.placeHolder.setOnClickListener(this);
    }

    public final void setCallback(GridCallback gridCallback) {
        this.callback = gridCallback;
    }

    /**
     * The popup is shown before the adapter swap, and the height is set afterwards from the new
     * adapter's data size.
     */
    public final void showWith(View view, GridAdapter gridAdapter) {
        showAsDropDown(view, 0, 0);
        this.adapter = gridAdapter;
        this.recyclerView.setAdapter(gridAdapter);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.recyclerView.getLayoutParams();
        // More than 21 items (seven full rows of three) fixes the grid at 342dp so it scrolls. For
        // example, 22 items need 8 rows and get the fixed height, while 21 or fewer wrap their
        // content.
        if (this.adapter.getData().size() > 21) {
            layoutParams.height = DensityUtil.dp2px(this.context, 342.0f);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        this.recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        View view = this.resetButton;
        // Reset clears the checks but leaves the popup open and the tab untouched until confirm is
        // tapped.
        if (v == view) {
            this.adapter.clearSelection();
            return;
        }
        if (v == this.confirmButton) {
            // The selection must be saved before getSavedSelection is read, or confirm would
            // report the previous state.
            this.adapter.saveSelection();
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            // An empty saved map skips the loop, so hasSelection stays false and the tab is
            // restored to its default.
            boolean empty = this.adapter.getSavedSelection().isEmpty();
            int i2 = 0;
            boolean hasSelection = false;
            // Collect the checked positions
            if (!empty) {
                // Only entries mapped to true are kept, in the map's iteration order. Unchecked
                // positions remain in the map but are ignored.
                for (Map.Entry<Integer, Boolean> entry : this.adapter.getSavedSelection().entrySet()) {
                    if (entry.getValue().booleanValue()) {
                        arrayList.add(entry.getKey());
                        hasSelection = true;
                    }
                }
            }
            // The callback field is typed as GridCallback but is cast to PopupSelectionHandler
            // here, so any other implementation fails at this cast.
            FilterPopupView popupView = ((PopupSelectionHandler) this.callback).popupView;
            if (hasSelection) {
                // Mark the current tab as filtered and show the selected option names joined by "/"
                ((LinearLayout) popupView.blockViews.get(popupView.currentPosition)).setTag(FilterPopupView.COLOR_CHANGED_KEY, Boolean.TRUE);
                StringBuilder builder = new StringBuilder();
                // Each position indexes the current tab's option list. For example, positions [0,
                // 2] over options ["A", "B", "C"] give "A/C", with no slash after the last entry.
                for (; i2 < arrayList.size(); i2++) {
                    if (arrayList.get(i2) != null && popupView.config.data.get(popupView.currentPosition) != null) {
                        builder.append(popupView.config.data.get(popupView.currentPosition).get(((Integer) arrayList.get(i2)).intValue()));
                        if (i2 < arrayList.size() - 1) {
                            builder.append("/");
                        }
                    }
                }
                ((TextView) popupView.titleViews.get(popupView.currentPosition)).setText(builder);
                ((TextView) popupView.titleViews.get(popupView.currentPosition))
                        .setTextColor(ContextCompat.getColor(popupView.getContext(), ColorResources.C7));
            } else {
                // Nothing selected: restore the tab's default title and color
                ((LinearLayout) popupView.blockViews.get(popupView.currentPosition)).setTag(FilterPopupView.COLOR_CHANGED_KEY, Boolean.FALSE);
                ((TextView) popupView.titleViews.get(popupView.currentPosition)).setText(popupView.config.titles.get(popupView.currentPosition));
                // The color list may be shorter than the tab list. Tabs beyond its end fall back
                // to the C_333333 color resource.
                if (popupView.config.colors.size() > popupView.currentPosition) {
                    ((TextView) popupView.titleViews.get(popupView.currentPosition))
                            .setTextColor(ContextCompat.getColor(popupView.getContext(),
                            popupView.config.colors.get(popupView.currentPosition).intValue()));
                } else {
                    ((TextView) popupView.titleViews.get(popupView.currentPosition))
                            .setTextColor(ContextCompat.getColor(popupView.getContext(), ColorResources.C_333333));
                }
            }
            // The listener receives the position list in both branches, so it is empty when
            // everything was unchecked.
            if (popupView.config.listener != null) {
                FilterPopupView.FilterListener listener = popupView.config.listener;
                int position = popupView.currentPosition;
                listener.onSelectionsChanged(arrayList);
            }
            // The dismiss happens only after the tab and the listener are updated.
            dismiss();
            return;
        }
        // Tapping outside the grid closes it without saving, so unsaved checks are not reported.
        if (v == this.placeHolder) {
            dismiss();
        }
    }
}
