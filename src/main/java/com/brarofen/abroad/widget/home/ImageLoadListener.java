/*
 * Glide request listener that logs the attachment URL of the content item it was built with, under
 * the tag BaseJumpPageComponent, when an image load fails or finishes. Both callbacks return
 * false, so Glide still delivers the image or the failure to the target as usual.
 */
package com.brarofen.abroad.widget.home;

import android.graphics.drawable.Drawable;

import app.logging.MarsLogger;
import app.common.StringUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brarofen.abroad.model.HomeOperationBean;

final class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * Used only to supply the URL for the log lines.
     */
    final HomeOperationBean.OperationContentBean bean;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        MarsLogger.error("BaseJumpPageComponent", StringUtils.newBuilder("HomeJumpPageComponent: Glide load failed: ").append(this.bean.attachmentUrl).append(" ").append(e.getMessage()).toString());
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        MarsLogger.error("BaseJumpPageComponent", StringUtils.newBuilder("onResourceReady ").append(this.bean.attachmentUrl).toString());
        return false;
    }

    /**
     * BaseJumpPageComponent.bindData creates one of these for each load, with the item being
     * loaded.
     */
    ImageLoadListener(HomeOperationBean.OperationContentBean operationContentBean) {
        this.bean = operationContentBean;
    }
}
