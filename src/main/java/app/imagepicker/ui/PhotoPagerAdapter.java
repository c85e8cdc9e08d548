/*
 * Supplies ViewPager pages that each show one image in a zoomable PhotoView, loaded at the screen
 * size measured in the constructor. Dragging a page away calls the activity's onBackPressed, and a
 * tap on the photo calls tapListener if one is set. getItemPosition returns POSITION_NONE, so
 * after setItems and notifyDataSetChanged the pager rebuilds its pages from the new list.
 */
package app.imagepicker.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.ViewDragHelperLayout;

import java.util.ArrayList;

import app.resources3.IdRes;
import com.lzy.imagepicker.ImagePicker;
import app.resources3.LayoutRes;

public final class PhotoPagerAdapter extends PagerAdapter {
    private ArrayList<ImageItem> items = new ArrayList<>();
    private Activity activity;
    private ImagePicker imagePicker;
    private int screenWidth;
    private int screenHeight;
    public PhotoTapListener tapListener;

    public PhotoPagerAdapter(Activity activity, ArrayList<ImageItem> i_list) {
        this.activity = activity;
        this.items = i_list;

        DisplayMetrics dm = new DisplayMetrics();
        // The size is measured once, so a later window size change keeps the old size for image
        // loading.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        imagePicker = ImagePicker.getInstance();
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must. getCount treats a null list as zero
     * pages.
     */
    public final void setItems(ArrayList<ImageItem> images) {
        this.items = images;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, because instantiateItem returns the page's root view itself.
        return view == object;
    }

    @Override
    @NonNull
    public final Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with attachToRoot false so that the addView call below adds it
        // exactly once.
        View view = LayoutInflater.from(container.getContext()).inflate(LayoutRes.item_image, container, false);
        ViewDragHelperLayout dragHelperLayout =  view.findViewById(IdRes.drag_layout);
        dragHelperLayout.setDragListener(new ViewDragHelperLayout.DragListener() {
            @Override
            public void onDismiss() {
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        PhotoView photoView = view.findViewById(IdRes.photeView);
        ImageItem tagItem = items.get(position);
        imagePicker.getImageLoader().displayImage(activity, tagItem.path, photoView, screenWidth, screenHeight);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (tapListener != null) {
                    tapListener.onPhotoTap();
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root view that instantiateItem added and returned.
        container.removeView(((View) object));
    }

    /**
     * Set by the host to react to a tap on the photo; the tap coordinates are not passed on.
     */
    public interface PhotoTapListener {
        void onPhotoTap();
    }
}
