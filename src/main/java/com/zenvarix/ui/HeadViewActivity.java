/*
 * Shows a user's avatar at full screen width, animated from a tapped small avatar by a
 * shared-element transition. start launches it with the user name as an extra. onCreate sizes the
 * image and loads the avatar with Glide, and a tap anywhere plays the transition back.
 */
package com.zenvarix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.core.CommonUtils;
import app.res2.AppLayoutRes;
import app.res2.ColorRes;
import app.res2.Dimen;
import app.res2.DrawableIds;
import app.res2.ResourceIds;

import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 查看大头像
 */
public class HeadViewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView headImage;
    private LinearLayout rootLayout;
    private String userName;

    @Override
    public void onClick(View view) {
        if (view == this.rootLayout) {
            // finishAfterTransition rather than finish, so the image shrinks back into the small
            // avatar it came from.
            finishAfterTransition();
        }
    }

    /**
     * Opens the large avatar of userName, growing out of the small one that was tapped.
     */
    public static void start(Activity activity, View avatarView, String userName) {
        Intent intent = new Intent(activity, HeadViewActivity.class);
        intent.putExtra("user_name", userName);
        // The shared element is linked under the name "head".
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, avatarView, "head");
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppLayoutRes.activity_head_view);
        this.headImage = findViewById(ResourceIds.img_head);
        this.rootLayout = findViewById(ResourceIds.lay_root);
        this.rootLayout.setOnClickListener(this);
        userName = getIntent().getStringExtra("user_name");
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = this.headImage.getLayoutParams();
        // The width is the full screen width in pixels and the height is a fixed dimension, so the
        // image is sized before Glide loads it.
        layoutParams.width = widthPixels;
        layoutParams.height = getResources().getDimensionPixelOffset(Dimen.hdview_size);
        this.headImage.setLayoutParams(layoutParams);
        // The true flag is passed to CommonUtils.getPersonAvatarUrl. The placeholder shows until
        // the load finishes, and ALL caches both the source and the resized image on disk.
        Glide.with(this).load(CommonUtils.getPersonAvatarUrl(this.userName, true)).placeholder(DrawableIds.po_default_112).diskCacheStrategy(DiskCacheStrategy.ALL).into(HeadViewActivity.this.headImage);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(ColorRes.black);
        immersionBar.init();
    }
}
