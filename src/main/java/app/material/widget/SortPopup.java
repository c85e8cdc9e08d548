/*
 * Drop-down popup offering two sort orders. Tapping a row marks its icon, hides the other, reports
 * a type to the optional SortCallback and closes. Tapping the placeholder area closes without any
 * change.
 */
package app.material.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import com.brivirel.material.MaterialListActivity;
import com.zenvarix.uicomp.widget.BasePopupWindow;

import app.clicklistener2.ResourceIds;

public final class SortPopup extends BasePopupWindow implements View.OnClickListener {

    private SortCallback listener;
    private final View anchor;

    public SortPopup(View view)
    {
        super(view, -2);
        anchor = view;
        sortDownRow = view.findViewById(ResourceIds.rl_sort_down);
        sortDownRow.setOnClickListener(this);
        sortTimeRow = view.findViewById(ResourceIds.rl_sort_time);
        sortTimeRow.setOnClickListener(this);
        sortDownIcon = view.findViewById(ResourceIds.img_sort_down);
        sortTimeIcon = view.findViewById(ResourceIds.img_sort_time);
        placeholderView = view.findViewById(ResourceIds.view_placehold);
        placeholderView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view)
    {
        // The sort_down row reports type 1 and the time row type 0. The icon choice stays on this
        // popup instance, so it still shows the last pick when reopened.
        if (view == sortDownRow) {
            sortDownIcon.setVisibility(View.VISIBLE);
            sortTimeIcon.setVisibility(View.GONE);
            // A missing listener only skips the report; the icons still change and the popup still
            // closes.
            if (listener != null)
                listener.onSort(1);

            dismiss();
        } else if(view == sortTimeRow) {
            sortDownIcon.setVisibility(View.GONE);
            sortTimeIcon.setVisibility(View.VISIBLE);
            if (listener != null)
                listener.onSort(0);

            dismiss();
        } else if(view == placeholderView) {
            dismiss();
        }
    }
    public final void setListener(SortCallback callback) {
        listener = callback;
    }

    @Override
    public final void showAsDropDown(View view) {
        // Always shows with no offset from the anchor.
        showAsDropDown(view, 0, 0);
    }

    private RelativeLayout sortDownRow;
    private RelativeLayout sortTimeRow;
    private ImageView sortDownIcon;
    private ImageView sortTimeIcon;
    private View placeholderView;

    public interface SortCallback {
        void onSort(int type);
    }
}
