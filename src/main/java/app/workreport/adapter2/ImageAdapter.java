/*
 * Shows picked images as equal square cells, loading each file path with Glide into a rounded,
 * center-cropped view, with a blank photo drawable as placeholder and fallback. The cell size is
 * computed once, from the screen width, when the adapter is built, and every holder applies it to
 * its image view. Each holder is its own click listener and reports the position it was last bound
 * to.
 */
package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import app.res5.DimenIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.util.DensityUtil;

public final class ImageAdapter extends RecyclerView.Adapter {
    private ArrayList images;
    /**
     * Width and height in pixels of every cell; it is fixed at construction, so a later change of
     * screen width is not picked up.
     */
    private int itemSize = 0;
    private OnImageClickListener listener;
    private LayoutInflater inflater;
    private Context context;
    private int columns = 3;

    public ImageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // square cell size: screen width minus image spacing and side margins, split into columns
        itemSize = (int) (DensityUtil.getScreenWidth(this.context) - context.getResources().getDimensionPixelSize(DimenIds.image_space) * 2 - DensityUtil.dpToPx(15.0F) * 2.0F) / this.columns;
    }

    public final void setImages(List<ImageItem> images) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter
        // until setImages is called again.
        this.images = new ArrayList(images);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The holder handles its own clicks and reports the position stored below.
        imageViewHolder.itemView.setOnClickListener(imageViewHolder);
        ImageItem image = (ImageItem) images.get(position);
        // For a null item or path nothing is loaded and the cell shows the blank photo.
        imageViewHolder.position = position;
        if (image != null && image.path != null) {
            Glide.with(context)
                    .load(image.path)
                    .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(4.0F)))
                    .error(DrawableIds.photo_blank)
                    .placeholder(DrawableIds.photo_blank)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageViewHolder.imageView);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier image
            // cannot land in the cell after the blank one is set.
            Glide.with(context).clear(imageViewHolder.imageView);
            imageViewHolder.imageView.setImageResource(DrawableIds.photo_blank);
        }
    }

    public final List<ImageItem> getImages() {
        // Returns the adapter's own copy, or null before setImages is first called.
        return images;
    }

    public final void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.listener = imageClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(LayoutRes.item_task_image_display, parent, false));
    }

    public interface OnImageClickListener {
        void onImageClick(View view, int position);
    }

    final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.iv_img);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemSize, itemSize);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onImageClick(v, position);
            }
        }
    }
}
