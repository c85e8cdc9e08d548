/*
 * A card that shows one store's name, address, level, customer and distance, and turns taps into
 * actions. A tap on the card opens the store detail screen. The navigation icon opens directions
 * in Baidu Maps under a Chinese locale and in Google Maps otherwise. The phone icon shows a
 * CallBuyerDialog whose DialCallListener opens the dialer. One of the bind methods must run before
 * any click, because onClick reads storeBean. The distance row is made visible by
 * setLocationEnabled, which setDistance calls first and may then override.
 */
package com.zenvarix.dorlerex.widget;

import app.util.ToastUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.sydetro.customer.model.StoreBean;
import com.zenvarix.dorlerex.ui.StoreDetailActivity;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CallBuyerDialog;

import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;

import app.router.RouterManager;

public class StoreInfoView extends ConstraintLayout implements View.OnClickListener {
    private ConstraintLayout containerLayout;
    private TextView storeNameView;
    private ImageView locationIcon;
    private TextView distanceView;
    private View dividerView;
    private TextView addressView;
    private TextView levelView;
    private TextView customerNameView;
    private TextView lastVisitView;
    private ImageView navigationButton;
    private ImageView phoneButton;
    /**
     * The phone icon as inflated, kept so it can be restored after the grey icon was shown for a
     * store with no number.
     */
    private Drawable phoneIcon;

    /**
     * Set by bindStore, and every click branch reads it.
     */
    private StoreBean storeBean;

    public StoreInfoView(Context context) {
        super(context);
    }

    public StoreInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(
                LayoutRes.dialog_abroad_store_info,
                this
        );

        containerLayout = findViewById(ResourceIds.layout_dialog_store_info);

        storeNameView = findViewById(ResourceIds.tv_store_name);
        locationIcon = findViewById(ResourceIds.iv_location_icon);
        distanceView = findViewById(ResourceIds.tv_distance);
        dividerView = findViewById(ResourceIds.view_divide_address);
        addressView = findViewById(ResourceIds.tv_store_address);
        levelView = findViewById(ResourceIds.tv_store_level);
        customerNameView = findViewById(ResourceIds.tv_customer_name);
        lastVisitView = findViewById(ResourceIds.tv_last_visit);
        navigationButton = findViewById(ResourceIds.iv_navigation_button);
        phoneButton = findViewById(ResourceIds.iv_phone_button);
        // Captured before any bind, so it holds the layout's original icon.
        phoneIcon = phoneButton.getDrawable();

        // This view handles all three clicks itself and tells them apart by identity in onClick.
        containerLayout.setOnClickListener(this);
        navigationButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
    }


    /**
     * Opens the Google Maps store page in the in-app web component through the "/comp/web" route.
     * It is used on every path where Google Maps cannot be launched.
     */
    private static void openMapDownloadPage() {
        RouterManager.getInstance().build("/comp/web").withString("intent_web_url", "https://play.google.com/store/apps/details?id=com.google.android.apps.maps").navigation();
    }

    /**
     * Shared by all the public setters. It handles the level, the customer and the phone icon but
     * leaves the distance row to the caller.
     */
    private void bindStore(StoreBean bean) {
        storeBean = bean;
        storeNameView.setText(bean.networkName);
        addressView.setText(bean.address.address);
        // 经销商类型为空不显示
        if (!TextUtils.isEmpty(bean.networkLevelName)) {
            levelView.setText(bean.networkLevelName);
            customerNameView.setText(bean.partnerName);
            levelView.setVisibility(VISIBLE);
            customerNameView.setVisibility(VISIBLE);
        } else {
            levelView.setText("");
            customerNameView.setText("");
            levelView.setVisibility(GONE);
            customerNameView.setVisibility(GONE);
        }

        //经销商号码为空时，不能呼出，且颜色置灰
        if(TextUtils.isEmpty(bean.contactMobile)){
            phoneButton.setImageResource(DrawableIds.button_phone_gray);
        } else {
            phoneButton.setImageDrawable(phoneIcon);
        }
    }

    /**
     * 显示及绑定门店详情
     */
    public final void setDataWithDistance(StoreBean bean, String distance) {
        // An empty distance here hides the icon, the text and the divider. Any other value is
        // shown in the enabled blue.
        bindStore(bean);
        setDistance(distance);
    }

    public final void setDataWithoutLocation(StoreBean bean) {
        bindStore(bean);
        // The row stays visible, with a grey icon and "- -" in place of a distance.
        setLocationEnabled(false);
    }

    /**
     * Package-private so that DialCallListener can dismiss it after dialing.
     */
    CallBuyerDialog contactDialog;

    @Override
    public void onClick(View v) {
        if (v == navigationButton) {
            // The locale alone picks the map provider; installed apps only decide the path inside
            // each branch.
            if (CommonUtils.isChineseLocale(getContext())) { // 导航到经销商门店Ta的百度地图
                // The Baidu route needs the current position as its start point, so without a
                // location from SessionManager only a permission hint is shown.
                if (SessionManager.getInstance().getBdLocation() == null) {
                    ToastUtils.showToastResId(getContext(), StringResources.str_permission_location_hint, true);
                } else {
                    if (CommonUtils.isPackageInstalled(getContext(), "com.baidu.BaiduMap")) {
                        NaviParaOption para = new NaviParaOption();
                        para.startPoint(new LatLng(SessionManager.getInstance().getBdLocation().getLatitude(),
                                SessionManager.getInstance().getBdLocation().getLongitude()));
                        para.startName(getContext().getString(StringResources.customer_store_detail_my_location));

                        // Store coordinates arrive as strings and are parsed to doubles here; the
                        // end name is the store address.
                        para.endPoint(new LatLng(Double.parseDouble(storeBean.location.latitude), Double.parseDouble(storeBean.location.longitude)));
                        para.endName(storeBean.address.address);
                        BaiduMapNavigation.openBaiduMapNavi(para, getContext());
                    } else {
                        // When Baidu Maps is missing, a hint toast is shown and a download page
                        // opens through the web route.
                        ToastUtils.showToastResId(getContext(), StringResources.str_baidu_map_install_hint, true);
                        RouterManager.getInstance().build("/comp/web").withString("intent_web_url", "https://sj.qq.com/myapp/detail.htm?apkName=com.baidu.BaiduMap").navigation();
                    }
                }

            } else { // 导航到经销商门店Ta的谷歌地图
                if (CommonUtils.isPackageInstalled(getContext(), "com.google.android.apps.maps")) {
                    StringBuffer mapUri = new StringBuffer();
                    // Builds a URI such as google.navigation:q=31.2,121.4&mode=d, where mode d
                    // asks for driving directions.
                    mapUri.append("google.navigation:");
                    mapUri.append("q=").append(storeBean.location.latitude).append(",").append(storeBean.location.longitude);
                    mapUri.append("&mode=d");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUri.toString()));
                    // Limiting the intent to the Google Maps package means resolveActivity finds
                    // only that app's handler.
                    intent.setPackage("com.google.android.apps.maps");
                    //可以查看下能否找到相应的google地图,有就可以跳转了
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        try {
                            getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showToastResId(getContext(), StringResources.str_google_map_install_hint, true);
                            openMapDownloadPage();
                        }
                    } else {
                        ToastUtils.showToastResId(getContext(), StringResources.str_google_map_install_hint, true);
                        openMapDownloadPage();
                    }

                } else {
                    ToastUtils.showToastResId(getContext(), StringResources.str_google_map_install_hint, true);
                    openMapDownloadPage();
                }
            }
        } else if (v == phoneButton) { // 拨号
            // 经销商号码不为空才能呼出
            if(!TextUtils.isEmpty(storeBean.contactMobile)){
                String mobile = storeBean.contactMobile;

                // A new dialog is made on each tap, with the number as its message. The listener
                // gets this view so that it can dismiss the dialog later.
                contactDialog = new CallBuyerDialog(getContext(), StyleRes.OblatixDialog_Bottom);
                contactDialog.setListener(new DialCallListener(this, mobile));
                if (contactDialog.isShowing()) {
                    contactDialog.dismiss();
                }
                contactDialog.setMessage(mobile);
                contactDialog.show();
            }

        } else if (v == containerLayout) {
            // Opens the detail screen keyed by the store's networkNo.
            StoreDetailActivity.start(getContext(), storeBean.networkNo);
        }
    }

    public void setData(StoreBean bean) {
        bindStore(bean);
        // An empty distance ends with the location icon, the distance text and the divider all
        // hidden.
        setDistance("");
    }

    public void setDistance(String distance) {
        // Runs first, so the row is visible and blue before the empty check may hide it again.
        setLocationEnabled(true);
        if (TextUtils.isEmpty(distance)) {
            locationIcon.setVisibility(GONE);
            distanceView.setVisibility(GONE);
            dividerView.setVisibility(GONE);
            distanceView.setText("");
        } else {
            distanceView.setText(distance);
        }
    }

    /**
     * Always makes the icon, the distance text and the divider visible. Enabled uses the blue icon
     * and colour; disabled greys both and sets the text to "- -".
     */
    public void setLocationEnabled(boolean enabled) {
        locationIcon.setVisibility(VISIBLE);
        distanceView.setVisibility(VISIBLE);
        dividerView.setVisibility(VISIBLE);
        if (enabled) {
            locationIcon.setImageResource(DrawableIds.icons_form_location);
            distanceView.setTextColor(getContext().getResources().getColor(ColorRes.C_3072F6));
        } else {
            locationIcon.setImageResource(DrawableIds.icons_form_location_gray);
            distanceView.setTextColor(getContext().getResources().getColor(ColorRes.C_CCCCCC));
            distanceView.setText("- -");
        }

    }
}
