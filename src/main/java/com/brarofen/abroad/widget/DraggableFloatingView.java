/*
 * Shows a floating entry, either a Lottie animation or a Glide-loaded icon picked by setData, that
 * the user can drag inside the root view, tap to open a target, or dismiss with a close icon. The
 * touch listener tells drags from taps using the raw pointer position saved on press. A tap checks
 * the bean's restrictionType and the user's visitor or normal-user status before routing to
 * androidJumpUrl. hideWithAnimation and showWithAnimation slide the view sideways and back,
 * sharing the shown and animating flags. setData must run before any tap-up or close click, since
 * both read floatingBean.
 */
package com.brarofen.abroad.widget;

import app.core.RouterHelper;
import app.util.ActivityUtil;
import app.util.ToastUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.login.UserType;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.HomeFloatingBean;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.brarofen.abroad.ui.settled.AbroadApplySettleInActivity;
import com.twitter.sdk.android.core.models.AppHelper;

/**
 * 可拖拽的悬浮视图
 */
public class DraggableFloatingView extends FrameLayout {

    private final Context context;

    private final boolean isRtl;

    /**
     * Set once a move passes the 5px threshold; ACTION_UP treats the gesture as a tap only while
     * this is false.
     */
    private boolean moved = false; // 是否拖动了

    private LottieAnimationView lottieImage;

    private ImageView iconImage;

    /**
     * Set true when hideWithAnimation starts and false when the show animation ends, so it is true
     * while the view is slid away; showWithAnimation runs only then, and hideWithAnimation skips
     * then.
     */
    private boolean shown = false;

    private HomeFloatingBean floatingBean;

    /**
     * Blocks a second showWithAnimation while one is running; cleared in the show animator's end
     * listener.
     */
    private boolean animating = false;
    /**
     * Both sets are built on first use and reused, so the slide distance comes from the width
     * measured at that first call.
     */
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    /**
     * Offset from the pointer to the view's position, taken on press and added to later raw
     * positions so the view keeps the same grab point while dragging.
     */
    private float offsetX, offsetY;
    private float downRawX, downRawY;

    public DraggableFloatingView(Context context) {
        this(context, null);
    }

    public DraggableFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        isRtl = ViewHelper.isRtl();

        View contentView = inflate(getContext(), R.layout.layout_draggable_floating_view, this);
        iconImage = findViewById(R.id.img_content);
        lottieImage = findViewById(R.id.lottie_content);
        ImageView closeIcon = contentView.findViewById(R.id.closeIcon);

        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view itself moves, which would
                    // shift view-relative coordinates on every event.
                    offsetX = v.getX() - event.getRawX();
                    offsetY = v.getY() - event.getRawY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(event.getRawX() - downRawX);
                    float dy = Math.abs(event.getRawY() - downRawY);
                    // Movement of 5px or less on both axes counts as jitter, so a tap does not
                    // nudge the view.
                    if (dx > 5 || dy > 5) {
                        float x = event.getRawX() + offsetX;
                        float y = event.getRawY() + offsetY;
                        if (x < 0) {
                            x = 0;
                        }
                        if (y < 0) {
                            y = 0;
                        }
                        // Keeps the view inside the root view; e.g. a root width of 1080 and a
                        // view width of 200 cap x at 880.
                        if (x > v.getRootView().getWidth() - v.getWidth()) {
                            x = v.getRootView().getWidth() - v.getWidth();
                        }
                        if (y > v.getRootView().getHeight() - v.getHeight()) {
                            y = v.getRootView().getHeight() - v.getHeight();
                        }
                        v.setX(x);
                        v.setY(y);
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        // restrictionType 2 sends visitors to NorvoDexAct and normal users to
                        // AbroadApplySettleInActivity and stops there, while other users fall
                        // through to the jump URL; type 1 redirects only visitors.
                        if (floatingBean.restrictionType == 2) {
                            if (AppHelper.isVisitor()) {
                                NorvoDexAct.launch(context);
                                break;
                            } else if (AppHelper.getUserType() == UserType.NORMAL_USER) {
                                AbroadApplySettleInActivity.start(context);
                                break;
                            }
                        } else if (floatingBean.restrictionType == 1) {
                            if (AppHelper.isVisitor()) {
                                NorvoDexAct.launch(context);
                                break;
                            }
                        }
                        // With an empty androidJumpUrl a tap does nothing; otherwise the bean is
                        // logged as JSON under event 100420 and the URL is routed, with a toast if
                        // the route path is rejected.
                        if (!TextUtils.isEmpty(floatingBean.androidJumpUrl)) {
                            DCLogHelper.eventLog("100420", JSON.toJSONString(floatingBean));
                            if (!TextUtils.isEmpty(floatingBean.androidJumpUrl)) {
                                try {
                                    RouterHelper.toPostcard(floatingBean.androidJumpUrl)
                                            .navigation(context, new DraggableFloatingNavCallback(DraggableFloatingView.this));
                                } catch (RouterPathException e) {
                                    ToastUtils.showToastResId(getContext(), R.string.route_failed_hint, false);
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                // Other actions, such as cancel, are left unconsumed.
                default:
                    return false;
            }
            return true;
        });

        closeIcon.setOnClickListener(v -> {
            // Stores false under the key the bean supplies, then hides this view.
            SpUtil.putBoolean(floatingBean.getFloatShowConfigSp(), false);
            this.setVisibility(GONE);
        });
    }

    /**
     * Fades alpha from 0.5 to 1 and slides translationX from two thirds of the width back to 0,
     * with the sign flipped in RTL; e.g. a width of 150 starts at 100, or -100 in RTL.
     */
    public final void showWithAnimation() {
        if (!shown || animating) {
            return;
        }
        animating = true;

        if (showAnimator == null) {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0.5f, 1);
            alphaAnimator.setDuration(300);
            float width = isRtl ? -getWidth() : getWidth();
            ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this, "translationX", width / 3 * 2, 0);
            translationXAnimator.setDuration(300);

            showAnimator = new AnimatorSet();
            showAnimator.playTogether(alphaAnimator, translationXAnimator);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    shown = false;
                    animating = false;
                }
            });
        }
        showAnimator.start();
    }

    /**
     * Reverse of showWithAnimation: fades to 0.5 and slides two thirds of the width toward the end
     * edge, returning at once if shown is already set.
     */
    public final void hideWithAnimation() {
        if (shown) {
            return;
        }
        if (hideAnimator == null) {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1, 0.5f);
            alphaAnimator.setDuration(300);

            float width = isRtl ? -getWidth() : getWidth();
            ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, width / 3 * 2);
            translationXAnimator.setDuration(300);

            hideAnimator = new AnimatorSet();
            hideAnimator.playTogether(alphaAnimator, translationXAnimator);
        }
        // Set before starting, so a second call during the animation returns early.
        shown = true;
        hideAnimator.start();
    }

    public void setData(HomeFloatingBean data) {
        this.floatingBean = data;
        // resourcesType 2 plays a Lottie animation from the appendix URL; any other value loads
        // iconUrl into the image view, with a default picture while loading and on error.
        if (data.resourcesType == 2) {
            lottieImage.setVisibility(VISIBLE);
            iconImage.setVisibility(GONE);
            // Exceptions thrown here are only logged; failures reported later go to the failure
            // listener set below.
            try {
                lottieImage.setAnimationFromUrl(data.appendix);
            } catch (Exception e) {
                AppHelper.logE("HomeJumpPageComponent>", e.getMessage());
            }
            lottieImage.setFailureListener(Throwable::printStackTrace);
            lottieImage.playAnimation();
        } else {
            lottieImage.setVisibility(GONE);
            iconImage.setVisibility(VISIBLE);
            // Glide is skipped when the context's activity is not alive, leaving the image as it
            // was.
            if (ActivityUtil.isActivityAlive(context)) {
                Glide.with(context)
                        .load(data.iconUrl)
                        .placeholder(R.drawable.pic_default_graph)
                        .error(R.drawable.pic_default_graph)
                        .into(iconImage);
            }
        }
    }
}
