/*
 * Backs the image picker's RecyclerView grid of cells imageSize high. When ImagePicker shows the
 * camera, position 0 is an extra camera cell and images shift down by one, which getItemAt,
 * getItemCount and getItemViewType all account for. Cell clicks go to separate listener classes
 * that read this adapter's package-private fields.
 */
package app.imagepicker.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.SuperCheckBox;

import java.util.ArrayList;

import app.util3.AppUtils;
import app.resources3.IdRes;
import com.lzy.imagepicker.ImagePicker;
import app.resources3.LayoutRes;

public final class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Taken from ImagePicker in the constructor. It is used to mark checked cells, and
     * CheckClickListener uses its size for the limit check.
     */
    ArrayList<ImageItem> selectedItems;
    ImagePicker imagePicker;
    private ArrayList<ImageItem> items;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor, so a later change to the picker setting does not move the
     * camera cell.
     */
    private boolean showCamera;
    private int imageSize;
    ImageGridListener listener;

    public ImageGridAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.imageSize = AppUtils.calculateColumnWidth(activity);
        imagePicker = ImagePicker.getInstance();
        showCamera = imagePicker.isShowCamera();
        selectedItems = imagePicker.getSelectedImages();
        inflater = LayoutInflater.from(activity);
    }

    public final ImageItem getItemAt(int i) {
        if (showCamera) {
            // Maps an adapter position to a list index. With the camera on, position 0 returns
            // null and position 3 reads items.get(2).
            if (i == 0) return null;
            return items.get(i - 1);
        } else {
            return items.get(i);
        }
    }

    public final void setItems(ArrayList<ImageItem> imageItems) {
        // A non-empty list is kept by reference. Null or empty input becomes a new empty list, so
        // getItemCount never reads null.
        if (imageItems != null && imageItems.size() != 0) {
            this.items = imageItems;
        } else {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CameraViewHolder) {
            CameraViewHolder holder = (CameraViewHolder) viewHolder;
            // The camera cell gets the image cells' height, and a click on it starts the camera.
            holder.itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT, imageSize));
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(new ItemClickListener(holder));
        } else if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            ImageItem item = getItemAt(position);
            // Listeners are rebuilt on every bind, so they capture this cell's current item and
            // position rather than those of a recycled cell.
            holder.thumb.setOnClickListener(new ImageClickListener(holder, item, position));
            holder.checkBox.setOnClickListener(new CheckClickListener(holder, position, item));
            if (imagePicker.isMultiMode()) {
                holder.checkBox.setVisibility(View.VISIBLE);
                // Mask and checkbox are both reset from selectedItems, so a recycled cell does not
                // keep another image's checked look.
                if (selectedItems.contains(item)) {
                    holder.mask.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(true);
                } else {
                    holder.mask.setVisibility(View.GONE);
                    holder.checkBox.setChecked(false);
                }
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            imagePicker.getImageLoader().displayImage(activity, item.path, holder.thumb, imageSize, imageSize);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is the camera cell and any other type is an image cell, matching
        // getItemViewType.
        if (viewType == 0) {
            return new CameraViewHolder(inflater.inflate(LayoutRes.adapter_camera_item, viewGroup, false));
        } else {
            return new ImageViewHolder(inflater.inflate(LayoutRes.adapter_image_list_item, viewGroup, false));
        }
    }

    @Override
    public final int getItemCount() {
        // For example, 10 images with the camera shown give 11 cells.
        return  showCamera ? items.size() + 1 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (showCamera) {
            return position == 0 ? 0 : 1;
        } else {
            return 1;
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }


    public final void setListener(ImageGridListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one image cell's views. Its adapter field gives the click listeners access to the
     * outer adapter's fields.
     */
    final class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageGridAdapter adapter = ImageGridAdapter.this;
        View itemView;
        ImageView thumb;
        View mask;
        SuperCheckBox checkBox;

        ImageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            thumb = itemView.findViewById(IdRes.iv_thumb);
            mask = itemView.findViewById(IdRes.mask);
            checkBox = itemView.findViewById(IdRes.cb_check);

            itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams. MATCH_PARENT, imageSize));
        }
    }

    final class CameraViewHolder extends RecyclerView.ViewHolder {
        final ImageGridAdapter adapter = ImageGridAdapter.this;
        View itemView;

        CameraViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Declares no methods, and ImageClickListener casts the set listener to ImageGridActivity.
     */
    public interface ImageGridListener {

    }

}
