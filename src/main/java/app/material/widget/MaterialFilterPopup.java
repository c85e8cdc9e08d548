/*
 * Drop-down popup that lists tags in a two-column grid and applies a filter only when OK is
 * tapped. setPending stages a choice as the pending key, value and index. OK copies pending into
 * the applied fields, reports them to the FilterCallback, saves the adapter's selection and
 * closes. Tapping the placeholder area copies applied back over pending and closes, discarding the
 * choice. Clear only resets the adapter's selection. setItems and showAsDropDown both pass the
 * applied index to the adapter, so reopening shows the last confirmed choice.
 */
package app.material.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirel.material.MaterialListActivity;
import com.zenvarix.uicomp.widget.BasePopupWindow;

import java.util.ArrayList;

import app.clicklistener2.ResourceIds;
import app.material2.TagAdapter;
import handler.PictureChangeHandler;

public final class MaterialFilterPopup extends BasePopupWindow implements View.OnClickListener {

    private FilterCallback listener;
    private final View anchor;
    private TagAdapter adapter;

    public MaterialFilterPopup(View view, Context context) {
        super(view, -2);
        items = null;
        anchor = view;
        // The items list is still null here; setItems supplies it later.
        RecyclerView recyclerview = view.findViewById(ResourceIds.tag_rv_view);
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(context, 2);
        recyclerview.setLayoutManager(gridlayoutmanager);
        adapter = new TagAdapter(context, items);
        recyclerview.setAdapter(adapter);
        gridlayoutmanager.setSpanSizeLookup(new SingleSpanLookup());
        adapter.setListener(new PictureChangeHandler(this, 1));
        clearView = view.findViewById(ResourceIds.tv_clear);
        clearView.setOnClickListener(this);
        okView = view.findViewById(ResourceIds.tv_ok);
        okView.setOnClickListener(this);
        placeholderView = view.findViewById(ResourceIds.view_placehold_tag);
        placeholderView.setOnClickListener(this);
    }
    public static void setPending(MaterialFilterPopup popup, String key, String value, int index)
    {
        popup.pendingKey = key;
        popup.pendingValue = value;
        popup.pendingIndex = index;
    }

    @Override
    public final void onClick(View view)
    {
        if (view == clearView) {
            adapter.clearSelection();
        } else
        if (view == okView) {
            appliedKey = pendingKey;
            appliedValue = pendingValue;
            appliedIndex = pendingIndex;
            // setListener must have been called before OK is tapped, because onFilter is invoked
            // without a null check.
            listener.onFilter(appliedKey, appliedValue);
            adapter.saveSelection();
            dismiss();
        } else
        if (view == placeholderView) {
            pendingKey = appliedKey;
            pendingValue = appliedValue;
            pendingIndex = appliedIndex;
            dismiss();
        }
    }

    public final void setListener(FilterCallback callback) {
        listener = callback;
    }

    /**
     * Offers these tags, shown at once with the applied selection.
     */
    public final void setItems(ArrayList list) {
        items = list;
        adapter.setTags(items, appliedIndex);
    }

    @Override
    public final void showAsDropDown(View view) {
        showAsDropDown(view, 0, 0);
        adapter.setTags(items, appliedIndex);
    }

    /**
     * Applied fields hold the last confirmed filter and start as empty strings with index 0.
     * Pending fields hold the staged choice until OK or the placeholder resolves it.
     */
    private String appliedKey = "";
    private String appliedValue = "";
    private int appliedIndex = 0;
    private String pendingKey = "";
    private String pendingValue = "";
    private int pendingIndex = 0;
    private ArrayList items;
    private TextView clearView;
    private TextView okView;
    private View placeholderView;

    public interface FilterCallback {
        void onFilter(String tagName, String tagId);
    }
}
