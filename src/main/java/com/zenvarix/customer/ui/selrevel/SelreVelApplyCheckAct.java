/*
 * Shows one sub-store application, looked up by the id in the launching intent, and lets the
 * reviewer agree to it or reject it. onCreate binds the views, hides the whole content and posts a
 * getSubStoreInfo request whose response goes to ApplyCheckInfoCallback. bindApplyInfo then fills
 * either the review form or, through showStatus, a status card. Agree and reject post
 * handleSubStore with status "3" or "2", then swap to the status card and post a ToggleEvent on
 * the default EventBus. applyInfo has to be set before showStatus or the license preview runs,
 * since both read from it. The Baidu map view gets the activity's pause, resume and destroy calls.
 */
package com.zenvarix.customer.ui.selrevel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.login.UserType;
import com.zenvarix.model.Location;
import com.zenvarix.model.SecondShopApplyInfo;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.base.BaseActivity;
import app.common.StringUtils;
import app.core.CommonUtils;
import app.core.ImageUtils;
import res.ColorRes;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.zenvarix.event.ToggleEvent;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/customer/subshopcheck")
public class SelreVelApplyCheckAct extends BaseActivity {

    /**
     * Review form, hidden by showStatus when checkedLayout with the status card is shown in its
     * place.
     */
    private View checkLayout;
    private View checkedLayout;
    private TextView companyNameView;
    private TextView applyerNameView;
    private TextView firstMobileView;
    private TextView secondMobileView;
    private TextView thirdMobileView;
    private TextView addressView;
    private TextView noMapInfoView;
    private TextView serviceContentView;
    private TextView noLicenseView;

    /**
     * Shop and contact names on the status card, written by showStatus from applyInfo rather than
     * by bindApplyInfo.
     */
    private TextView companyNameCheckedView;
    private TextView applyerNameCheckedView;

    private TextureMapView mapView;
    private SimpleDraweeView licenseImageView;
    private SimpleDraweeView headerImageView;
    private ImageView statusImageView;
    /**
     * Set invisible in onCreate and not made visible again anywhere in this class;
     * package-private, so other code in the package can reach it.
     */
    View allContentLayout;
    /**
     * Read from the extra_applyid intent extra and sent as apply_id in both the fetch and the
     * audit request; null if the extra is absent.
     */
    private String applyId;

    private View secondMobileLayout;
    private View thirdMobileLayout;
    /**
     * Label of the first phone row, changed only when exactly one number is present.
     */
    private TextView firstLabelView;

    /**
     * Package-private and null until assigned outside this class; showStatus and previewLicense
     * read the names and the large image URL from it.
     */
    SecondShopApplyInfo applyInfo;

    /**
     * Opens the full-size license image in the preview screen as a one-item gallery at position 0,
     * with deletion turned off. An empty or null big_img_url makes the tap do nothing.
     */
    static void previewLicense(SelreVelApplyCheckAct activity) {

        String url = activity.applyInfo.big_img_url;
        if (!TextUtils.isEmpty(url)) {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(url);
            // Titles and URLs are parallel lists, so the one license title labels the one image.
            ArrayList<String> titles = new ArrayList<>();
            titles.add(activity.getString(StringResources.customer_business_licence));
            Intent intent = new Intent(activity, SydeTroImagePreviewActivity.class);
            intent.putStringArrayListExtra("extar_picsarray", urls);
            intent.putStringArrayListExtra("extar_titlesarray",titles);
            intent.putExtra("extar_current_pos", 0);
            intent.putExtra("extra_enable_del", false);
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the full application for review, or only its status when it is
     * no longer pending or the current user is an area manager.
     */
    static void bindApplyInfo(SelreVelApplyCheckAct activity,SecondShopApplyInfo applyInfo)
    {
        // Status codes match showStatus: "1" pending, "2" rejected, "3" passed, "0" cancelled.
        // Anything other than pending, or an AREA_MANAGER result from AppHelper.getUserType(), shows only the
        // status card. A null is_apply throws here.
        if(!applyInfo.is_apply.equals("1") || com.twitter.sdk.android.core.models.AppHelper.getUserType() == UserType.AREA_MANAGER)
        {
            activity.showStatus(applyInfo.is_apply);
        }
        else
        {
            activity.companyNameView.setText(applyInfo.shop_name);
            String applyerName = activity.getString(StringResources.str_applyer_symbol);
            // The applicant line is the label followed by the contact name, and only the label is
            // coloured C3: with a four-character label, characters 0 to 3 are tinted and the name
            // keeps the default colour.
            SpannableString span = new SpannableString(StringUtils.newBuilder(applyerName).append(applyInfo.contact_name).toString());
            span.setSpan(new ForegroundColorSpan(activity.getResources().getColor(ColorRes.C3)), 0, applyerName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.applyerNameView.setText(span);
            String[] mobiles = applyInfo.mobile;
            // A null array skips all phone handling and leaves the three rows as the layout
            // defines them.
            if (null != mobiles) {
                // The count decides which rows stay: two numbers fill rows one and two and hide
                // row three. Zero numbers, or more than three, hide rows two and three and leave
                // row one as laid out, so a list of four shows none of its numbers.
                switch (mobiles.length) {
                    case 1:
                        // Only the single-number case swaps the first row's label to the plain
                        // mobile text.
                        activity.firstLabelView.setText(StringResources.mobile);
                        activity.firstMobileView.setText(applyInfo.mobile[0]);
                        activity.secondMobileLayout.setVisibility(View.GONE);
                        activity.thirdMobileLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        activity.firstMobileView.setText(mobiles[0]);
                        activity.secondMobileView.setText(applyInfo.mobile[1]);
                        activity.thirdMobileLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        activity.firstMobileView.setText(mobiles[0]);
                        activity.secondMobileView.setText(applyInfo.mobile[1]);
                        activity.thirdMobileView.setText(applyInfo.mobile[2]);
                        break;
                    default:
                        activity.secondMobileLayout.setVisibility(View.GONE);
                        activity.thirdMobileLayout.setVisibility(View.GONE);
                        break;
                }
            }

            // A null or empty address shows the str_no_input text instead; the service content
            // below is handled the same way.
            if (TextUtils.isEmpty(applyInfo.region_address)) {
                activity.addressView.setText(StringResources.str_no_input);
            } else {
                activity.addressView.setText(applyInfo.region_address);
            }

            if (TextUtils.isEmpty(applyInfo.assist)) {
                activity.serviceContentView.setText(StringResources.str_no_input);
            } else {
                activity.serviceContentView.setText(applyInfo.assist);
            }

            // The thumbnail is loaded square at the customer_license dimension; without a small
            // URL the no-license text replaces it. Tapping the thumbnail previews big_img_url,
            // which is a separate field.
            if (!TextUtils.isEmpty(applyInfo.small_img_url)) {
                ImageUtils.loadImage(activity.licenseImageView, applyInfo.small_img_url, activity.getResources().getDimensionPixelOffset(DimenIds.customer_license), activity.getResources().getDimensionPixelOffset(DimenIds.customer_license));
                activity.noLicenseView.setVisibility(View.GONE);
                activity.licenseImageView.setVisibility(View.VISIBLE);
            } else {
                activity.noLicenseView.setVisibility(View.VISIBLE);
                activity.licenseImageView.setVisibility(View.GONE);
            }


            if (applyInfo.location != null) {
                activity.noMapInfoView.setVisibility(View.GONE);
                activity.mapView.setVisibility(View.VISIBLE);

                Location location = applyInfo.location;

                // The map is display-only: the zoom and scale controls and every gesture are
                // switched off, so the camera stays where it is set below.
                activity.mapView.showZoomControls(false);
                activity.mapView.showScaleControl(false);
                activity.mapView.getMap().getUiSettings().setAllGesturesEnabled(false);

                // The stored latitude and longitude become both the camera target at zoom 17 and
                // the single marker drawn with icons_position.
                LatLng position = new LatLng(location.lat, location.lng);
                BitmapDescriptor latlng_img = BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);

                BaiduMap mBaiduMap = activity.mapView.getMap();

                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(position)
                        .zoom(17)
                        .build());

                mBaiduMap.setMapStatus(mMapStatusUpdate);
                OverlayOptions overlayOptions = new MarkerOptions().position(position).icon(latlng_img);

                mBaiduMap.addOverlay(overlayOptions);

            } else {
                // Without a location the map is hidden and a no-map text is shown in its place.
                activity.noMapInfoView.setVisibility(View.VISIBLE);
                activity.mapView.setVisibility(View.GONE);
            }

            // The avatar URL is built from user_name; when it comes back empty, the header keeps
            // whatever image the layout gives it.
            String avatarUrl = CommonUtils.getPersonAvatarUrl(applyInfo.user_name, false);

            if (!TextUtils.isEmpty(avatarUrl)) {
                activity.headerImageView.setImageURI(avatarUrl);
            }
        }
    }


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The id is read first because the request built at the end of onCreate sends it.
        applyId = getIntent().getStringExtra("extra_applyid");
        setContentView(LayoutRes.activity_subshopapply_check);
        ((TextView) findViewById(ResourceIds.tv_middle)).setText(StringResources.str_apply_title);
        (findViewById(ResourceIds.tv_left)).setOnClickListener(new ApplyCheckBackClickListener(this));

        //find views
        checkLayout = findViewById(ResourceIds.lay_check);
        checkedLayout = findViewById(ResourceIds.lay_checked);
        allContentLayout = findViewById(ResourceIds.lay_allcontent);
        // Starts invisible so that the unfilled form is not shown.
        allContentLayout.setVisibility(View.INVISIBLE);
        statusImageView = findViewById(ResourceIds.iv_check_status);

        secondMobileLayout = findViewById(ResourceIds.lay_secondmobile);
        thirdMobileLayout = findViewById(ResourceIds.lay_thirdmobile);
        this.companyNameCheckedView = findViewById(ResourceIds.tv_companyname_checked);
        this.companyNameView = findViewById(ResourceIds.tv_companyname_check);
        this.applyerNameCheckedView = findViewById(ResourceIds.tv_applyname_checked);
        this.applyerNameView = findViewById(ResourceIds.tv_applyname_check);
        this.firstLabelView = findViewById(ResourceIds.tv_label_first);
        this.firstMobileView = findViewById(ResourceIds.tv_mobile_first);
        this.secondMobileView = findViewById(ResourceIds.tv_mobile_second);
        this.thirdMobileView = findViewById(ResourceIds.tv_mobile_third);
        this.addressView = findViewById(ResourceIds.tv_address);
        this.noMapInfoView = findViewById(ResourceIds.tv_nomapinfo);
        this.mapView = findViewById(ResourceIds.mapview_customer);
        this.serviceContentView = findViewById(ResourceIds.tv_servicecontent);
        this.noLicenseView = findViewById(ResourceIds.tv_none_license);
        this.licenseImageView = findViewById(ResourceIds.sd_license);
        this.headerImageView = findViewById(ResourceIds.iv_header);

        // Tapping the license thumbnail opens the large image; previewLicense needs applyInfo to
        // be set by then.
        this.licenseImageView.setOnClickListener(v -> previewLicense(this));

        // Fetches the application with action getSubStoreInfo and the apply id, passes the loading
        // text to doNetRequest, and hands the result to ApplyCheckInfoCallback together with this
        // activity.
        ApiService client = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getSubStoreInfo");
        params.put("apply_id", applyId);

        doNetRequest(client.post(params), StringResources.loading, new ApplyCheckInfoCallback(this));
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // TextureMapView needs the activity's lifecycle calls forwarded; pause and resume follow
        // super, while destroy below runs before super.
        mapView.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected final void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Has the View parameter a layout onClick attribute needs; "3" is the code that showStatus
     * draws as passed.
     */
    public void agreeClicked(View view) {
        submitAudit("3");
    }

    /**
     * "2" is the code that showStatus draws as rejected.
     */
    public void rejectClicked(View view) {
        submitAudit("2");
    }

    /**
     * Sends the chosen status for this apply id with action handleSubStore. Only a non-null
     * response on a live activity swaps to the status card and posts a ToggleEvent. A failure does
     * nothing, so the review form and its buttons stay for another try.
     */
    private void submitAudit(final String status) {
        ApiService client = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "handleSubStore");
        params.put("apply_id", applyId);
        params.put("status", status);


        doNetRequest(client.post(params), StringResources.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // The response body is not read; only its presence counts as success.
                if (!isFinishing() && data != null) {
                    showStatus(status);
                    ToggleEvent event = new ToggleEvent();
                    // Only approval enables the event, so a rejection posts one in its default
                    // state.
                    if (status.equals("3")) {
                        event.enable();
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFail(String resultCode, String errorMsg, JSONObject data) {

            }
        });
    }

    /**
     * Swaps the review form for the status card, fills its names from applyInfo and picks the
     * status icon. Codes other than 0 to 3 leave the icon's background unchanged, and a null
     * status throws at the first equals.
     */
    private void showStatus(String status) {

        checkLayout.setVisibility(View.GONE);
        checkedLayout.setVisibility(View.VISIBLE);
        companyNameCheckedView.setText(applyInfo.shop_name);
        applyerNameCheckedView.setText(applyInfo.contact_name);

        if (status.equals("3")) {
            statusImageView.setBackgroundResource(DrawableIds.ic_passed);
        } else if (status.equals("2")) {
            statusImageView.setBackgroundResource(DrawableIds.ic_rejected);
        } else if (status.equals("0")) {
            statusImageView.setBackgroundResource(DrawableIds.ic_subapply_cancel);
        } else if (status.equals("1")) {
            statusImageView.setBackgroundResource(DrawableIds.ic_check_pending);
        }
    }
}
