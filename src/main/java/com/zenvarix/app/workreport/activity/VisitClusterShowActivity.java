/*
 * Shows visit records on a Google map, grouping nearby ones into clusters and listing the visits
 * of a tapped marker or cluster in a bottom panel. start passes the items as a parcelable extra.
 * onCreate drops items without coordinates and requests the map, and onMapReady wires a
 * ClusterManager to the inner renderer and adds the items. Marker and cluster taps feed
 * showItemsDialog, which sorts the visits and shows them. Choosing an unread visit marks it read
 * on the server, in the local list and on the pressed icon, and then opens its report detail.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.app.workreport.dialog.VisitDataBottomDialog;
import com.zenvarix.app.workreport.event.SearchKeywordEvent;
import com.zenvarix.app.workreport.helper.WorkReportNetService;
import com.zenvarix.app.workreport.model.MapVisitItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.clustering.algo.Cluster;
import com.google.clustering.algo.ClusterItem;
import com.google.clustering.manager.ClickedMarkerManager;
import com.google.clustering.manager.ClusterManager;
import com.google.clustering.view.DefaultEzPieClusterRenderer;
import com.google.clustering.view.EzPieIconGenerator;
import com.gyf.immersionbar.ImmersionBar;
import org.greenrobot.eventbus.EventBus;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VisitClusterShowActivity extends BaseActivity
    implements OnMapReadyCallback, ClusterManager.OnClusterClickListener<MapVisitItem>, ClusterManager.OnClusterInfoWindowClickListener<MapVisitItem>, ClusterManager.OnClusterItemClickListener, ClusterManager.OnClusterItemInfoWindowClickListener, View.OnClickListener {

    /**
     * Set only by the first onMapReady call; a non-null value means map setup has already run.
     */
    private GoogleMap googleMap;
    private ClusterManager<MapVisitItem> clusterManager;
    EzPieIconGenerator markerIconGenerator;
    EzPieIconGenerator clusterIconGenerator;
    private TextView backButton;
    private View statusBarView;
    private LinearLayout dialogContainer;
    private VisitDataBottomDialog bottomDialog;
    private ArrayList<MapVisitItem> mapItems;
    /**
     * Read from "extra_item_attr", true when absent. A false value switches a newly built bottom
     * panel to type 17.
     */
    private boolean itemAttrFlag;
    private MapClusterRenderer clusterRenderer;
    /**
     * Last tapped cluster and last tapped single marker. markAsRead rebuilds both pressed icons
     * from them, and either one stays null until that kind of marker is tapped.
     */
    private Cluster<MapVisitItem> selectedCluster;
    private MapVisitItem selectedItem;

    /**
     * The list is cast to ArrayList for the parcelable extra, so a caller passing another List
     * type gets a ClassCastException.
     */
    public static void start(Context context, List<MapVisitItem> mapItems, boolean attr) {
        Intent intent = new Intent(context, VisitClusterShowActivity.class);
        intent.putParcelableArrayListExtra("extra_map_item", (ArrayList<? extends Parcelable>) mapItems);
        intent.putExtra("extra_item_attr", attr);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorResourceIds.C1).navigationBarDarkIcon(true).init();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }

    /**
     * The cluster's items are copied into a new list because showItemsDialog sorts in place.
     * Returning false does not report the click as consumed.
     */
    @Override
    public boolean onClusterClick(Cluster<MapVisitItem> cluster) {
        this.selectedCluster = cluster;
        showItemsDialog(new ArrayList<>(cluster.getItems()));
        return false;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<MapVisitItem> cluster) {

    }

    /**
     * Called when the Marker InfoWindow for {@link ClusterItem} has been clicked.
     */
    @Override
    public void onClusterItemInfoWindowClick(ClusterItem item) {
        MapVisitItem agendaItem = (MapVisitItem) item;
    }

    /**
     * A single marker is wrapped in a one-element list so the same panel code serves markers and
     * clusters.
     */
    @Override
    public boolean onClusterItemClick(ClusterItem clusterItem) {
        this.selectedItem = (MapVisitItem) clusterItem;
        ArrayList<MapVisitItem> items = new ArrayList<>();
        items.add((MapVisitItem) clusterItem);
        showItemsDialog(items);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_visit_cluster_show);

        backButton = findViewById(ViewIds.tv_left);
        backButton.setOnClickListener(this);
        statusBarView = findViewById(ViewIds.transparent_status_bg);
        dialogContainer = findViewById(ViewIds.lay_dialog_container);
        // The transparent status bar spacer is sized to the real status bar height so the content
        // starts below it.
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        mapItems = getIntent().getParcelableArrayListExtra("extra_map_item");
        itemAttrFlag = getIntent().getBooleanExtra("extra_item_attr", true);

        // Removes items missing latitude or longitude, and i-- re-checks the slot the next item
        // shifts into. For example, with [A, B(no lat), C], B is removed at i=1 and i becomes 0.
        // The loop increment then returns to 1, where C now sits.
        if (mapItems != null && !mapItems.isEmpty()) {
            for (int i = 0; i < mapItems.size(); i++) {
                MapVisitItem markerItem = mapItems.get(i);
                if (TextUtils.isEmpty(markerItem.latitude) || TextUtils.isEmpty(markerItem.longitude)) {
                    mapItems.remove(i);
                    i--;
                }
            }
        }

        // getMapAsync is also called from onResume, so onMapReady can be delivered more than once.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        // Setup runs only for the first map delivered, which keeps later onResume callbacks from
        // adding the items and listeners again.
        if (googleMap != null) {
            return;
        }

        this.googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // The renderer's constructor passes googleMap and clusterManager to its superclass, so
        // both must be assigned before it is created.
        this.clusterManager = new ClusterManager<>(this, googleMap);
        clusterRenderer = new MapClusterRenderer();
        clusterManager.setRenderer(clusterRenderer);

        // The map's camera-idle, marker-click and info-window events go to the ClusterManager,
        // which reclusters and dispatches taps to this activity's four listener callbacks.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnInfoWindowClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterInfoWindowClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);
        if (mapItems != null && !mapItems.isEmpty()) {
            // The camera centres on the last item in the list. A coordinate that fails to parse
            // stays 0.0 for that axis, and zoom 9.5 is used either way.
            double lat = 0.0;
            double lng = 0.0;
            try {
                lat = Double.parseDouble(mapItems.get(mapItems.size() - 1).latitude);
                lng = Double.parseDouble(mapItems.get(mapItems.size() - 1).longitude);
            } catch (Exception e) {
            }

            LatLng agenda = new LatLng(lat, lng);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(agenda, 9.5f));
            clusterManager.addItems(mapItems);
        } else {
            LatLng agenda = new LatLng(-33, 151.2);//无数据，给默认经纬度
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(agenda, 9.5f));
        }

        View view = getLayoutInflater().inflate(LayoutRes.multi_profile, null);
        markerIconGenerator = new EzPieIconGenerator(getApplicationContext());
        markerIconGenerator.setContentView(view);
        markerIconGenerator.setBackground(null);
        View clusterView = getLayoutInflater().inflate(LayoutRes.multi_profile, null);
        clusterIconGenerator = new EzPieIconGenerator(getApplicationContext());
        clusterIconGenerator.setContentView(clusterView);
        clusterIconGenerator.setBackground(null);

        ClickedMarkerManager.newInstance().setOnListener(new ClusterMarkerBackground(this));

        // Runs clustering once the items have been added and the camera has been placed.
        clusterManager.cluster();

        // Tapping empty map only hides the panel, and the panel is kept for reuse by the next
        // marker tap.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.hide();
                }
            }
        });
    }

    /**
     * Does nothing once the activity is finishing. The panel is created on first use, added to
     * dialogContainer and reused afterwards, so its type and click listener are set only once.
     */
    private void showItemsDialog(List<MapVisitItem> agendaItems) {
        if (!isFinishing()) {
            //排序
            if (!agendaItems.isEmpty() && agendaItems.size() > 1) {
                // Sorts the given list in place with VisitTimestampComparator, which is why
                // callers pass fresh lists and not the cluster's own collection.
                Collections.sort(agendaItems, new VisitTimestampComparator());
            }
            //显示
            if (bottomDialog == null) {
                bottomDialog = new VisitDataBottomDialog(VisitClusterShowActivity.this);
                dialogContainer.addView(bottomDialog);
                if (!itemAttrFlag) {
                    bottomDialog.setType(17);
                }
                bottomDialog.setOnDialogItemClickListener(new VisitDataBottomDialog.OnDialogItemClickListener() {

                    @Override
                    public void onItemClick(boolean redFlag, String id) {
                        if (redFlag) {
                            markAsRead(id);
                        }
                        bottomDialog.hide();
                        ReportDetailActivity.start(VisitClusterShowActivity.this, id);
                    }
                });
            }
            bottomDialog.setData(agendaItems);
            // setData replaces the listed items even when the panel is already visible; show is
            // called only when it is hidden.
            if (!bottomDialog.isShowing()) {
                bottomDialog.show();
            }
        }
    }

    /**
     * Draws every marker from the multi_profile layout, using separate generators for single
     * markers, clusters and their pressed states. The pressed generators tint the image view with
     * colour C7. A red dot appears whenever the drawn item, or any item in the drawn cluster, has
     * is_read 0.
     */
    private final class MapClusterRenderer extends DefaultEzPieClusterRenderer {

        private final EzPieIconGenerator singleIconGenerator;
        private final EzPieIconGenerator clusterIconGenerator;
        private final EzPieIconGenerator markerPressIconGenerator;
        private final EzPieIconGenerator clusterPressIconGenerator;

        public MapClusterRenderer() {
            super(getApplicationContext(), googleMap, clusterManager);
            singleIconGenerator = new EzPieIconGenerator(getApplicationContext());
            clusterIconGenerator = new EzPieIconGenerator(getApplicationContext());
            markerPressIconGenerator = new EzPieIconGenerator(getApplicationContext());
            clusterPressIconGenerator = new EzPieIconGenerator(getApplicationContext());
            clusterIconGenerator.setContentView(getLayoutInflater().inflate(LayoutRes.multi_profile, null));
            clusterIconGenerator.setBackground(null);
            singleIconGenerator.setContentView(getLayoutInflater().inflate(LayoutRes.multi_profile, null));
            singleIconGenerator.setBackground(null);

            View maker = getLayoutInflater().inflate(LayoutRes.multi_profile, null);
            maker.findViewById(ViewIds.image).setBackgroundColor(getResources().getColor(ColorResourceIds.C7));
            markerPressIconGenerator.setContentView(maker);
            markerPressIconGenerator.setBackground(null);

            View cluster = getLayoutInflater().inflate(LayoutRes.multi_profile, null);
            cluster.findViewById(ViewIds.image).setBackgroundColor(getResources().getColor(ColorResourceIds.C7));
            clusterPressIconGenerator.setContentView(cluster);
            clusterPressIconGenerator.setBackground(null);
        }

        /**
         * Returns null for a null item, which happens in markAsRead when only a cluster has been
         * tapped. Called with a MapVisitItem, Java picks this overload directly instead of the
         * ClusterItem one.
         */
        protected BitmapDescriptor setMarkerPressBackground(MapVisitItem agendaItem) {
            if (agendaItem == null) return null;
            markerPressIconGenerator.setRedDotShow(agendaItem.is_read == 0);
            return BitmapDescriptorFactory.fromBitmap(markerPressIconGenerator.makeIcon());
        }

        @Override
        protected BitmapDescriptor setMarkerPressBackground(ClusterItem item) {
            return setMarkerPressBackground((MapVisitItem) item);
        }

        /**
         * The red dot is set before makeIcon because the generator is shared across markers and
         * keeps the last setting.
         */
        @Override
        protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
            MapVisitItem agendaItem = (MapVisitItem) item;
            singleIconGenerator.setRedDotShow(agendaItem.is_read == 0);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(singleIconGenerator.makeIcon()));
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // Render as a cluster only when it holds more than one item.
            return cluster.getSize() > 1;
        }

        /**
         * The scan stops at the first unread item. The label is the item count capped at "99+", so
         * 42 items give "42" and 150 give "99+".
         */
        @Override
        protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
            boolean unreadFlag = false;
            Iterator<MapVisitItem> it = cluster.getItems().iterator();
            while (it.hasNext()) {
                MapVisitItem item = it.next();
                if (item.is_read == 0) {
                    unreadFlag = true;
                    break;
                }
            }
            clusterIconGenerator.setRedDotShow(unreadFlag);
            clusterIconGenerator.setBackground(null);
            String text = "";
            if (cluster.getSize() > 99) {
                text = "99+";
            } else {
                text = cluster.getSize() + "";
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(text)));
        }

        /**
         * Pressed version of the cluster icon, built like onBeforeClusterRendered but with the
         * C7-tinted generator; returns null for a null cluster.
         */
        @Override
        protected BitmapDescriptor setClusterPressBackground(Cluster cluster) {
            if (cluster == null) return null;
            boolean unreadFlag = false;
            Collection<MapVisitItem> items = cluster.getItems();
            for (MapVisitItem agendaItem : items) {
                if (agendaItem.is_read == 0) {
                    unreadFlag = true;
                    break;
                }
            }
            clusterPressIconGenerator.setRedDotShow(unreadFlag);
            String text = "";
            if (cluster.getSize() > 99) {
                text = "99+";
            } else {
                text = cluster.getSize() + "";
            }
            return BitmapDescriptorFactory.fromBitmap(clusterPressIconGenerator.makeIcon(text));
        }
    }

    /**
     * Requests the map on every resume, and onMapReady ignores every call after the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * The request result goes to EmptyCallback, and a SearchKeywordEvent carrying the id is posted
     * straight away. The local item is marked read before the icons are rebuilt, so the new
     * pressed icons lose the red dot.
     */
    private void markAsRead(String id) {
        doNetRequest(RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(), WorkReportNetService.class).changeReadStatus(id), 0, new EmptyCallback());
        EventBus.getDefault().post(new SearchKeywordEvent(id));
        // Only the first item whose id matches is set to is_read 1.
        for (MapVisitItem item : mapItems) {
            if (item.id.equals(id)) {
                item.is_read = 1;
                break;
            }
        }
        // Both pressed icons are rebuilt and given to ClickedMarkerManager. A null selectedItem or
        // selectedCluster yields a null icon for that kind.
        ClickedMarkerManager.newInstance().resumeLastMarkerStatus(clusterRenderer.setMarkerPressBackground(selectedItem), clusterRenderer.setClusterPressBackground(selectedCluster));
    }
}
