/*
 * Provides the full-width operation-bundle banner. It supplies the layout id, the banner indicator
 * and its margin, and a FullBannerAdapter over the base's bannerDatas. The size follows
 * homeOperation.sizeType and falls back to ONE_FULL.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;

import abroad.home.widget.FullBannerAdapter;
import com.zenvarix.uicomp.widget.indicator.CustomRectangleIndicator;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;

public class FullOperationBundleComponent extends BaseOperationBundleComponent {

    public FullOperationBundleComponent(Context context) {
        super(context);
    }

    public FullOperationBundleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comp_operation_bundle_full;
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Returns the constant whose mSize matches sizeType. A null homeOperation or no match
        // gives ONE_FULL.
        for (HomeComponentSize item : HomeComponentSize.values()) {
            if (homeOperation == null) {
                break;
            }
            if (item.mSize == homeOperation.sizeType) {
                return item;
            }
        }

        return HomeComponentSize.ONE_FULL;
    }

    @Override
    protected final void initBanner() {
        bannerView.setIndicator(new CustomRectangleIndicator(getContext()));
        // The bottom margin scales with the height by integer arithmetic, multiplying first: a
        // height of 345 gives 3450 / 115 = 30.
        bannerView.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, computeHeight() * 10 / 115));
    }

    @Override
    protected BannerAdapter getBannerAdapter() {
        return new FullBannerAdapter(bannerDatas);
    }
}
