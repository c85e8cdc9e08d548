/*
 * Renders the detail sections of an approval in a RecyclerView. Each InfoBean becomes one row with
 * a title, and each child value becomes a sub-view picked by its type check: attachment, phone,
 * image, map, comma list, image grid, goods list, or plain text. Attachment and phone clicks go
 * out through the Callback given to setCallback, images open a preview, and map rows open location
 * screens. Map rows share the googleMap and latLng fields and register their TextureMapView so the
 * lifecycle methods can forward pause, resume and destroy. The context is taken from
 * onCreateViewHolder, so every builder runs only after a holder exists.
 */
package com.zenvarix.customer.ui.contracts.adapter;

import app.util.DensityUtil;

import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.router.RouterManager;
import app.result.ActivityResultHelper;

import contracts.ApprovalAdapterCallback;
import contracts.LocationClickListener;
import contracts.LocationTextClickListener;
import contracts.MarkerLoadedCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.zenvarix.customer.bean.ApprovalGoodItems;
import com.zenvarix.customer.bean.ApprovalImages;
import com.zenvarix.customer.bean.ApprovalInfoBean.InfoBean;
import com.zenvarix.model.Location;
import com.zenvarix.ui.ShowLocationAct;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.location.GoogleLocationManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zenvarix.uicomp.widget.GridSpacingItemDecoration;

/**
 * Acts as a lifecycle observer for the Baidu map views and as the ready callback for Google map
 * fragments.
 */
public class ApprovalDetailInfoAdapter extends RecyclerView.Adapter
  implements LifecycleObserver, OnMapReadyCallback {
  @NonNull private List<InfoBean> infoList;
  @NonNull private FragmentManager fragmentManager;
  /**
   * Set in onCreateViewHolder rather than the constructor. openMapSelect casts it to
   * FragmentActivity, so the list must be hosted in a FragmentActivity.
   */
  @NonNull private Context context;
  /**
   * Reassigned by every map row that is built, so showMapLocation only ever reaches the most
   * recently built map view.
   */
  @Nullable private TextureMapView mapView;
  /**
   * Every Baidu map view that is built is appended here and none is removed, so rebinding a map
   * row adds its view again.
   */
  private final List<TextureMapView> mapViews = new ArrayList<>();
  /**
   * Holds the most recent map handed to onMapReady; updateGoogleMarker draws only once this and
   * latLng are both non-null.
   */
  @Nullable private GoogleMap googleMap;
  /**
   * Overwritten with the parsed point each time a map row is built, and read by
   * updateGoogleMarker.
   */
  @Nullable private LatLng latLng;
  @Nullable private Callback callback;

  /**
   * onPrimary receives an attachment's file path and onSecondary receives a phone number, as wired
   * in the attachment and phone builders.
   */
  public interface Callback {
    void onPrimary(@NonNull String processInstanceId);

    void onSecondary(@NonNull String processInstanceId);
  }

  public ApprovalDetailInfoAdapter(List<InfoBean> infoList, FragmentManager fm) {
    this.infoList = infoList;
    fragmentManager = fm;
  }

  /**
   * These three methods run only if the adapter has been added as an observer to a Lifecycle, and
   * each one forwards the event to every collected map view.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    for (TextureMapView view : mapViews) view.onPause();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    for (TextureMapView view : mapViews) view.onResume();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    for (TextureMapView view : mapViews) view.onDestroy();
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
    int viewType) {
    // Kept for the view builders and the static helpers, which all read this field.
    context = parent.getContext();
    View itemView = LayoutInflater.from(context)
      .inflate(LayoutRes.item_approval_deatail_info, parent, false);
    return new InfoViewHolder(itemView);
  }

  /**
   * The first matching type check wins, so a value that passes several checks is built by the
   * earliest branch; anything matching none falls back to a plain title and value pair.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
    InfoBean bean = infoList.get(position);
    infoViewHolder.titleView.setText(bean.name);
    // The title line and divider are hidden when the section name is null or empty.
    infoViewHolder.titleLine.setVisibility(TextUtils.isEmpty(bean.name) ? View.GONE : View.VISIBLE);
    infoViewHolder.divider.setVisibility(TextUtils.isEmpty(bean.name) ? View.GONE : View.VISIBLE);

    // Holders are reused, so the sub-views from a previous bind are cleared first.
    infoViewHolder.contentLayout.removeAllViews();
    if (bean.children != null) {
      for (InfoBean.ValueBean valueBean : bean.children) {
        if (valueBean.isAttachmentFile()) { //附件
          infoViewHolder.contentLayout.addView(
            buildAttachmentDetailView(infoViewHolder.contentLayout, valueBean.name,
              valueBean.value));
        } else if (valueBean.isTel()) { //电话
          infoViewHolder.contentLayout.addView(
            buildTelDetailView(infoViewHolder.contentLayout, valueBean.name, valueBean.value));
        } else if (valueBean.isImg()) { //图片
          infoViewHolder.contentLayout.addView(
            buildImgDetailView(infoViewHolder.contentLayout, valueBean.name, valueBean.value));
        } else if (valueBean.isMap()) {//地图
          infoViewHolder.contentLayout.addView(
            buildMapDetailView(infoViewHolder.contentLayout, valueBean.name, valueBean.value));
        } else if(valueBean.isArray()){ //数组
          // May be null when splitting the value yields no pieces, in which case nothing is added.
          LinearLayout contentArray = buildArrayDetailView(valueBean.name, valueBean.value);
          if (contentArray != null) {
            infoViewHolder.contentLayout.addView(contentArray);
          }
        } else if(valueBean.isImageArray()){ //数组图片
          infoViewHolder.contentLayout.addView(
            buildImageArrayDetailView(infoViewHolder.contentLayout, valueBean.name, valueBean.value));
        } else if(valueBean.isGoodsArray()){ //数组商品
          infoViewHolder.contentLayout.addView(
            buildGoodArrayDetailView(infoViewHolder.contentLayout, valueBean.name, valueBean.value));
        } else {
            infoViewHolder.contentLayout.addView(
            buildDetailView(infoViewHolder.contentLayout, valueBean.name, valueBean.value,
              valueBean.fontColor));
        }
      }
    }
  }

  /**
   * fontColor is a hex string without the leading '#'. For example, "FF0000" becomes "#FF0000",
   * which is red; with no fontColor the value uses C_333333. Color.parseColor throws
   * IllegalArgumentException for a string it cannot read.
   */
  private View buildDetailView(LinearLayout parent, String title, String value,String fontColor) {
    int color = context.getResources().getColor(ColorRes.C_333333);
    if(!TextUtils.isEmpty(fontColor)){
      String str = "#"+fontColor;
      color= Color.parseColor(str);
    }
    LinearLayout contentLayout = new LinearLayout(context);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    TextView titleView = new TextView(context);
    titleView.setPadding(0, (int) DensityUtil.dipToPx(context, 10.0f), 0, 0);
    titleView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    titleView.setSingleLine();
    titleView.setText(title);
    TextView valueView = new TextView(context);
    valueView.setTextColor(color);
    valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    valueView.setText(value);
    contentLayout.addView(titleView);
    contentLayout.addView(valueView);
    // addView has already given valueView default LinearLayout params, so this cast works and the
    // margins take effect on the added view.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) valueView.getLayoutParams();
    params.topMargin =  DensityUtil.dipToPxInt(context, 5.0F);
    params.bottomMargin = (int) DensityUtil.dipToPx(context, 10.0f);
    return contentLayout;
  }

  /**
   * Tapping the call-out sends the raw phone string to Callback.onSecondary; the number is not
   * dialed here.
   */
  private View buildTelDetailView(LinearLayout parent, String title, String phone) {
    View view = LayoutInflater.from(context).inflate(LayoutRes.item_approval_tel, parent, false);
    TextView titleView = view.findViewById(ResourceIds.tv_title);
    TextView telView = view.findViewById(ResourceIds.tv_tel);
    TextView calloutView = view.findViewById(ResourceIds.tv_callout);
    titleView.setText(title);
    telView.setText(phone);
    calloutView.setOnClickListener(v -> notifySecondary(this, phone));
    return view;
  }

  /**
   * An empty URL shows the no-image label, and openFile ignores taps on it.
   */
  private View buildImgDetailView(LinearLayout parent, String title, String img) {
    View view = LayoutInflater.from(context).inflate(LayoutRes.item_approval_img, parent, false);
    TextView titleView = view.findViewById(ResourceIds.tv_title);
    SimpleDraweeView approvalImage = view.findViewById(ResourceIds.sd_img);
    approvalImage.setImageURI(img);
    approvalImage.setOnClickListener(v -> openFile(this, img, title));
    titleView.setText(title);
    TextView no_img = view.findViewById(ResourceIds.tv_no_img);
    if (TextUtils.isEmpty(img)) {
      no_img.setVisibility(View.VISIBLE);
    }
    return view;
  }

  /**
   * Does nothing when no callback has been set; the same holds for notifySecondary.
   */
  public static void notifyPrimary(ApprovalDetailInfoAdapter adapter, String processInstanceId) {
    if (adapter.callback != null) {
      adapter.callback.onPrimary(processInstanceId);
    }
  }

  public static void notifySecondary(ApprovalDetailInfoAdapter adapter, String processInstanceId) {
    if (adapter.callback != null) {
      adapter.callback.onSecondary(processInstanceId);
    }
  }

  /**
   * Opens the image preview only for a non-empty URL.
   */
  public static void openFile(ApprovalDetailInfoAdapter adapter, String url, String title) {
    if (!TextUtils.isEmpty(url)) {
      CommonUtils.openImagePreview(adapter.context, url, title);
    }
  }

  /**
   * Builds a router postcard for the map-select route and lets LogisticsCenter.completion resolve
   * its destination class. It then launches that activity for a result, with an
   * ApprovalAdapterCallback that keeps the adapter, the button layout and the location for when
   * the result comes back.
   */
  public static void openMapSelect(ApprovalDetailInfoAdapter adapter, View laybtn, Location location) {
    Postcard com = RouterManager.getInstance().build("/abroad/mapselect");
    LogisticsCenter.completion(com);
    Intent intent = new Intent(adapter.context, com.getDestination()).putExtras(com.getExtras());
    ActivityResultHelper.with((FragmentActivity) adapter.context)
      .startForResult(intent,new ApprovalAdapterCallback(adapter,laybtn,location));
  }

  @Override public int getItemCount() {
    // A null list counts as zero rows.
    return infoList == null ? 0 : infoList.size();
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * Holds the row title, the title line, the divider and the container into which onBindViewHolder
   * adds the sub-views.
   */
  static final class InfoViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    LinearLayout contentLayout, titleLine;
    View divider;

    public InfoViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(ResourceIds.item_title);
      contentLayout = itemView.findViewById(ResourceIds.item_content);
      titleLine = itemView.findViewById(ResourceIds.line_title);
      divider = itemView.findViewById(ResourceIds.view_line);
    }
  }

  //附件
  private View buildAttachmentDetailView(LinearLayout parent, String title, String filePath) {
    View view =
      LayoutInflater.from(context).inflate(LayoutRes.item_approval_attchment, parent, false);
    TextView attachName = view.findViewById(ResourceIds.tv_attach_name);
    attachName.setText(title);
    // A tap anywhere on the attachment row sends the file path to Callback.onPrimary.
    view.setOnClickListener(v -> notifyPrimary(this, filePath));
    return view;
  }

  /**
   * Turns off every gesture and the zoom controls, so the map is a fixed preview, then places the
   * marker if a point is already known.
   */
  @Override public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    googleMap.getUiSettings().setScrollGesturesEnabled(false);
    googleMap.getUiSettings().setZoomControlsEnabled(false);
    googleMap.getUiSettings().setAllGesturesEnabled(false);
    updateGoogleMarker();
  }

  private void updateGoogleMarker() {
    if (googleMap != null && latLng != null) {
      // Clears the map first so that only one marker is shown, then centers on the point at zoom
      // 17.
      googleMap.clear();
      googleMap.addMarker(new MarkerOptions().position(latLng)
        .icon(BitmapDescriptorFactory.fromResource(DrawableIds.icons_position)));
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }
  }

  /**
   * Turns off the controls and gestures, centers the map at zoom 17, and adds the marker overlay
   * at once. It also registers a MarkerLoadedCallback that holds the same point, icon and map.
   */
  private void showBaiduLocation(TextureMapView mapView, double lat, double lng) {
    mapView.showZoomControls(false);
    mapView.showScaleControl(false);
    mapView.getMap().getUiSettings().setAllGesturesEnabled(false);
    com.baidu.mapapi.model.LatLng baiduLL = new com.baidu.mapapi.model.LatLng(lat, lng);
    BitmapDescriptor bitmapDescriptor =
      com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);
    BaiduMap baiduMap = mapView.getMap();
    baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
      new MapStatus.Builder().target(baiduLL).zoom(17).build()));
    baiduMap.setOnMapLoadedCallback(new MarkerLoadedCallback(baiduLL, bitmapDescriptor, baiduMap));
    com.baidu.mapapi.map.MarkerOptions option =
      new com.baidu.mapapi.map.MarkerOptions().position(baiduLL).icon(bitmapDescriptor);
    baiduMap.addOverlay(option);
  }

  //地图
  private View buildMapDetailView(LinearLayout parent, String title,String location) {
    View view =LayoutInflater.from(context).inflate(LayoutRes.item_approval_map, parent, false);
    TextView maptitle = view.findViewById(ResourceIds.tv_title);
    mapView = view.findViewById(ResourceIds.mapview_approval); // baidu
    mapViews.add(mapView);
    mapView.getMap();
    View viewforclick = view.findViewById(ResourceIds.view_forclick);
    Location locationBean = JSON.parseObject(location, Location.class);
    View laybtn = view.findViewById(ResourceIds.lay_change_map);
    Button chanageBtn = view.findViewById(ResourceIds.btn_change_map);
    // Also sets the shared field, so a later map row replaces this value.
    latLng = new LatLng(locationBean.lat, locationBean.lng);

      if (GoogleMapLocatorView.isUseGoogleMap()) { //非国内
        if (GoogleLocationManger.isGoogleAvailable(context)) { //google地图可用
            laybtn.setVisibility(View.GONE);
            mapView.setVisibility(View.GONE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            transaction.replace(ResourceIds.lay_map_google_container, mapFragment);
            // Allowing state loss keeps the commit from throwing if the host's state has already
            // been saved.
            transaction.commitAllowingStateLoss();
            // The map arrives asynchronously, and by then later rows may have overwritten latLng.
            // Restoring this row's copy first makes onMapReady mark this row's point.
            LatLng rowLatLng = latLng;
            mapFragment.getMapAsync(map -> {
              latLng = rowLatLng;
              onMapReady(map);
            });
            updateGoogleMarker();
        } else { //google 地图不可用
            mapView.setVisibility(View.GONE);
            laybtn.setVisibility(View.VISIBLE);
            // The listener keeps this row's button layout and location, for use when the button is
            // pressed.
            chanageBtn.setOnClickListener(new LocationClickListener(this,laybtn,locationBean));
        }
      } else {//国内用百度地图
        mapView.setVisibility(View.VISIBLE);
        laybtn.setVisibility(View.GONE);
        showBaiduLocation(mapView, locationBean.lat, locationBean.lng);
      }
    // The overlay view receives taps for every map type and opens the full location screen with
    // this row's point and title.
    viewforclick.setOnClickListener(new LocationTextClickListener(this,locationBean,title));
    maptitle.setText(title);
    return view;
  }

  /**
   * Acts only when Baidu is in use. It hides the button layout and shows the adapter's current
   * mapView centered on the given location.
   */
  public static void showMapLocation(ApprovalDetailInfoAdapter adapter, View laybtn, Location locationBean) {
    if (!GoogleMapLocatorView.isUseGoogleMap()) { //国内
      laybtn.setVisibility(View.GONE);
      adapter.mapView.setVisibility(View.VISIBLE);
      laybtn.setVisibility(View.GONE);
      adapter.showBaiduLocation(adapter.mapView, locationBean.lat, locationBean.lng);
    }
  }

  /**
   * Opens ShowLocationAct with the point's latitude and longitude and the row title.
   */
  public static void showLocationDetail(ApprovalDetailInfoAdapter adapter, Location location,String title) {
    ShowLocationAct.start(adapter.context, location.lat, location.lng, title);
  }

  //数组
  private LinearLayout buildArrayDetailView(String title, String value) {
    // String.split drops trailing empty pieces, so "," gives zero pieces and the method returns
    // null, while "" gives one empty row and "a,b" gives two rows.
    String[] arrayValue = value.split(",");
    if(arrayValue.length ==0){
      return null;
    }
    LinearLayout contentArray = new LinearLayout(context);
    // The whole block is padded 16dp on top and 11dp at the bottom, and each piece gets its own
    // TextView with 5dp margins above and below.
    LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    contentArray.setPadding(0,(int)DensityUtil.dipToPx(context,16.0f),0,(int)DensityUtil.dipToPx(context,11.0f));
    contentArray.setLayoutParams(params);
    contentArray.setOrientation(LinearLayout.VERTICAL);
    TextView titleView = new TextView(context);
    titleView.setTextColor(ContextCompat.getColor(context, ColorRes.C_999999));
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    titleView.setSingleLine();
    titleView.setText(title);
    contentArray.addView(titleView);
    for (int i=0; i<arrayValue.length; i++){
      TextView valueView = new TextView(context);
      valueView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      valueView.setTextColor(ContextCompat.getColor(context, ColorRes.C_333333));
      valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      valueView.setText(arrayValue[i]);
      LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) valueView.getLayoutParams();
      params2.topMargin =  DensityUtil.dipToPxInt(context, 5.0F);
      params2.bottomMargin = (int) DensityUtil.dipToPx(context, 5.0f);
      params2.width= LinearLayout.LayoutParams.MATCH_PARENT;
      contentArray.addView(valueView);
    }
    return contentArray;
  }

  //图片array
  private View buildImageArrayDetailView(LinearLayout parent, String title, String values) {
    //图片数组
    View view = LayoutInflater.from(context).inflate(LayoutRes.item_approval_recycleview, parent, false);
    TextView imagetitle = view.findViewById(ResourceIds.tv_title);
    imagetitle.setPadding(0,0,0, DensityUtil.dipToPxInt(context, 15.0F));
    imagetitle.setText(title);
    RecyclerView recyclerView = view.findViewById(ResourceIds.item_recycleview);
    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    recyclerView.addItemDecoration(new GridSpacingItemDecoration((int) DensityUtil.dpToPx(15)));
    ApprovalImages approvalImages = JSON.parseObject(values,ApprovalImages.class);
    List<String> list = null;
    if(approvalImages !=null){
      list = approvalImages.list;
    }
    recyclerView.setAdapter(new ApprovalImageAdapter((ArrayList<String>) list));
    return view;
  }

  //图片商品
  private View buildGoodArrayDetailView(LinearLayout parent, String title, String values) {
    View view = LayoutInflater.from(context).inflate(LayoutRes.item_approval_recycleview, parent, false);
    TextView goodtitle = view.findViewById(ResourceIds.tv_title);
    goodtitle.setText(title);
    RecyclerView recyclerView = view.findViewById(ResourceIds.item_recycleview);
    // Lists the goods vertically, one ApprovalGoodAdapter row per item.
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mLinearLayoutManager);
    List<ApprovalGoodItems.GoodItem> list;
    // Both a JSONException and a null parse result fall back to an empty list, so the row still
    // shows its title.
    try {
      ApprovalGoodItems goodItems = JSON.parseObject(values,ApprovalGoodItems.class);
      list = goodItems != null ? goodItems.list : Collections.emptyList();
    } catch (JSONException e) {
      list = Collections.emptyList();
    }
    ApprovalGoodAdapter adapter = new ApprovalGoodAdapter(list);
    recyclerView.setAdapter(adapter);
    return view;
  }


}
