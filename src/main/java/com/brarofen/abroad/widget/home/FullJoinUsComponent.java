/*
 * Builds a full-width join-us card for the home screen. initView inflates the layout and caches
 * its child views, and bindData fills them from the first content entry of a HomeOperationBean.
 * Sizing is applied on every bind, but titles, images and animation are only set when
 * ActivityUtil.isAlive accepts the context and the entry list is non-empty. The card shows either
 * a Lottie animation or a static background image, plus an optional sub line holding a subtitle
 * and a points count.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.text.TextUtils;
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

public class FullJoinUsComponent extends BaseJoinUsComponent {
    private View            layItem;
    private TextView        mainTitle;
    private View            subLine;
    private TextView        subTitle;
    private ImageView       integralIcon;
    private TextView        pointsText;
    private ImageView       backgroundImage;
    private LottieAnimationView lottieView;
    private ImageView       goIcon;

    /**
     * Threshold for points: only values above it are shown, so zero and negative points hide both
     * the icon and the number.
     */
    private static final int ZERO_VALUE = 0;

    public FullJoinUsComponent(Context context) {
        super(context);
    }

    public FullJoinUsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        // Attaches the inflated layout to this view as its root; every findViewById below relies
        // on these ids existing in that layout.
        inflate(getContext(), R.layout.comp_join_us_full, this);

        layItem = findViewById(R.id.lay_item);
        mainTitle = findViewById(R.id.tv_main_title);
        subLine = findViewById(R.id.lay_sub_line);
        subTitle = findViewById(R.id.tv_sub_title);
        integralIcon = findViewById(R.id.iv_integral);
        pointsText = findViewById(R.id.tv_current_points);
        backgroundImage = findViewById(R.id.iv_background_img);
        lottieView = findViewById(R.id.lottie_view);
        goIcon = findViewById(R.id.iv_go);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // The size is fixed here, unlike the sibling components, which derive it from
        // homeOperation.sizeType.
        return HomeComponentSize.ONE_FULL;
    }

    /**
     * data must be non-null, because data.lists is read without a check. homeOperation is stored
     * first so that anything reading it during or after this bind sees this bean.
     */
    public final BaseHomeComponent bindData(HomeOperationBean data) {
        homeOperation = data;

        // The size is set before the liveness check, so the card keeps its dimensions even when no
        // content is bound.
        ViewHelper.setSize(layItem, computeWidth(), computeHeight());

        // Glide.with throws for a destroyed activity, so all image and animation work waits on
        // this check.
        if (ActivityUtil.isAlive(getContext())) {
            if (!CollectionUtil.isEmpty(data.lists)) {
                // Only the first entry is used; any further entries in lists are ignored.
                HomeOperationBean.OperationContentBean contentEntity = data.lists.get(0);
                mainTitle.setText(contentEntity.title);
                Glide.with(getContext()).load(contentEntity.goButtonUrl)
                        .centerCrop().into(goIcon);
                // Type 2 selects the Lottie path; any other value loads attachmentUrl as a
                // centre-cropped static image instead.
                if (contentEntity.attachmentType == 2) {
                    ViewHelper.show(lottieView);
                    ViewHelper.hide(backgroundImage);
                    try {
                        lottieView.setAnimationFromUrl(contentEntity.attachmentUrl);
                    } catch (Exception e) {
                        // An exception thrown while starting the load is only logged, and
                        // playAnimation is still called below.
                        AppHelper.logD("FullJoinUsComponent", e.getMessage());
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
                // The sub line appears when there is a subtitle or positive points, and each half
                // is then toggled on its own. For example, an empty subtitle with points 50 hides
                // subTitle but shows the icon and the text "50".
                if (contentEntity.joinUsComponentsValue != null
                        && (!TextUtils.isEmpty(contentEntity.joinUsComponentsValue.subtitle)
                        || contentEntity.joinUsComponentsValue.points > ZERO_VALUE)) {
                    ViewHelper.show(subLine);
                    if (!TextUtils.isEmpty(contentEntity.joinUsComponentsValue.subtitle)) {
                        ViewHelper.show(subTitle);
                        subTitle.setText(contentEntity.joinUsComponentsValue.subtitle);
                    } else {
                        ViewHelper.hide(subTitle);
                    }
                    if (contentEntity.joinUsComponentsValue.points > ZERO_VALUE) {
                        ViewHelper.setVisible(integralIcon, pointsText);
                        pointsText.setText(String.valueOf(contentEntity.joinUsComponentsValue.points));
                    } else {
                        ViewHelper.setGone(integralIcon, pointsText);
                    }
                } else {
                    ViewHelper.hide(subLine);
                }
            }
        }

        return this;
    }
}
