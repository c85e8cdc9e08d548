/*
 * A read-only block that lists material items under a title, with an empty-state text when no
 * items are given. It shows at most five items until the user taps the expand control. The list
 * keeps every item with a non-empty value in allItems and copies either the first five or all of
 * them into visibleItems, which is the list the adapter displays.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.MaterailItem;

import java.util.ArrayList;
import java.util.List;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.common.CollectionUtil;
import decoration.LineItemDecoration;
import app.workreport.adapter.MaterialListAdapter;

public class MaterialInventoryShowLay extends LinearLayout implements View.OnClickListener{
    private MaterialListAdapter adapter;
    /**
     * This is the same list instance that was handed to the adapter, so it is cleared and refilled
     * in place, never replaced.
     */
    private final ArrayList visibleItems = new ArrayList();
    /**
     * Only grows: bindMaterials appends to it and nothing here removes items.
     */
    private final ArrayList allItems = new ArrayList();

    private TextView titleText;
    private TextView valueText;
    private RecyclerView recyclerView;
    private RelativeLayout seeMoreLayout;
    private TextView seeMoreText;
    private ImageView seeMoreIcon;
    private Context context;
    /**
     * false means collapsed to the first five items; bindMaterials does not change it.
     */
    private boolean isSeeMore;

    public MaterialInventoryShowLay(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.lay_material_inventory_show, this);
        titleText = findViewById(ViewIds.tv_title);
        valueText = findViewById(ViewIds.tv_value);
        recyclerView = findViewById(ViewIds.rv_material);
        adapter = new MaterialListAdapter(context,visibleItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LineItemDecoration(context,ContextCompat.getColor(context,ColorResourceIds.line)));
        recyclerView.setAdapter(adapter);

        seeMoreLayout = findViewById(ViewIds.rl_see_more);
        seeMoreText = findViewById(ViewIds.tv_see_more);
        seeMoreIcon = findViewById(ViewIds.img_see_more);
        seeMoreText.setOnClickListener(this);
        seeMoreIcon.setOnClickListener(this);
    }

    /**
     * Appends to the full list without clearing it, so a second call adds to the first; the visible
     * list is rebuilt from the full list each time. Items with
     * an empty value are skipped. The empty-state text depends on the incoming list, not on how
     * many items survive the filter.
     */
    public final void bindMaterials(String title, List<MaterailItem> items) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        valueText.setVisibility(CollectionUtil.isEmpty(items) ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(CollectionUtil.isEmpty(items) ? View.GONE : View.VISIBLE);
        if(items != null) {
            for (MaterailItem materailItem : items) {
                if (!TextUtils.isEmpty(materailItem.value)) {
                    allItems.add(materailItem);
                }
            }
            visibleItems.clear();
            // Example: 7 kept items show the first 5 plus the see-more bar; 5 or fewer show all of
            // them and hide the bar.
            if (allItems.size() > 5) {
                visibleItems.addAll(allItems.subList(0, 5));
                seeMoreLayout.setVisibility(View.VISIBLE);
            } else {
                seeMoreLayout.setVisibility(View.GONE);
                visibleItems.addAll(allItems);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == seeMoreText || v == seeMoreIcon) {
            // The bar is visible only when allItems holds more than 5 items, and allItems never
            // shrinks, so the collapse path always has items left to trim.
            isSeeMore = !isSeeMore;
            seeMoreText.setText(isSeeMore ? context.getString(StringIds.str_put_away) : context.getString(StringIds.str_expand));
            seeMoreIcon.setImageDrawable(isSeeMore ? ContextCompat.getDrawable(context, DrawableIds.icons_arrows_m_superior) : ContextCompat.getDrawable(context, DrawableIds.icons_arrows_m_down));
            visibleItems.clear();
            if (isSeeMore) {
                visibleItems.addAll(allItems);
            } else {
                if (allItems.size() > 5) {
                    visibleItems.addAll(allItems.subList(0, 5));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
