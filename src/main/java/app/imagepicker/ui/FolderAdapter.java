/*
 * Feeds a list view of image folders, where each row shows the folder's cover, name and image
 * count, with a check mark on the selected folder. Covers load through ImagePicker's image loader
 * at the size returned by AppUtils.calculateColumnWidth. Callers replace the list with setFolders
 * and move the mark with setSelectedIndex, and both calls refresh the list.
 */
package app.imagepicker.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageFolder;

import java.util.ArrayList;
import java.util.List;

import app.util3.AppUtils;
import app.resources3.IdRes;
import com.lzy.imagepicker.ImagePicker;
import app.resources3.LayoutRes;
import app.resources3.StringResources;

public final class FolderAdapter extends BaseAdapter {
    private Activity activity;
    private ImagePicker imagePicker;
    private List<ImageFolder> folders;
    private LayoutInflater inflater;
    private int imageSize;

    /**
     * Index of the folder that shows the check mark. It starts at the first folder.
     */
    private int selectedIndex = 0;

    public FolderAdapter(Activity activity) {
        this.activity = activity;
        folders = new ArrayList<>();
        imagePicker = ImagePicker.getInstance();
        imageSize = AppUtils.calculateColumnWidth(activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final void setFolders(List<ImageFolder> folders) {
        // A non-empty list is kept by reference. A null or empty argument instead clears the list
        // the adapter currently holds, and that may be a list an earlier caller passed in.
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        // Selecting the same index again skips a redraw.
        if (selectedIndex == i) return;
        this.selectedIndex = i;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return folders.size();
    }

    @Override
    public final Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;
        // A recycled row carries the holder that FolderViewHolder stored as its tag, so the child
        // views are looked up only once per row.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.adapter_folder_list_item,parent,false);
            holder = new FolderViewHolder(convertView);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }
        ImageFolder folder = folders.get(position);
        holder.folderName.setText(folder.name);
        // Assumes each folder has a non-null image list and a non-null cover.
        holder.imageCount.setText(activity.getString(StringResources.folder_image_count, folder.images.size()));
        imagePicker.getImageLoader().displayImage(activity, folder.cover.path, holder.cover, imageSize, imageSize);
        if (selectedIndex == position) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space of the mark in unselected rows, while GONE would drop it.
            holder.checkView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Caches a row's child views and stores itself as the row's tag so that getView can reuse it.
     */
    private final class FolderViewHolder {
        ImageView cover;
        TextView folderName;
        TextView imageCount;
        ImageView checkView;

        public FolderViewHolder(View rootView) {
            this.cover = rootView.findViewById(IdRes.iv_cover);
            this.folderName = rootView.findViewById(IdRes.tv_folder_name);
            this.imageCount = rootView.findViewById(IdRes.tv_image_count);
            this.checkView = rootView.findViewById(IdRes.iv_folder_check);
            rootView.setTag(this);
        }
    }
}
