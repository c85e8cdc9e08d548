/*
 * Quarter-sized banner card. It supplies the quarter layout id, a QuarterComponentBannerAdapter
 * built over the inherited bannerDatas list, the size lookup, and a rectangle indicator whose
 * margins scale with the computed card size.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvarix.uicomp.widget.indicator.CustomRectangleIndicator;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;

import abroad.home.widget.QuarterComponentBannerAdapter;

public class QuarterOperationBundleComponent extends BaseOperationBundleComponent {
    public QuarterOperationBundleComponent(Context context) {
        super(context);
    }

    public QuarterOperationBundleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comp_operation_bundle_quarter;
    }

    @Override
    protected BannerAdapter getBannerAdapter() {
        return new QuarterComponentBannerAdapter(bannerDatas);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Matches homeOperation.sizeType against each constant's mSize; a null homeOperation or no
        // match yields ONE_QUARTER.
        for (HomeComponentSize sizeType : HomeComponentSize.values()) {
            if (homeOperation == null) break;
            if (sizeType.mSize == homeOperation.sizeType) {
                return sizeType;
            }
        }
        return HomeComponentSize.ONE_QUARTER;
    }

    @Override
    protected final void initBanner() {
        bannerView.setIndicator(new CustomRectangleIndicator(getContext()));
        // Left and right margins are width*10/179 and the bottom margin is height*10/115, using
        // integer division: a 358 by 230 card gets 20, 20 and 20, while width 200 gives 2000/179 =
        // 11.
        bannerView.setIndicatorMargins(
                new IndicatorConfig.Margins(computeWidth() * 10 / 179, 0,
                        computeWidth() * 10 / 179, computeHeight() * 10 / 115));
    }
}
