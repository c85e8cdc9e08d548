/*
 * Shows picked images as fixed-size square thumbnails in a RecyclerView, three per row, and
 * forwards taps to a preview. The adapter holds its own copy of the picture list. setPictures
 * replaces that copy, refreshes the rows and, when a change listener is set, asks the owning
 * PictureSelectView to recompute the list height. The two listener interfaces declare no methods:
 * the adapter casts the change listener to PictureChangeHandler and the click listener to
 * PictureSelectView, so only those types can be passed in.
 */
package app.workreport.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import handler.PictureChangeHandler;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.util.DensityUtil;
import com.zenvarix.app.workreport.layout.PictureSelectView;
import com.zenvarix.uicomp.widget.RounderImageView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public final class ImagePickerAdapter2 extends RecyclerView.Adapter<ImagePickerAdapter2.ViewHolder> {
    private ArrayList pictures;
    private Context context;
    private LayoutInflater inflater;
    private int itemSize = 0;
    private ImagePickerAdapter2.OnPictureChangeListener changeListener;
    private ImagePickerAdapter2.OnPictureClickListener pickListener;

    public ImagePickerAdapter2(Context context, List lsPics) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // three images per row, with four 20dp gaps across the screen width
        this.itemSize = (int) (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(20.0F) * 4.0F) / 3;
        // The change listener is still null here, so the first fill never triggers a height
        // update.
        setPictures(lsPics);
    }

    public final void setPictures(List<ImageItem> lsPics) {
        // Copies into a new list so that later changes to the caller's list don't reach the
        // adapter.
        this.pictures = new ArrayList(lsPics);
        this.notifyDataSetChanged();
        if (this.changeListener != null) {
            OnPictureChangeListener listener = this.changeListener;
            PictureSelectView selectView = (PictureSelectView) ((PictureChangeHandler) listener).target;
            PictureSelectView.updateRecyclerHeight(selectView);
        }

    }

    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(position);
    }

    public final List<ImageItem> getPictures() {
            // Returns the adapter's own list, so edits to it change the adapter's data but trigger
            // no notify.
            return this.pictures;
    }

    public final int getSpacing() {
            // Cell width plus 5dp on each side; with itemSize 280 and dp2px(5) = 15 this gives
            // 310.
            return this.itemSize + ((int)DensityUtil.dp2px(5.0F)) * 2;
    }

    public final int getItemCount() {
            return this.pictures.size();
    }

    public final void setOnPictureChangeListener(ImagePickerAdapter2.OnPictureChangeListener listener) {
            this.changeListener = listener;
    }

    public final void setOnPictureClickListener(ImagePickerAdapter2.OnPictureClickListener listener) {
            this.pickListener = listener;
    }

    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(this.inflater.inflate(LayoutRes.list_item_image, parent, false));
    }

    public interface OnPictureChangeListener {
    }

    public interface OnPictureClickListener {
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RounderImageView imageView;
        private int position;

        public final void bind(int position) {
            // The holder itself handles clicks, using the position stored below.
            this.itemView.setOnClickListener((View.OnClickListener)this);
            ImageItem item = (ImageItem)ImagePickerAdapter2.this.pictures.get(position);
            if (item != null && item.path != null) {
                // The context must be an Activity, since the image loader is handed one.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity)ImagePickerAdapter2.this.context, item.path, (ImageView)this.imageView, 0, 0);
                    this.position = position;
            }
        }

        public void onClick(@NonNull View v) {
            if (ImagePickerAdapter2.this.pickListener != null) {
                ((PictureSelectView)ImagePickerAdapter2.this.pickListener).previewImage(this.position);
            }

        }

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(ViewIds.iv_img);
            // Fixes each thumbnail at itemSize by itemSize; CENTER_CROP fills the square by
            // cropping rather than letterboxing.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ImagePickerAdapter2.this.itemSize, ImagePickerAdapter2.this.itemSize);
            this.imageView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
