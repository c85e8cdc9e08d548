package app.base3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvarix.uicomp.widget.ViewPagerFixedPhotoView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.resource5.AnimRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import photo.PhotoPagerAdapter;
import ui.share.IntegralShareDialog;

/**
 * Full-screen pager over a list of picture beans ("extra_picsarray", opened at
 * "extra_current_pos"). The subclass turns the beans into URLs and handles the download button,
 * which gets the bean on screen.
 */
public abstract class PhotoPreviewActivity extends BaseActivity implements PhotoPagerAdapter.OnPhotoClickListener {

    protected View titleLayout;
    protected Handler messageHandler;
    protected IntegralShareDialog shareDialog;
    private ArrayList<Parcelable> pictures;
    private ArrayList<String> picUrls;
    private int currentPosition;
    private TextView pageIndexText;

    /**
     * The URL shown for each picture bean, in the same order.
     */
    protected abstract ArrayList convertToStrings(ArrayList imageArray);

    protected abstract void onDownload(Parcelable picture);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pictures = getIntent().getParcelableArrayListExtra("extra_picsarray");
        picUrls = pictures == null ? null : convertToStrings(pictures);
        if (picUrls == null) {
            finish();
            return;
        }
        currentPosition = getIntent().getIntExtra("extra_current_pos", 0);
        setContentView(LayoutRes.activity_image_preview);
        titleLayout = findViewById(ResourceIds.lay_title);
        findViewById(ResourceIds.tv_left).setOnClickListener(v -> finish());
        pageIndexText = findViewById(ResourceIds.tv_middle);
        ImageView downloadView = findViewById(ResourceIds.tv_save_local);
        downloadView.setOnClickListener(v -> onDownload(pictures.get(currentPosition)));

        ViewPagerFixedPhotoView photoPager = findViewById(ResourceIds.viewpager_image);
        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(this, picUrls);
        pagerAdapter.setOnPhotoClickListener(this);
        photoPager.setAdapter(pagerAdapter);
        photoPager.setCurrentItem(currentPosition);
        photoPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updatePageText();
            }
        });
        updatePageText();
    }

    private void updatePageText() {
        pageIndexText.setText((currentPosition + 1) + "/" + picUrls.size());
    }

    protected final int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public final void toggleTitleBar() {
        if (titleLayout.getVisibility() == View.VISIBLE) {
            titleLayout.setAnimation(AnimationUtils.loadAnimation(this, AnimRes.toptitle_out));
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setAnimation(AnimationUtils.loadAnimation(this, AnimRes.toptitle_in));
            titleLayout.setVisibility(View.VISIBLE);
        }
    }
}
