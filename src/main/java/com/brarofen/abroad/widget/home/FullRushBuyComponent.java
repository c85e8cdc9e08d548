/*
 * Builds a full-width flash-sale card. initView caches the views of its layout, and bindData binds
 * the first content entry of a HomeOperationBean. The item is sized from getComponentSize on every
 * bind. Content is written only when ActivityUtil.isAlive accepts the context and lists is
 * non-empty. That content covers a title, a fit-centred goods image, a current and struck-through
 * original price, a go-button image, and either a Lottie animation or a static background.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;
import com.brarofen.abroad.model.HomeOperationBean;
import com.twitter.sdk.android.core.models.AppHelper;
import app.util.ActivityUtil;
import app.common.CollectionUtil;

public class FullRushBuyComponent extends BaseRushBuyComponent {
    private View            layItem;
    private TextView        mainTitle;
    private View            subLine;
    private TextView        currentPointsText;
    private TextView        originalPointsText;
    private ImageView       backgroundImage;
    private ImageView       frontImage;
    private LottieAnimationView lottieView;
    private ImageView       goIcon;

    /**
     * Only current points above this value show the price line; zero or negative hide it.
     */
    private static final int ZERO_VALUE = 0;

    public FullRushBuyComponent(Context context) {
        super(context);
    }

    public FullRushBuyComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        inflate(getContext(), R.layout.comp_rush_buy_full, this);

        layItem = findViewById(R.id.lay_item);
        mainTitle = findViewById(R.id.tv_main_title);
        subLine = findViewById(R.id.lay_sub_line);
        currentPointsText = findViewById(R.id.tv_current_points);
        originalPointsText = findViewById(R.id.tv_original_points);
        backgroundImage = findViewById(R.id.iv_background_img);
        frontImage = findViewById(R.id.iv_front_img);
        lottieView = findViewById(R.id.lottie_view);
        goIcon = findViewById(R.id.iv_go);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Returns the first constant whose mSize equals sizeType. A null homeOperation or an
        // unmatched value falls through to ONE_FULL.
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
     * homeOperation is set first because getComponentSize, used for sizing, reads its sizeType.
     * data must be non-null since data.lists is dereferenced.
     */
    public final BaseHomeComponent bindData(HomeOperationBean data) {
        homeOperation = data;

        // Applied before the liveness check, so the size is set on every bind.
        ViewHelper.setSize(layItem, computeWidth(), computeHeight());

        // Glide.with throws for a destroyed activity, so loads are skipped unless this passes.
        if (ActivityUtil.isAlive(getContext())) {
            if (!CollectionUtil.isEmpty(data.lists)) {
                HomeOperationBean.OperationContentBean contentEntity = data.lists.get(0);
                mainTitle.setText(contentEntity.title);
                if (contentEntity.flashSaleComponentsValue != null) {
                    // fitCenter keeps the whole goods image visible, unlike the centre-cropped go
                    // icon and background.
                    Glide.with(getContext()).load(contentEntity.flashSaleComponentsValue.goodsImageUrl)
                            .fitCenter().into(frontImage);
                }
                // Only current points are tested; originalPoints is shown as-is, so 120 current
                // and 0 original displays "120" and a struck-through "0".
                if (contentEntity.flashSaleComponentsValue != null
                        && contentEntity.flashSaleComponentsValue.points > ZERO_VALUE) {
                    ViewHelper.show(subLine);
                    currentPointsText.setText(String.valueOf(contentEntity.flashSaleComponentsValue.points));
                    originalPointsText.setText(String.valueOf(contentEntity.flashSaleComponentsValue.originalPoints));
                    // setFlags replaces the paint's whole flag set, so anti-aliasing is listed
                    // explicitly alongside strike-through.
                    originalPointsText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    ViewHelper.hide(subLine);
                }
                Glide.with(getContext()).load(contentEntity.goButtonUrl)
                        .centerCrop().into(goIcon);
                // Type 2 takes the animation path; any other value loads attachmentUrl as a static
                // centre-cropped image.
                if (contentEntity.attachmentType == 2) {
                    ViewHelper.show(lottieView);
                    ViewHelper.hide(backgroundImage);
                    try {
                        lottieView.setAnimationFromUrl(contentEntity.attachmentUrl);
                    } catch (Exception e) {
                        // A thrown exception is only logged, and playAnimation still runs
                        // afterwards.
                        AppHelper.logD("FullRushBuyComponent", e.getMessage());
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
