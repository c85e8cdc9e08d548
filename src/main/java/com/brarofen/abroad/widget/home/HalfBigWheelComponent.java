/*
 * Builds a half-width big-wheel card. initView inflates its layout and caches the views it uses,
 * and bindData sizes the item and fills it from the first content entry of a HomeOperationBean.
 * The item shows a title, a go-button image, and either a Lottie animation or a static background.
 * Content is bound only when ActivityUtil.isAlive accepts the context and lists is non-empty.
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

public class HalfBigWheelComponent extends BaseBigWheelComponent {
    private View            layItem;
    private TextView        mainTitle;
    private ImageView       backgroundImage;
    private LottieAnimationView lottieView;
    private ImageView       goIcon;

    public HalfBigWheelComponent(Context context) {
        super(context);
    }

    public HalfBigWheelComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        inflate(getContext(), R.layout.comp_big_wheel_half, this);

        layItem = findViewById(R.id.lay_item);
        mainTitle = findViewById(R.id.tv_main_title);
        backgroundImage = findViewById(R.id.iv_background_img);
        ImageView frontImage = findViewById(R.id.iv_front_img);
        lottieView = findViewById(R.id.lottie_view);
        goIcon = findViewById(R.id.iv_go);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Returns the first constant whose mSize equals sizeType. A null homeOperation or a value
        // matching no constant gives ONE_HALF, not the ONE_FULL that the full-width components
        // use.
        for (HomeComponentSize item : HomeComponentSize.values()) {
            if (homeOperation == null) {
                break;
            }
            if (item.mSize == homeOperation.sizeType) {
                return item;
            }
        }

        return HomeComponentSize.ONE_HALF;
    }

    /**
     * homeOperation is assigned before sizing because getComponentSize reads its sizeType. data
     * must be non-null, since data.lists is accessed directly.
     */
    public final BaseHomeComponent bindData(HomeOperationBean data) {
        homeOperation = data;

        // Sizing is done outside the liveness check, so it takes effect on every bind.
        ViewHelper.setSize(layItem, computeWidth(), computeHeight());

        // Glide.with throws for a destroyed activity, so all loads wait on this check.
        if (ActivityUtil.isAlive(getContext())) {
            if (!CollectionUtil.isEmpty(data.lists)) {
                // Only the first entry is bound; the rest are ignored.
                HomeOperationBean.OperationContentBean contentEntity = data.lists.get(0);
                mainTitle.setText(contentEntity.title);
                Glide.with(getContext()).load(contentEntity.goButtonUrl)
                        .centerCrop().into(goIcon);
                // Type 2 chooses the animation path; any other value loads attachmentUrl into
                // backgroundImage, centre-cropped.
                if (contentEntity.attachmentType == 2) {
                    ViewHelper.show(lottieView);
                    ViewHelper.hide(backgroundImage);
                    try {
                        lottieView.setAnimationFromUrl(contentEntity.attachmentUrl);
                    } catch (Exception e) {
                        // A thrown exception is only logged, and playAnimation still runs.
                        AppHelper.logD("HalfBigWheelComponent", e.getMessage());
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
