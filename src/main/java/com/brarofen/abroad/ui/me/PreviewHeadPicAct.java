/*
 * Full-screen viewer for a head picture that also lets the user replace it. onCreate loads the
 * image named by the extra_big_url extra and prepares the shared ImagePicker, and tapping the
 * photo toggles the title bar. The right title text opens a two-item select dialog whose
 * HeadPicPickerListener starts the picker. onActivityResult then chains the pick into cropping and
 * reloads the avatar from the session user's URL once cropping succeeds. The picker singleton
 * state, the dialog item order and the request codes 17 and 3 must stay in step with
 * HeadPicPickerListener.
 */
package com.brarofen.abroad.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.core.CommonUtils;
import app.util.AppDirs;
import app.util.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.common.ActivityCutPictureAty;
import com.zenvarix.dialog.SelectDialog;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.brarofen.abroad.R;

import java.io.File;
import java.util.ArrayList;

public class PreviewHeadPicAct extends BaseActivity implements View.OnClickListener, OnPhotoTapListener {
    private PhotoView photoView;
    private SelectDialog pickDialog;
    private TextView leftText;
    private TextView rightText;
    private View titleView;

    /**
     * Each tap flips titleView between VISIBLE and GONE, using toptitle_out to hide it and
     * toptitle_in to show it.
     */
    @Override
    public final void onPhotoTap(ImageView view, float x, float y) {
        // The animation is attached before the visibility change so that it plays with that change.
        if (titleView.getVisibility() == View.VISIBLE) {
            titleView.setAnimation(AnimationUtils.loadAnimation(this,R.anim.toptitle_out));
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.toptitle_in));
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_head_preview);
        titleView = findViewById(R.id.title);
        leftText = findViewById(R.id.tv_left);
        leftText.setOnClickListener(this);
        rightText = findViewById(R.id.tv_right);
        rightText.setOnClickListener(this);
        photoView = findViewById(R.id.photeview);
        photoView.setOnPhotoTapListener(this);
        // Glide runs only when the extra passes CommonUtils.isHttpUrl; otherwise nothing is loaded
        // here. photo_blank shows while loading and on failure.
        if (CommonUtils.isHttpUrl(getIntent().getStringExtra("extra_big_url"))) {
            Glide.with(this).load(getIntent().getStringExtra("extra_big_url")).error(R.drawable.photo_blank).placeholder(R.drawable.photo_blank).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoView);
        }
        // The ImagePicker.getInstance() state is set up here, before any pick can start.
        // HeadPicPickerListener sets setSelectLimit(1) again right before each launch.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new GlideImageLoader());
        picker.setShowCamera(true);
        picker.setMultiMode(false);
        picker.setCrop(false);
        // The picker is a singleton, so any selection left from an earlier use is cleared.
        picker.clearSelectedImages();
        picker.setSelectLimit(1);
        // Both focus sides take the screen width, so the frame is square; a screen 1080 pixels
        // wide gives 1080 by 1080.
        picker.setFocusWidth(DensityUtil.getScreenWidth(this));
        picker.setFocusHeight(DensityUtil.getScreenWidth(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Two-step flow. Request 17 is the picker started by HeadPicPickerListener, and it returns
     * RESULT_CODE_ITEMS with the chosen items. That path goes to ActivityCutPictureAty under
     * request 3, and when that returns RESULT_OK the avatar is reloaded.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The result code is tested before the request code; a null intent, or another request
        // returning RESULT_CODE_ITEMS, is ignored.
        if (i2 == ImagePicker.RESULT_CODE_ITEMS) { //Select finish
            if (intent != null && i == 17) {
                // Only the first returned item is used, so the list must hold at least one
                // ImageItem.
                String path= ((ImageItem) ((ArrayList) intent.getSerializableExtra("extra_result_items")).get(0)).path;
                Intent intent1 = new Intent(this, ActivityCutPictureAty.class);
                intent1.putExtra("intent_filepath", path);
                startActivityForResult(intent1, 3);
            }
        } else if (i2 == Activity.RESULT_OK && 3 == i) { // Photo get
            // The head file is looked up by the session user id, while the avatar URL below is
            // built from the username.
            File file = AppDirs.getHeadFile(SessionManager.getInstance().getUserId());
            // When the local head file exists, its decoded bitmap is the placeholder instead of
            // photo_blank. Both branches load the same avatar URL.
            if (file != null && file.exists()) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(file.getPath()));
                Glide.with(this).load(CommonUtils.getPersonAvatarUrl(SessionManager.getInstance().getUsername(), true)).error(R.drawable.photo_blank).placeholder(drawable).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoView);
            } else {
                Glide.with(this).load(CommonUtils.getPersonAvatarUrl(SessionManager.getInstance().getUsername(), true)).error(R.drawable.photo_blank).placeholder(R.drawable.photo_blank).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Left text closes the screen; right text builds the select dialog once and shows it on
        // every click.
        if (view == leftText) {
            finish();
        } else if (view == rightText) {
            if (pickDialog == null) {
                ArrayList<String> arrayList = new ArrayList<>();
                // Take picture is added first and album second, matching positions 0 and 1 in
                // HeadPicPickerListener.
                arrayList.add(getResources().getString(R.string.str_take_picture));
                arrayList.add(getResources().getString(R.string.str_obtain_from_album));
                pickDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new HeadPicPickerListener(this), arrayList);
                getResources().getColor(R.color.color_notification);
            }
            pickDialog.show();
        }
    }
}
