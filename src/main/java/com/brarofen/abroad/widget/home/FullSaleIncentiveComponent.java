/*
 * Builds a full-width sale-incentive card. initView inflates the layout and caches the title,
 * background, animation and go-button views. bindData stores the bean, sizes the item from
 * getComponentSize, then fills the first content entry's title and images. It shows either a
 * Lottie animation or a static background. Content is skipped when ActivityUtil.isAlive rejects
 * the context or lists is empty.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ActivityUtil;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;
import com.brarofen.abroad.model.HomeOperationBean;
import com.twitter.sdk.android.core.models.AppHelper;
import app.common.CollectionUtil;

public class FullSaleIncentiveComponent extends BaseSaleIncentiveComponent {
    private View            layItem;
    private TextView        mainTitle;
    private ImageView       backgroundImage;
    private LottieAnimationView lottieView;
    private ImageView       goIcon;

    public FullSaleIncentiveComponent(Context context) {
        super(context);
    }

    public FullSaleIncentiveComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        inflate(getContext(), R.layout.comp_sale_incentive_full, this);

        layItem = findViewById(R.id.lay_item);
        mainTitle = findViewById(R.id.tv_main_title);
        backgroundImage = findViewById(R.id.iv_background_img);
        ImageView frontImage = findViewById(R.id.iv_front_img);
        lottieView = findViewById(R.id.lottie_view);
        goIcon = findViewById(R.id.iv_go);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Picks the first constant whose mSize equals sizeType. Without homeOperation, or without
        // a match, the card is ONE_FULL.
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

    /**
     * homeOperation is stored before sizing so that getComponentSize sees this bean. A null data
     * fails at data.lists.
     */
    public final BaseHomeComponent bindData(HomeOperationBean data) {
        homeOperation = data;

        // Runs regardless of the liveness check, so the size is always updated.
        ViewHelper.setSize(layItem, computeWidth(), computeHeight());

        // Glide.with throws for a destroyed activity, so image and animation work is gated here.
        if (ActivityUtil.isAlive(getContext())) {
            if (!CollectionUtil.isEmpty(data.lists)) {
                // Only the first entry is displayed.
                HomeOperationBean.OperationContentBean contentEntity = data.lists.get(0);
                mainTitle.setText(contentEntity.title);
                Glide.with(getContext()).load(contentEntity.goButtonUrl)
                        .centerCrop().into(goIcon);
                // Type 2 selects the animation path; any other value shows attachmentUrl as a
                // centre-cropped image.
                if (contentEntity.attachmentType == 2) {
                    ViewHelper.show(lottieView);
                    ViewHelper.hide(backgroundImage);
                    try {
                        lottieView.setAnimationFromUrl(contentEntity.attachmentUrl);
                    } catch (Exception e) {
                        // An exception thrown while starting the load is logged, and playback is
                        // still requested below.
                        AppHelper.logD("FullSaleIncentiveComponent", e.getMessage());
                    }
                    // Ignore animation load failures
                    lottieView.setFailureListener(result -> {
                    });
                    lottieView.playAnimation();
                } else {
                    ViewHelper.show(backgroundImage);
                    ViewHelper.hide(lottieView);
                    Glide.with(getContext()).load(contentEntity.attachmentUrl)
                            .centerCrop().into(backgroundImage);
                }
            }
        }

        return this;
    }
}
