/*
 * Base for jump-page cards that binds a HomeOperationBean into views the subclass creates in
 * initView. bindData first sizes the item layout. When the page needs an update, it shows a
 * gradient placeholder with a click listener. Otherwise it loads the first content item's
 * attachment either as a Lottie animation or as a Glide image. Image loads report through
 * ImageLoadListener, and animation failures go to JumpPageListeners.failureListener.
 */
package com.brarofen.abroad.widget.home;

import app.clicklistener2.ActivityClickListener;
import app.common.CollectionUtil;
import app.logging.MarsLogger;
import app.util.ActivityUtil;

import android.content.Context;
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

public abstract class BaseJumpPageComponent extends BaseHomeComponent<HomeOperationBean> {
    /**
     * These views are never assigned here. Subclasses must set them in initView, because bindData
     * dereferences them.
     */
    protected View itemLayout;
    protected ImageView backgroundImage;
    protected ImageView frontImage;
    protected LottieAnimationView animationView;
    protected TextView titleView;
    public final static int defaultCode = 0;

    public BaseJumpPageComponent(Context context) {
        super(context);
    }

    public BaseJumpPageComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseHomeComponent bindData(HomeOperationBean homeOperation) {
        // Assigned before sizing because computeWidth and computeHeight both go through
        // getComponentSize.
        this.homeOperation = homeOperation;
        ViewHelper.setSize(this.itemLayout, this.computeWidth(), this.computeHeight());

        // This branch returns before the activity check and before any content loads, so the item
        // list is ignored.
        if (this.homeOperation.pageNeedUpdate) {
            if (this.getComponentSize() == HomeComponentSize.ONE_FULL) {
                this.backgroundImage.setImageResource(R.drawable.bg_card_gradient_jump_page);
            } else {
                this.backgroundImage.setImageResource(R.drawable.bg_card_circle_gradient_jump_page);
            }
            // A tap shows the route failure hint.
            this.backgroundImage.setOnClickListener(new ActivityClickListener(this, 22));
            // The title and front image are shown only in this placeholder state. Every other path
            // hides them again below.
            ViewHelper.setVisible(this.frontImage, this.titleView);
            return this;
        }
        // update ui
        ViewHelper.setGone(this.frontImage, this.titleView);
        // If the hosting activity is no longer alive, the views keep their new size but nothing is
        // loaded.
        if (!ActivityUtil.isActivityAlive(getContext())) return this;

        // With an empty list, no view content changes. Otherwise only the first item is used.
        if (!CollectionUtil.isEmpty(this.homeOperation.lists)) {
            HomeOperationBean.OperationContentBean operationContentBean = this.homeOperation.lists.get(0);
            // attachmentType 2 selects the Lottie view. Any other value loads the URL as an image
            // into backgroundImage.
            if (operationContentBean.attachmentType == 2) {
                ViewHelper.show(this.animationView);
                ViewHelper.hide(this.backgroundImage);
                // A failed setAnimationFromUrl is only logged. The failure listener is still set
                // and the animation still plays.
                try {
                    this.animationView.setAnimationFromUrl(operationContentBean.attachmentUrl);
                } catch (Exception e) {
                    AppHelper.logD("BaseJumpPageComponent", e.getMessage());
                }
                this.animationView.setFailureListener(JumpPageListeners.failureListener);
                this.animationView.playAnimation();
            } else {
                ViewHelper.show(this.backgroundImage);
                ViewHelper.hide(this.animationView);
                MarsLogger.error("BaseJumpPageComponent", "start glide load image " + operationContentBean.attachmentUrl);
                Glide.with(getContext()).load(operationContentBean.attachmentUrl)
                        .centerCrop()
                        .listener(new ImageLoadListener(operationContentBean))
                        .into(this.backgroundImage);
            }
        }
        return this;
    }
}
