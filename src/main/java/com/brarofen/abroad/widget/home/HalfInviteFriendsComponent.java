/*
 * Renders a half-size invite-friends card: a title, an optional points line taken from the
 * invite-register value, a go-button image, and either a Lottie animation or a static background.
 * initView inflates the layout and caches the child views that bindData writes into, so it must
 * run first. bindData saves the bean in the inherited homeOperation field, sizes the card from
 * computeWidth and computeHeight, and shows only the first entry of the bean's lists.
 * getComponentSize turns the bean's sizeType into a HomeComponentSize constant, with ONE_HALF as
 * the fallback.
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
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;
import com.brarofen.abroad.model.HomeOperationBean;
import app.util.ActivityUtil;
import app.common.CollectionUtil;

/**
 * 邀请好友
 */

public class HalfInviteFriendsComponent extends BaseInviteFriendsComponent {
    /**
     * The points line is shown only when points are strictly above this value, so 0 or negative
     * points hide it.
     */
    public static final int DEFAULT_VALUE = 0;

    private View itemLayout;
    private TextView titleText;
    private View subLineLayout;
    private TextView pointsText;
    private ImageView backgroundImage;
    private LottieAnimationView animationView;
    private ImageView goButtonImage;

    public HalfInviteFriendsComponent(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one the layout inflater calls when the card appears in
     * XML.
     */
    public HalfInviteFriendsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        // Inflates the invite-friends half layout into this view and caches the children that
        // bindData fills.
        LayoutInflater.from(getContext()).inflate(R.layout.comp_invite_friends_half, this);
        itemLayout = findViewById(R.id.lay_item);
        titleText = findViewById(R.id.tv_main_title);
        subLineLayout = findViewById(R.id.lay_sub_line);
        pointsText = findViewById(R.id.tv_current_points);
        backgroundImage = findViewById(R.id.iv_background_img);
        ImageView frontImage = findViewById(R.id.iv_front_img);
        animationView = findViewById(R.id.lottie_view);
        goButtonImage = findViewById(R.id.iv_go);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // The first constant in declaration order whose mSize matches sizeType is returned. A null
        // bean breaks out immediately, and both that case and a sizeType with no match give
        // ONE_HALF.
        for (HomeComponentSize componentSize : HomeComponentSize.values()) {
            if (homeOperation == null) break;
            if (componentSize.mSize == homeOperation.sizeType) {
                return componentSize;
            }
        }
        return HomeComponentSize.ONE_HALF;
    }

    /**
     * 组装实体返回组件
     */
    public final BaseHomeComponent bindData(HomeOperationBean homeOperation) {
        // The bean has to be non-null, because its lists field is dereferenced below. Assigning it
        // before anything else makes getComponentSize read this bean's sizeType. Sizing happens
        // even when the activity check fails. An invalid activity or an empty list leaves the
        // previous content in place.
        this.homeOperation = homeOperation;
        ViewHelper.setSize(itemLayout, computeWidth(), computeHeight());
        if (!ActivityUtil.isActivityValid(getContext())) {
            return this;
        }
        if (!CollectionUtil.isEmpty(homeOperation.lists)) {
            // Entries after the first are never read.
            HomeOperationBean.OperationContentBean content = homeOperation.lists.get(0);
            titleText.setText(content.title);
            // With inviteRegisterComponentsValue.points of 40 the line shows "40". A null value or
            // 0 points hides the whole line.
            if (content.inviteRegisterComponentsValue != null && content.inviteRegisterComponentsValue.points > DEFAULT_VALUE) {
                ViewHelper.show(subLineLayout);
                pointsText.setText(String.valueOf(content.inviteRegisterComponentsValue.points));
            } else {
                ViewHelper.hide(subLineLayout);
            }

            // The go-button picture is fetched again on each bind and center-cropped.
            Glide.with(getContext()).load(content.goButtonUrl).centerCrop().into(goButtonImage);

            // attachment type 2 is an animation
            if (content.attachmentType == 2) {
                // The animation and the background are toggled so that only one is visible, and
                // the else branch does the reverse.
                ViewHelper.show(animationView);
                ViewHelper.hide(backgroundImage);
                // An exception from starting the URL load is logged at debug level and swallowed,
                // and playAnimation still runs.
                try {
                    animationView.setAnimationFromUrl(content.attachmentUrl);
                } catch (Exception e) {
                    com.twitter.sdk.android.core.models.AppHelper.logD("HalfInviteFriendsComponent", e.getMessage());
                }
                // Installing an empty listener keeps later asynchronous load failures from
                // reaching Lottie's default handling, which can throw.
                animationView.setFailureListener(result -> {
                    // load failures are ignored
                });
                animationView.playAnimation();
            } else {
                // Every attachmentType except 2 is drawn as a static image through Glide.
                ViewHelper.show(backgroundImage);
                ViewHelper.hide(animationView);
                Glide.with(getContext()).load(content.attachmentUrl).centerCrop().into(backgroundImage);
            }
        }
        // The same view instance is returned on every path.
        return this;
    }
}
