/*
 * Builds a full-width incentive card. initView inflates its layout and caches the views it writes
 * to, and bindData binds the first content entry of a HomeOperationBean. The item is sized on
 * every bind from getComponentSize, which follows homeOperation.sizeType. Content is set only when
 * ActivityUtil.isAlive accepts the context and lists is non-empty. It fills a title, an optional
 * sub line from inviteInstallComponentsValue, a go-button image, and either a Lottie animation or
 * a static background.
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

public class FullMDIncentiveComponent extends BaseMDIncentiveComponent {
    private View            layItem;
    private TextView        mainTitle;
    private View            subLine;
    private TextView        subTitle;
    private ImageView       integralIcon;
    private TextView        pointsText;
    private ImageView       backgroundImage;
    private LottieAnimationView lottieView;
    private ImageView       goIcon;

    public FullMDIncentiveComponent(Context context) {
        super(context);
    }

    public FullMDIncentiveComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        inflate(getContext(), R.layout.comp_md_incentive_full, this);

        layItem = findViewById(R.id.lay_item);
        mainTitle = findViewById(R.id.tv_main_title);
        subLine = findViewById(R.id.lay_sub_line);
        subTitle = findViewById(R.id.tv_sub_title);
        integralIcon = findViewById(R.id.iv_integral);
        pointsText = findViewById(R.id.tv_current_points);
        backgroundImage = findViewById(R.id.iv_background_img);
        ImageView frontImage = findViewById(R.id.iv_front_img);
        lottieView = findViewById(R.id.lottie_view);
        goIcon = findViewById(R.id.iv_go);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Returns the first constant whose mSize equals homeOperation.sizeType. A null
        // homeOperation ends the loop at once, and an unmatched sizeType also yields ONE_FULL.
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
     * homeOperation is assigned before sizing so that getComponentSize reads this bean's sizeType.
     * data must be non-null because data.lists is dereferenced directly.
     */
    public final BaseHomeComponent bindData(HomeOperationBean data) {
        homeOperation = data;

        // Sizing happens outside the liveness check, so it applies even when content binding is
        // skipped.
        ViewHelper.setSize(layItem, computeWidth(), computeHeight());

        // Glide.with throws for a destroyed activity, so image loads and animation only run after
        // this check.
        if (ActivityUtil.isAlive(getContext())) {
            if (!CollectionUtil.isEmpty(data.lists)) {
                // Only the first entry drives the card; later entries are ignored.
                HomeOperationBean.OperationContentBean contentEntity = data.lists.get(0);
                mainTitle.setText(contentEntity.title);
                // The sub line is shown if either the subtitle or the reward text is non-empty.
                // With subtitle "" and a reward of "20%", subTitle is hidden while the icon and
                // "20%" are shown.
                if (contentEntity.inviteInstallComponentsValue != null
                        && (!TextUtils.isEmpty(contentEntity.inviteInstallComponentsValue.subtitle)
                        || !TextUtils.isEmpty(contentEntity.inviteInstallComponentsValue.rewardPercentagePoints))) {
                    ViewHelper.show(subLine);
                    if (!TextUtils.isEmpty(contentEntity.inviteInstallComponentsValue.subtitle)) {
                        ViewHelper.show(subTitle);
                        subTitle.setText(contentEntity.inviteInstallComponentsValue.subtitle);
                    } else {
                        ViewHelper.hide(subTitle);
                    }
                    if (!TextUtils.isEmpty(contentEntity.inviteInstallComponentsValue.rewardPercentagePoints)) {
                        ViewHelper.setVisible(integralIcon, pointsText);
                        // The reward is a string, so it is displayed as given, with no numeric
                        // check or formatting.
                        pointsText.setText(contentEntity.inviteInstallComponentsValue.rewardPercentagePoints);
                    } else {
                        ViewHelper.setGone(integralIcon, pointsText);
                    }
                } else {
                    ViewHelper.hide(subLine);
                }
                Glide.with(getContext()).load(contentEntity.goButtonUrl)
                        .centerCrop().into(goIcon);
                // Type 2 selects the animation path; any other value loads attachmentUrl into
                // backgroundImage with centre cropping.
                if (contentEntity.attachmentType == 2) {
                    ViewHelper.show(lottieView);
                    ViewHelper.hide(backgroundImage);
                    try {
                        lottieView.setAnimationFromUrl(contentEntity.attachmentUrl);
                    } catch (Exception e) {
                        // An exception thrown while starting the load is only logged, so
                        // playAnimation is still reached.
                        AppHelper.logD("FullMDIncentiveComponent", e.getMessage());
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
