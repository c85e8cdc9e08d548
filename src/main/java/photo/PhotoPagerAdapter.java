package photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * Pages of zoomable pictures, one per address. A tap on a picture tells the listener, which shows
 * or hides the preview's title bar.
 */
public final class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private ArrayList<String> picUrls;
    private OnPhotoClickListener onPhotoClickListener;

    public PhotoPagerAdapter(Context context, ArrayList<String> picUrls) {
        this.context = context;
        this.picUrls = picUrls;
    }

    /**
     * Does not notify: callers call notifyDataSetChanged() afterwards.
     */
    public void setData(ArrayList<String> picUrls) {
        this.picUrls = picUrls;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.onPhotoClickListener = listener;
    }

    @Override
    public int getCount() {
        return picUrls == null ? 0 : picUrls.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is rebuilt on notifyDataSetChanged(), so a removed picture leaves the pager.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        Glide.with(context).load(picUrls.get(position)).into(photoView);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.toggleTitleBar();
                }
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnPhotoClickListener {
        void toggleTitleBar();
    }
}
