/*
 * Shows picked images in RecyclerView rows, each with optional upload-status overlays. Every bind
 * entry point is cast and forwarded to the typed onBindViewHolder, which uses one ImageItem from
 * mData. That method sets the overlays from imgUploadStatus, or hides them for placeholder icons
 * or when status display is off. It loads the picture with Glide only once a corner radius has
 * been set. Both holder factories build SelectedPicViewHolder, so the casts in the bind methods
 * hold.
 */
package com.lzy.imagepicker.adapter;

import app.resources3.DrawableIds;
import picker.IdRes;
import app.resources3.LayoutRes;
import app.util.DensityUtil;
import app.file.PathUtil;
import app.config.AppConfigUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class ImagePickerAdapter extends BaseQuickAdapter {
    /**
     * Used only as the Glide request context.
     */
    private Context context;
    /**
     * Side length in pixels given to each row's image view when it is created; zero or less keeps
     * the layout's own size.
     */
    private int imageSize;
    private boolean showUploadStatus;
    /**
     * Together with alarmIconRes, identifies placeholder tiles whose path is the resource path of
     * one of these two icons; such tiles never show status overlays.
     */
    private final int defaultIconRes = DrawableIds.icons_upload_pictures_default;
    private final int alarmIconRes = DrawableIds.icons_upload_pictures_alarm;
    /**
     * Radius in dp, zero until setDefaultCornerRadius runs; while zero the bind skips the Glide
     * load.
     */
    private float cornerRadius;
    public ImagePickerAdapter(Context context, List<ImageItem> data, int imageSize, boolean showUploadStatus) {
        super(LayoutRes.item_image_picker, data);
        this.context = context;
        this.imageSize = imageSize;
        this.showUploadStatus = showUploadStatus;
    }

    /** The raw base class can't tell the holder type, so the rows are made here as the binds expect them. */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new SelectedPicViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        SelectedPicViewHolder holder = (SelectedPicViewHolder) baseViewHolder;
        ImageItem item = (ImageItem) o;

    }

    /**
     * Runs the base bind first, then reads the item at the same position, so position must index
     * mData directly.
     */
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageItem item=(ImageItem) mData.get(position);
        if (!showUploadStatus){
            holder.statusLayout.setVisibility(View.GONE);
            holder.uploadProgress.setVisibility(View.GONE);
            holder.retryLayout.setVisibility(View.GONE);
        }else {
            // TextUtils.isEmpty guards the equals calls, so a null or empty path falls through to
            // the status branch.
            if (!TextUtils.isEmpty(item.path) && (item.path.equals(PathUtil.getResourcePath(AppConfigUtils.getContext(),defaultIconRes))
                    || item.path.equals(PathUtil.getResourcePath(AppConfigUtils.getContext(),alarmIconRes)))){
                holder.statusLayout.setVisibility(View.GONE);
                holder.uploadProgress.setVisibility(View.GONE);
                holder.retryLayout.setVisibility(View.GONE);
            }else {
                // Trace: status 2 shows the status layout and progress and hides retry; status 0
                // shows the status layout and retry; status 1 hides the whole status layout.
                holder.statusLayout.setVisibility(item.imgUploadStatus != 1 ? View.VISIBLE:View.GONE);
                holder.uploadProgress.setVisibility(item.imgUploadStatus == 2 ? View.VISIBLE : View.GONE);
                holder.retryLayout.setVisibility(item.imgUploadStatus == 0 ? View.VISIBLE : View.GONE);
            }
        }
        if (cornerRadius>0){
            // The corner radius is turned into pixels by DensityUtil.dp2px. CenterCrop runs before
            // RoundedCorners so the corners are cut from the cropped square, and photo_blank shows
            // while loading and on error.
            Glide.with(context).load(item.path).transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dp2px(cornerRadius)))
                    .error(DrawableIds.photo_blank).placeholder(DrawableIds.photo_blank).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        }
    }

    /**
     * Both overrides throw ClassCastException if a holder was not made by this adapter's
     * factories.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((SelectedPicViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindViewHolder((SelectedPicViewHolder) holder, position);
    }

    /**
     * The image rows get the holder the binds above cast to.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(getItemView(LayoutRes.item_image_picker, parent));
    }

    /**
     * Inner rather than static because it reads the adapter's imageSize at construction.
     */
    public class SelectedPicViewHolder extends BaseViewHolder {
        private final ImageView imageView;
        private final ProgressBar uploadProgress;
        private final LinearLayout retryLayout;
        private final ConstraintLayout statusLayout;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView =itemView.findViewById(IdRes.iv_img);
            uploadProgress =itemView.findViewById(IdRes.upload_progress);
            retryLayout =itemView.findViewById(IdRes.line_retry);
            statusLayout =itemView.findViewById(IdRes.cons_status);
            // Sizing happens once per holder, so a later bind never resizes a recycled row.
            if (imageSize > 0) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = imageSize;
                lp.height = imageSize;
                imageView.setLayoutParams(lp);
            }
        }
    }
    /**
     * Sets 8 dp. It affects only binds that run afterwards; rows already on screen keep their
     * state until rebound.
     */
    public final void setDefaultCornerRadius(){
        cornerRadius=8;
    }
}
