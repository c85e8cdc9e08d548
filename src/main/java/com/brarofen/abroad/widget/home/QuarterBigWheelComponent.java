/*
 * Quarter-sized home card for the big wheel operation. initView inflates the quarter layout and
 * caches its child views. getComponentSize maps the bound data's sizeType to a HomeComponentSize.
 * bindData stores the data and sizes the item layout, then fills the title, the go button and
 * either a Lottie animation or a static background from the first content entry. initView must run
 * before bindData, because bindData writes straight into the cached views.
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

public class QuarterBigWheelComponent extends BaseBigWheelComponent {
    public final static int DEFAULT_TYPE = 0;

    private View itemLayout;
    private TextView titleView;
    private ImageView backgroundImage;
    private LottieAnimationView lottieView;
    private ImageView goButton;

    public QuarterBigWheelComponent(Context context) {
        super(context);
    }

    public QuarterBigWheelComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        // Inflates into this view itself, so the lookups below search the inflated tree; an id
        // missing from comp_big_wheel_quarter leaves its field null.
        LayoutInflater.from(getContext()).inflate(R.layout.comp_big_wheel_quarter, this);
        itemLayout = findViewById(R.id.lay_item);
        titleView = findViewById(R.id.tv_main_title);
        backgroundImage = findViewById(R.id.iv_background_img);
        ImageView frontImage = findViewById(R.id.iv_front_img);
        lottieView = findViewById(R.id.lottie_view);
        goButton = findViewById(R.id.iv_go);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Linear scan of the enum: a sizeType matching no constant's mSize falls through to
        // ONE_QUARTER, and so does a null homeOperation via the break.
        for (HomeComponentSize sizeType : HomeComponentSize.values()) {
            if (homeOperation == null) break;
            if (sizeType.mSize == homeOperation.sizeType) {
                return sizeType;
            }
        }
        return HomeComponentSize.ONE_QUARTER;
    }

    public final BaseHomeComponent bindData(HomeOperationBean data) {
        // Stored before sizing so the size lookup reads this data; data must be non-null because
        // data.lists is read below.
        this.homeOperation = data;
        ViewHelper.setSize(itemLayout, computeWidth(), computeHeight());

        // The size is applied even when this check fails; only the text and image loading are
        // skipped.
        if (!ActivityUtil.isValid(getContext())) return this;

        // With a null or empty list only the size changes, and the views keep whatever an earlier
        // bind left in them; later list entries are not shown.
        if (!CollectionUtil.isEmpty(data.lists)) {
            HomeOperationBean.OperationContentBean content = data.lists.get(0);
            titleView.setText(content.title);
            ((RequestBuilder) Glide.with(getContext()).load(content.goButtonUrl).centerCrop()).into(goButton);

            // 2: the attachment is a Lottie animation
            if (content.attachmentType == 2) {
                ViewHelper.show(lottieView);
                ViewHelper.hide(backgroundImage);

                // An exception from setAnimationFromUrl is logged by its message and swallowed,
                // and playAnimation still runs afterwards.
                try {
                    lottieView.setAnimationFromUrl(content.attachmentUrl);
                } catch (Exception exception) {
                    AppHelper.logD("QuarterBigWheelComponent", exception.getMessage());
                }
                // Ignore load failures of the remote animation
                lottieView.setFailureListener(throwable -> {
                });
                lottieView.playAnimation();
            } else {
                // Each branch shows one view and hides the other, so a card rebound with a
                // different attachment type does not show both.
                ViewHelper.show(backgroundImage);
                ViewHelper.hide(lottieView);

                ((RequestBuilder) Glide.with(getContext()).load(content.attachmentUrl).centerCrop()).into(backgroundImage);
            }
        }
        return this;
    }
}
