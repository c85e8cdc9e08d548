package grid;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.upload.ImageUploader;

/**
 * Thumbnail grid of the pictures picked for upload. An item still uploading (status 2) or whose
 * upload failed (status 0) is drawn faded; a tap reports the item's position. Each change of the
 * list tells the refresh callback, so the host can resize the grid.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private List<ImageItem> data;
    private OnImageClickListener imageClickListener;
    private ImageUploader.OnRefreshListener refreshCallback;
    private int itemHeight;

    public ImageGridAdapter(Context context, List<ImageItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>(data);
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public void setImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setRefreshCallback(ImageUploader.OnRefreshListener callback) {
        this.refreshCallback = callback;
    }

    public List<ImageItem> getData() {
        return data;
    }

    public void updateData(List<ImageItem> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }

    /** A cell's height in pixels, measured from the item layout once. */
    public int getItemHeight() {
        if (itemHeight == 0) {
            View cell = inflater.inflate(LayoutRes.list_item_image, null, false);
            cell.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            itemHeight = cell.getMeasuredHeight();
        }
        return itemHeight;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(LayoutRes.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageItem item = data.get(position);
        if (item != null && item.path != null) {
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, holder.imageView, 0, 0);
        }
        holder.imageView.setAlpha(item != null && (item.imgUploadStatus == 2 || item.imgUploadStatus == 0) ? 0.5f : 1f);
        holder.itemView.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.iv_img);
        }
    }
}
