/*
 * Popup listing channel and creator filters, built from views looked up inside the anchor view.
 * The adapter gets the same list the popup keeps, so flipping isSelect on its items and calling
 * notifyDataSetChanged redraws the rows. Row taps go through PopupItemClickListener and the all
 * row through ClearClickListener; both clear selections before reporting. selectItem marks an item
 * from outside and toggles the all icon.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.dorlerex.bean.ChannelAndCreatorFilterInfo;
import com.zenvarix.dorlerex.widget.StoreManageChannelAndCreatorAdapter;
import com.zenvarix.uicomp.utils.ListDividerDecoration;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.BasePopupWindow;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.Iterator;
import java.util.List;

import app.common.CollectionUtil;
import app.res9.ColorRes;
import app.res9.ResourceIds;

public final class StoreFilterPopup extends BasePopupWindow {
    private StoreManageChannelAndCreatorAdapter adapter;
    private View anchorView;
    private LinearLayout allLayout;
    private ImageView allIcon;
    private View placeholderView;
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Shared with the adapter and read by PopupItemClickListener. It may be empty, which the
     * callers check through CollectionUtil.
     */
    List<ChannelAndCreatorFilterInfo> filterList;
    SelectionListener listener;

    public interface SelectionListener {
        void onItemSelected(int position);
    }

    public StoreFilterPopup(View anchorView, Context context, List<ChannelAndCreatorFilterInfo> filterList) {
        super(anchorView, -2);
        this.context = context;
        this.anchorView = anchorView;
        this.filterList = filterList;
        this.allLayout = anchorView.findViewById(ResourceIds.lin_channel_and_creator_all);
        this.allIcon = anchorView.findViewById(ResourceIds.iv_channel_and_creator_all);
        this.placeholderView = anchorView.findViewById(ResourceIds.view_placehold);
        // Tapping the placeholder area dismisses without reporting anything to the listener.
        this.placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreFilterPopup.this.dismiss();
            }

        });
        recyclerView = anchorView.findViewById(ResourceIds.store_manage_rv_view);
        adapter = new StoreManageChannelAndCreatorAdapter(filterList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ListDividerDecoration.Builder builder = new ListDividerDecoration.Builder();
        builder.setColor(ContextCompat.getColor(context, ColorRes.C_EDEDED));
        builder.setDividerHeight(ScreenUtil.dip2px(1.0F));
        recyclerView.addItemDecoration(builder.build());
        this.adapter.setOnItemClickListener(new PopupItemClickListener(this));
        allLayout.setOnClickListener(new ClearClickListener(this));
    }

    /**
     * Resets isSelect on every item and refreshes the adapter. An empty list is left alone with no
     * refresh, and the all icon is not touched here.
     */
    static void clearSelection(StoreFilterPopup popup) {
        if (!CollectionUtil.isEmpty(popup.filterList)) {
            Iterator<ChannelAndCreatorFilterInfo> it = popup.filterList.iterator();
            while (it.hasNext()) {
                it.next().isSelect = false;
            }
            popup.adapter.notifyDataSetChanged();
        }
    }

    /**
     * An index above -1 flags that item, which must be below the list size, refreshes the rows and
     * hides the all icon; for example selectItem(2) on five items flags the third. Any negative
     * index only shows the all icon. The flags on other items are kept.
     */
    public final void selectItem(int index) {
        if (index > -1) {
            if (!CollectionUtil.isEmpty(this.filterList)) {
                this.filterList.get(index).isSelect = true;
            }
            this.adapter.notifyDataSetChanged();
            ViewHelper.hide(this.allIcon);
            return;
        }
        ViewHelper.show(this.allIcon);
    }

    public final void setSelectionListener(StoreFilterPopup.SelectionListener listener) {
        this.listener = listener;
    }

}
