/*
 * Shows a customer detail page as a list of mixed rows. Each item's type field picks the row kind:
 * 0 is a title/value pair, 1 is a map with a position marker, and 2 is a wrapping tag list.
 * getItemViewType returns that type, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder picks its branch by the holder's class. A map holder keeps its marker in
 * the map view's tag, so a rebind moves the existing marker rather than adding another.
 */
package app.customer.adapter;

import app.util.DensityUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.zenvarix.customer.bean.crm.CrmCustomerDetailItemBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * 详情通用adapter
 */
public final class CustomerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each item must carry a type of 0, 1 or 2. Type 2 items need a non-null tagList.
     */
    private List<CrmCustomerDetailItemBean> items;

    public CustomerDetailAdapter(List<CrmCustomerDetailItemBean> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null if viewType is anything other than 0, 1 or 2.
        RecyclerView.ViewHolder viewHolder = null;
        View contextView = null;
        if (0 == viewType) {//标题-内容
            contextView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.include_item_customer_info, parent, false);
            viewHolder = new TitleValueHolder(contextView);
        } else if (2 == viewType) {//标签
            contextView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.include_item_customer_label, parent, false);
            viewHolder = new LabelHolder(contextView);
        } else if (1 == viewType) {//地图
            contextView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.include_item_customer_map, parent, false);
            viewHolder = new MapHolder(contextView);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        Context context = vh.itemView.getContext();

        // Branching on the holder's class works because each holder class comes from exactly one
        // view type.
        if (vh instanceof TitleValueHolder) {
            TitleValueHolder titleValueHolder = (TitleValueHolder) vh;
            titleValueHolder.titleView.setText(items.get(position).title);
            // This writes an empty string into the item itself, so a null value stays replaced on
            // later binds.
            if(items.get(position).value==null){
                items.get(position).value = "";
            }
            titleValueHolder.valueView.setText(items.get(position).value);
        } else if (vh instanceof LabelHolder) {
            LabelHolder labelHolder = (LabelHolder) vh;
            // Holders are recycled, so old tag views are removed before rebuilding. Without this,
            // tags from another row would pile up.
            labelHolder.tagLayout.removeAllViews();
            for (int i = 0; i < items.get(position).tagList.size(); i++) {
                TextView tagView = new TextView(context);
                tagView.setText(items.get(position).tagList.get(i));

                // Padding is 8dp on the sides and 2dp on top and bottom, converted to pixels for
                // the device density.
                int paddingSide = DensityUtil.dp2px(context, 8);
                int paddingTopBottom = DensityUtil.dp2px(context, 2);
                tagView.setPadding(paddingSide, paddingTopBottom, paddingSide, paddingTopBottom);
                tagView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
                tagView.setBackgroundResource(DrawableIds.bg_outline_label);
                tagView.setMaxLines(1);
                // setTextSize with a plain float is in sp units.
                tagView.setTextSize(12f);
                labelHolder.tagLayout.addView(tagView);
                // The Flexbox layout params, with 12dp right and 10dp top margins, are set after
                // addView. The view takes them on this assignment.
                FlexboxLayout.LayoutParams layoutParams =
                        new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                FlexboxLayout.LayoutParams.WRAP_CONTENT);
                int rightMargin = DensityUtil.dp2px(context, 12);
                int topMargin = DensityUtil.dp2px(context, 10);
                layoutParams.rightMargin = rightMargin;
                layoutParams.topMargin = topMargin;
                tagView.setLayoutParams(layoutParams);
            }
        } else if (vh instanceof MapHolder) {
            MapHolder mapHolder = (MapHolder) vh;
            TextureMapView mapView = mapHolder.mapView;
            double latitude = items.get(position).latitude;
            double longitude = items.get(position).longitude;
            // The map is a static preview: zoom and scale controls are hidden and every gesture is
            // disabled.
            mapView.showZoomControls(false);
            mapView.showScaleControl(false);
            UiSettings uiSettings = mapView.getMap().getUiSettings();
            uiSettings.setAllGesturesEnabled(false);
            LatLng point = new LatLng(latitude, longitude);
            BaiduMap baiduMap = mapView.getMap();
            // The map centres on the item's coordinates at zoom level 17.
            MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(17.f).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(mapStatusUpdate);
            
            // On first bind the tag is null, so a marker is added. If the tag is a Marker, only
            // its position changes and the method returns early. Any other non-null tag clears the
            // map before a new marker is added.
            if (mapView.getTag() != null) {
                if (mapView.getTag() instanceof Marker) {
                    Marker marker = (Marker) mapView.getTag();
                    marker.setPosition(point);
                    return;
                }
                baiduMap.clear();
            }
            //使用标记覆盖物
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);
            MarkerOptions markerOptions = new MarkerOptions().position(point).icon(bitmapDescriptor);
            // The overlay returned by addOverlay is stored as the tag, so the next bind of this
            // holder finds it and moves it.
            mapView.setTag(baiduMap.addOverlay(markerOptions));
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's type is used directly as the view type that onCreateViewHolder switches on.
        return items.get(position).type;
    }

    /**
     * Holds the two text views for type 0 rows.
     */
    final static class TitleValueHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView valueView;

        public TitleValueHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.tv_item_title);
            valueView = itemView.findViewById(ResourceIds.tv_item_value);
        }
    }

    /**
     * Holds the Flexbox container that receives a new TextView for each tag on every bind.
     */
    final static class LabelHolder extends RecyclerView.ViewHolder {
        private FlexboxLayout tagLayout;

        public LabelHolder(@NonNull View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(ResourceIds.layout_label);
        }
    }

    /**
     * Holds the map view. Its tag is reused to remember the marker between binds.
     */
    final static class MapHolder extends RecyclerView.ViewHolder {
        private TextureMapView mapView;

        public MapHolder(@NonNull View itemView) {
            super(itemView);
            mapView = itemView.findViewById(ResourceIds.mapview);
        }
    }
}
