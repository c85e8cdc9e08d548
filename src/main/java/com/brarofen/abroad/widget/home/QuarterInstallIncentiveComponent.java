/*
 * Quarter-sized home card for the install incentive operation. initView inflates the quarter
 * layout and caches its views. getComponentSize resolves the stored sizeType to a
 * HomeComponentSize. bindData stores the data, sizes the card, and fills it from the first content
 * entry: a title, an optional points line, the go button, and either a Lottie animation or a
 * background image. bindData depends on initView having filled the cached fields first.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;
import com.brarofen.abroad.model.HomeOperationBean;
import com.twitter.sdk.android.core.models.AppHelper;
import app.util.ActivityUtil;
import app.common.CollectionUtil;

public class QuarterInstallIncentiveComponent extends BaseInstallIncentiveComponent {
    public final static int DEFAULT_TYPE = 0;

    private View itemLayout;
    private TextView titleView;
    private View subLine;
    private TextView pointsView;
    private ImageView backgroundImage;
    private LottieAnimationView lottieView;
    private ImageView goButton;

    public QuarterInstallIncentiveComponent(Context context) {
        super(context);
    }

    public QuarterInstallIncentiveComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        // Inflates into this component, so the following findViewById calls search that tree; an
        // id absent from the layout yields a null field.
        LayoutInflater.from(getContext()).inflate(R.layout.comp_install_incentive_quarter, this);
        itemLayout = findViewById(R.id.lay_item);
        titleView = findViewById(R.id.tv_main_title);
        subLine = findViewById(R.id.lay_sub_line);
        pointsView = findViewById(R.id.tv_current_points);
        backgroundImage = findViewById(R.id.iv_background_img);
        ImageView frontImage = findViewById(R.id.iv_front_img);
        lottieView = findViewById(R.id.lottie_view);
        goButton = findViewById(R.id.iv_go);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Returns the constant whose mSize equals homeOperation.sizeType, falling back to
        // ONE_QUARTER when homeOperation is null or nothing matches.
        for (HomeComponentSize sizeType : HomeComponentSize.values()) {
            if (homeOperation == null) break;
            if (sizeType.mSize == homeOperation.sizeType) {
                return sizeType;
            }
        }
        return HomeComponentSize.ONE_QUARTER;
    }

    public final BaseHomeComponent bindData(HomeOperationBean data) {
        // Assigned before the size is computed so the lookup sees this data; a null argument fails
        // when data.lists is read.
        this.homeOperation = data;
        ViewHelper.setSize(itemLayout, computeWidth(), computeHeight());

        // Sizing has already happened here, so an invalid context still gets the right size, just
        // no content.
        if (!ActivityUtil.isValid(getContext())) return this;

        // A null or empty list leaves the previous title, points and images in place; only entry 0
        // is used.
        if (!CollectionUtil.isEmpty(data.lists)) {
            HomeOperationBean.OperationContentBean content = data.lists.get(0);
            titleView.setText(content.title);
            HomeOperationBean.OperationContentBean.InstallIncentiveComponentsValue incentiveValue = content.installIncentiveComponentsValue;
            // The sub line appears only for a positive points value: points 150 shows "150", while
            // points 0, a negative value or a missing value object hides it.
            if (incentiveValue != null && incentiveValue.points > 0) {
                ViewHelper.show(subLine);
                pointsView.setText(String.valueOf(content.installIncentiveComponentsValue.points));
            } else {
                ViewHelper.hide(subLine);
            }
            ((RequestBuilder) Glide.with(getContext()).load(content.goButtonUrl).centerCrop()).into(goButton);

            // 2: the attachment is a Lottie animation
            if (content.attachmentType == 2) {
                ViewHelper.show(lottieView);
                ViewHelper.hide(backgroundImage);

                try {
                    // A failure thrown here is only logged with its message; playback is still
                    // requested below.
                    lottieView.setAnimationFromUrl(content.attachmentUrl);
                } catch (Exception exception) {
                    AppHelper.logD("QuarterInstallIncentiveComponent", exception.getMessage());
                }
                // Ignore load failures of the remote animation
                lottieView.setFailureListener(throwable -> {
                });
                lottieView.playAnimation();
            } else {
                // Showing one view and hiding the other on each branch keeps a stale animation
                // from staying visible behind a new image.
                ViewHelper.show(backgroundImage);
                ViewHelper.hide(lottieView);

                ((RequestBuilder) Glide.with(getContext()).load(content.attachmentUrl).centerCrop()).into(backgroundImage);
            }
        }
        return this;
    }
}
