/*
 * Full-width install-incentive card. It lays out a title, an optional sub line with a subtitle and
 * points, a go button, and a background that is either a Lottie animation or a Glide image.
 * initView inflates the layout and keeps these views. getComponentSize resolves the bean's
 * sizeType, defaulting to ONE_FULL, and bindData uses it to size the card. bindData reads only the
 * first content item and its installIncentiveComponentsValue.
 */
package com.brarofen.abroad.widget.home;

import app.common.CollectionUtil;
import app.util.ActivityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class FullInstallIncentiveComponent extends BaseInstallIncentiveComponent {
    private View itemLayout;
    private View subLine;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView backgroundImage;
    private ImageView pointsIcon;
    private TextView pointsView;
    private LottieAnimationView animationView;
    private ImageView goButton;
    public final static int defaultCode = 0;

    public FullInstallIncentiveComponent(Context context) {
        super(context);
    }

    public FullInstallIncentiveComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.comp_install_incentive_full, this);
        this.itemLayout = findViewById(R.id.lay_item);
        this.titleView = findViewById(R.id.tv_main_title);
        this.subLine = findViewById(R.id.lay_sub_line);
        this.subtitleView = findViewById(R.id.tv_sub_title);
        this.pointsIcon = findViewById(R.id.iv_integral);
        this.pointsView = findViewById(R.id.tv_current_points);
        this.backgroundImage = findViewById(R.id.iv_background_img);
        ImageView frontImage = findViewById(R.id.iv_front_img);
        this.animationView = this.findViewById(R.id.lottie_view);
        this.goButton = this.findViewById(R.id.iv_go);
    }

    /**
     * Returns the HomeComponentSize whose mSize equals the bean's sizeType. It returns ONE_FULL
     * when no bean is bound or nothing matches.
     */
    @Override
    protected final HomeComponentSize getComponentSize() {
        for (HomeComponentSize componentSize : HomeComponentSize.values()) {
            if (this.homeOperation == null) {
                break;
            } else if (componentSize.mSize == this.homeOperation.sizeType) {
                return componentSize;
            }
        }
        return HomeComponentSize.ONE_FULL;
    }

    public final BaseHomeComponent bindData(HomeOperationBean homeOperation) {
        // Set before setSize, since sizing goes through getComponentSize, which reads it.
        this.homeOperation = homeOperation;
        ViewHelper.setSize(itemLayout, this.computeWidth(), this.computeHeight());
        // If the activity is no longer alive, the card keeps its size but no content is bound.
        if (!ActivityUtil.isActivityAlive(getContext())) return this;

        // With an empty list, the title, sub line and images keep their previous state.
        if (!CollectionUtil.isEmpty(homeOperation.lists)) {
            HomeOperationBean.OperationContentBean operationContentBean = homeOperation.lists.get(0);
            titleView.setText(operationContentBean.title);
            HomeOperationBean.OperationContentBean.InstallIncentiveComponentsValue installIncentiveComponentsValue = operationContentBean.installIncentiveComponentsValue;
            // The sub line shows when the value object exists and has either a subtitle or
            // positive points. Example: an empty subtitle with 50 points shows the sub line with
            // only "50". An empty subtitle with 0 points hides the whole line, and so does a null
            // value object.
            if (installIncentiveComponentsValue != null && (!TextUtils.isEmpty(installIncentiveComponentsValue.subtitle) || operationContentBean.installIncentiveComponentsValue.points > 0)) {
                ViewHelper.show(subLine);
                // Within the sub line, the subtitle and the icon-plus-points pair are toggled
                // independently.
                if (!TextUtils.isEmpty(operationContentBean.installIncentiveComponentsValue.subtitle)) {
                    ViewHelper.show(this.subtitleView);
                    this.subtitleView.setText(operationContentBean.installIncentiveComponentsValue.subtitle);
                } else {
                    ViewHelper.hide(subtitleView);
                }
                if (operationContentBean.installIncentiveComponentsValue.points > 0) {
                    ViewHelper.setVisible(pointsIcon, pointsView);
                    // Points are shown as plain digits via String.valueOf.
                    this.pointsView.setText(String.valueOf(operationContentBean.installIncentiveComponentsValue.points));
                } else {
                    ViewHelper.setGone(pointsIcon, pointsView);
                }
            } else {
                ViewHelper.hide(subLine);
            }
            // The go-button image loads whatever the attachment type.
            Glide.with(getContext()).load(operationContentBean.goButtonUrl).centerCrop().into(this.goButton);
            // Type 2 plays attachmentUrl with Lottie and hides the background. Any other value
            // loads it into the background with Glide and hides the animation.
            if (operationContentBean.attachmentType == 2) {
                ViewHelper.show(this.animationView);
                ViewHelper.hide(this.backgroundImage);
                // A failed URL set is only logged; the failure listener and playback still follow.
                try {
                    this.animationView.setAnimationFromUrl(operationContentBean.attachmentUrl);
                } catch (Exception e) {
                    AppHelper.logD("FullInstallIncentiveComponent", e.getMessage());
                }
                this.animationView.setFailureListener(InstallIncentiveListeners.failureListener);
                this.animationView.playAnimation();
            } else {
                ViewHelper.show(this.backgroundImage);
                ViewHelper.hide(this.animationView);
                Glide.with(getContext()).load(operationContentBean.attachmentUrl).centerCrop().into(this.backgroundImage);
            }
        }
        return this;
    }
}
