/*
 * Shows a horizontal, spaced row of home tool icons and hides itself when there are none. setData
 * refills toolsItems, the list the adapter was built with, and notifies the adapter. Clicks and
 * scrolls go to listener objects that receive this view; toolsItems and slideBlock are
 * package-private so classes in this package can reach them.
 */
package com.brarofen.abroad.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.adapter.HomeToolsAdapter;
import com.zenvarix.model.ToolsIconItem;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brarofen.abroad.R;

import java.util.ArrayList;

import app.common.CollectionUtil;
import app.decoration.SpaceItemDecoration;

public class HomeToolsView extends RelativeLayout {
    private RecyclerView recyclerView;
    private View slideBlockLayout;
    View slideBlock;

    final ArrayList<ToolsIconItem> toolsItems = new ArrayList<>();
    private HomeToolsAdapter toolsAdapter;

    public HomeToolsView(Context context) {
        this(context, null);
    }

    public HomeToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_home_tools, this);

        recyclerView = findViewById(R.id.recycler_view);
        slideBlockLayout = findViewById(R.id.lay_slide_block);
        slideBlock = findViewById(R.id.view_slide_block);

        // Each item is 74/380 of the display width; e.g. 1080px gives 210.
        int itemWidth = (int) (DensityUtil.getDisplayWidth() * 74f / 380f);
        toolsAdapter = new HomeToolsAdapter(toolsItems, itemWidth);
        toolsAdapter.setOnItemClickListener(new HomeToolsItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(8), 0));
        recyclerView.setAdapter(toolsAdapter);
        recyclerView.addOnScrollListener(new HomeToolsScrollListener(this));
    }

    public void setData(ArrayList<ToolsIconItem> list) {
        // Null or empty hides the whole view and leaves the previous items in place.
        if (CollectionUtil.isEmpty(list)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // The slide-block track appears only for five or more tools.
            if (list.size() >= 5) {
                ViewHelper.show(slideBlockLayout);
            } else {
                ViewHelper.hide(slideBlockLayout);
            }

            // Refilled in place rather than replaced, since toolsItems is final and is the list
            // handed to the adapter.
            toolsItems.clear();
            toolsItems.addAll(list);
            toolsAdapter.notifyDataSetChanged();
        }
    }
}
