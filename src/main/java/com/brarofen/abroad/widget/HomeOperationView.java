/*
 * Lays out home-page operation items. The first two go into side-by-side one-page pagers and any
 * others into an auto-looping banner below, while a lone item goes straight to the banner. The
 * constructor derives both sizes from the screen width once, setData chooses the layout by list
 * size, and setupBanner configures the banner.
 */
package com.brarofen.abroad.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.ViewPagerCustomDuration;
import com.zenvarix.uicomp.widget.indicator.CustomRectangleIndicator;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadHomePageBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.List;

import abroad.home.widget.RectangleBannerAdapter;
import abroad.home.widget.SquareOperationAdapter;
import app.common.CollectionUtil;

public class HomeOperationView extends RelativeLayout {
    private Context context;
    private LinearLayout halfLayout;
    private RelativeLayout halfLeftLayout;
    private ViewPagerCustomDuration halfLeftPager;
    private RelativeLayout halfRightLayout;
    private ViewPagerCustomDuration halfRightPager;
    private Banner fullBanner;
    private int halfWidth;
    private int bannerHeight;
    private List<AbroadHomePageBean.OperationItem> operationItems;

    public HomeOperationView(Context context) {
        this(context, null);
    }

    public HomeOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_home_operation, this);

        this.context = context;
        int screenWidth = DensityUtil.getScreenWidth(context);
        int pagePaddingH = DensityUtil.dp2px(context, 12);
        int pageOffset = DensityUtil.dp2px(context, 8);
        // Half-pager height: screen width minus 12dp padding on each side and the 8dp gap, scaled
        // by 200/171 and halved; e.g. 1080px at density 3 gives (1080 - 72 - 24) * 200 / 171 / 2 =
        // 575.
        halfWidth = (int) ((screenWidth - pagePaddingH * 2 - pageOffset) * 200f / 171f / 2);
        // Banner height keeps a 351:106 ratio to the padded width; e.g. 1008 * 106 / 351 = 304.
        bannerHeight = (int) ((screenWidth - pagePaddingH * 2) * 106f / 351f);

        halfLayout = findViewById(R.id.layout_half);
        halfLeftLayout = findViewById(R.id.layout_viewpager_half_left);
        halfLeftPager = findViewById(R.id.viewpager_half_left);
        ViewHelper.setHeight(halfLeftLayout, halfWidth);
        halfRightLayout = findViewById(R.id.layout_viewpager_half_right);
        halfRightPager = findViewById(R.id.viewpager_half_right);
        ViewHelper.setHeight(halfRightLayout, halfWidth);
        fullBanner = findViewById(R.id.banner_full);
        ViewHelper.setHeight(fullBanner, bannerHeight);
    }

    public void setData(List<AbroadHomePageBean.OperationItem> operationItems) {
        // Null or empty hides both areas.
        if (CollectionUtil.isEmpty(operationItems)) {
            ViewHelper.setGone(halfLayout, fullBanner);
        } else if (operationItems.size() == 1) {
            ViewHelper.show(fullBanner);
            ViewHelper.hide(halfLayout);
            setupBanner(operationItems);
        } else {
            // Two or more items: indices 0 and 1 each get their own one-item pager, and indices 2
            // onward, if any, go to the banner.
            ViewHelper.show(halfLayout);
            ArrayList<AbroadHomePageBean.OperationItem> leftList = new ArrayList<>(1);
            leftList.add(operationItems.get(0));
            halfLeftPager.setAdapter(new SquareOperationAdapter(context, leftList));

            ArrayList<AbroadHomePageBean.OperationItem> rightList = new ArrayList<>(1);
            rightList.add(operationItems.get(1));
            halfRightPager.setAdapter(new SquareOperationAdapter(context, rightList));

            if (operationItems.size() > 2) {
                ViewHelper.show(fullBanner);

                ArrayList<AbroadHomePageBean.OperationItem> items = new ArrayList<>(operationItems.size() - 2);
                for (int i = 2; i < operationItems.size(); i++) {
                    items.add(operationItems.get(i));
                }
                setupBanner(items);
            } else {
                ViewHelper.hide(fullBanner);
            }
        }
    }

    private void setupBanner(List<AbroadHomePageBean.OperationItem> operationItems) {
        this.operationItems = operationItems;
        if (CollectionUtil.isEmpty(this.operationItems)) {
            ViewHelper.hide(fullBanner);
        } else {
            ViewHelper.show(fullBanner);
            // A limit of size minus one keeps all pages loaded; e.g. 4 items give 3, while a
            // single item still uses 1.
            fullBanner.getViewPager2().setOffscreenPageLimit((this.operationItems.size() > 1) ? (this.operationItems.size() - 1) : 1);
            RectangleBannerAdapter bannerAdapter = new RectangleBannerAdapter(context, this.operationItems);
            // Adapter failures are only printed, and the rest of the setup still runs.
            try {
                fullBanner.setAdapter(bannerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The banner follows the host lifecycle only when the context is a LifecycleOwner.
            if (context instanceof LifecycleOwner) {
                fullBanner.addBannerLifecycleObserver((LifecycleOwner) context);
            }
            fullBanner.setLoopTime(3000);
            fullBanner.setIndicator(new CustomRectangleIndicator(context));
            // The bottom indicator margin is 7/106 of the banner height in integer math; e.g. 304
            // gives 20.
            IndicatorConfig.Margins indicatorMargins = new IndicatorConfig.Margins(0, 0, 0,
                    bannerHeight * 7 / 106);
            fullBanner.setIndicatorMargins(indicatorMargins);
        }
    }
}
