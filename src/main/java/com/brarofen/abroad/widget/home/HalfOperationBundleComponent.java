/*
 * Half-size variant of an operation banner card. It supplies the layout id, configures the
 * banner's indicator and margins, and builds the adapter over the inherited bannerDatas list.
 * getComponentSize maps sizeType to a HomeComponentSize, with ONE_HALF as the fallback.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvarix.uicomp.widget.indicator.CustomRectangleIndicator;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import abroad.home.widget.HalfBannerAdapter;

/**
 * 运营banner
 */

public class HalfOperationBundleComponent extends BaseOperationBundleComponent {

    public HalfOperationBundleComponent(Context context) {
        super(context);
    }

    public HalfOperationBundleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // The first constant in declaration order with a matching mSize is returned. A null bean
        // or no match gives ONE_HALF.
        for (HomeComponentSize componentSize : HomeComponentSize.values()) {
            if (homeOperation == null) break;
            if (componentSize.mSize == homeOperation.sizeType) {
                return componentSize;
            }
        }
        return HomeComponentSize.ONE_HALF;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comp_operation_bundle_half;
    }

    @Override
    protected final void initBanner() {
        bannerView.setIndicator(new CustomRectangleIndicator(getContext()));
        // Margins scale with the card size through integer division. A width of 358 and a height
        // of 476 give left and right margins of 20 and a bottom margin of 20, while a width of 100
        // gives 1000 / 179 = 5.
        bannerView.setIndicatorMargins(new IndicatorConfig.Margins(computeWidth() * 10 / 179, 0, computeWidth() * 10 / 179, computeHeight() * 10 / 238));
    }

    @Override
    protected BannerAdapter getBannerAdapter() {
        // The adapter is built over the inherited bannerDatas list, so it shows whatever that list
        // holds when this is called.
        return new HalfBannerAdapter(bannerDatas);
    }
}
