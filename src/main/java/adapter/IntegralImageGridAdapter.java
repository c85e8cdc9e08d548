package adapter;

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

/**
 * Thumbnail grid of the integral voucher pictures. An item still uploading (status 2) or whose
 * upload failed (status 0) is drawn faded; a tap reports the item's position.
 */
public final class IntegralImageGridAdapter extends RecyclerView.Adapter<IntegralImageGridAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private List<ImageItem> data;
    private OnItemClickListener listener;

    public IntegralImageGridAdapter(Context context, List<ImageItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>(data);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<ImageItem> getData() {
        return data;
    }

    public void setData(List<ImageItem> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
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
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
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
