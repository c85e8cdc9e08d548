/*
 * A form field for picking several images through an embedded ImageUploadFragment. Around the
 * images sit an optional required marker, a left title and icon, a count label on the right and a
 * subtitle. The constructor reads XML attributes into fields and inflates the layout. When a
 * current activity is known, it adds the fragment into a generated FrameLayout below the subtitle,
 * then pushes every attribute through the public setters. The fragment is given this view through
 * setUploadView, and setImageList keeps the stored list and the count label in step; setters that
 * touch the fragment need that constructor branch to have run.
 */
package com.zenvarix.uicomp.form.common;

import app.util.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import app.manager.ActivityStackManager;

import app.resource5.ColorResources;
import app.resource5.ResourceIds;
import app.resource5.LayoutRes;
import app.resource5.StyleableRes;
import app.resource5.DimenRes;

import app.common.CollectionUtil;

import app.image.upload.ImageUploadFragment;
import app.image.upload.UploadComponent;

public class MultiImagesUploadComponentView extends RelativeLayout implements UploadComponent {

    /**
     * Last list given to setImageList; null until then, which the counting code treats as zero
     * images.
     */
    private List<ImageItem> imageList;
    private ConstraintLayout container;
    private ImageUploadFragment uploadFragment;
    private ImageView requiredIcon;
    private TextView leftTitleView;
    private ImageView leftIconView;
    private TextView rightTitleView;
    private TextView subTitleView;

    /**
     * Filled from XML attributes in the constructor; required, displayMode and maxSelectCount are
     * also updated by their setters and read later by canShowAddButton and setImageList.
     */
    private boolean required;
    private String leftTitleText;
    private int leftTitleColor;
    private float leftTitleSize;

    /**
     * Raw attribute strings: "gone" and "invisible" map to those visibilities, any other non-empty
     * value to VISIBLE, and an empty or missing one leaves the layout's visibility alone.
     */
    private String leftIconVisibility;
    private Drawable leftIcon;

    private String rightTitleVisibility;
    private String rightTitleText;

    private String subTitleVisibility;
    private String subTitleText;

    private boolean displayMode;
    private boolean imageOnly;
    private int spanCount;
    private int maxSelectCount;
    private boolean automaticUpload;

    public MultiImagesUploadComponentView(Context context) {
        this(context, null);
    }

    /**
     * True only when not in display mode, the field is required and fewer than maxSelectCount
     * images are held; required with 4 of 6 images returns true and also asks the fragment to mark
     * its last item, while 6 of 6 or a non-required field returns false without that call.
     */
    public final boolean canShowAddButton() {
        if (displayMode) {
            return false;
        }
        if (required) {
            int currentImageCount = imageList == null ? 0 : imageList.size();
            if (currentImageCount < maxSelectCount) {
                if (!displayMode) {
                    uploadFragment.setLastItemAlarm();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Rewrites the right-hand counter as count/max, so 2 images with the default maximum of 6
     * shows "2/6" and a null list shows "0/6"; the counter's visibility is left as it is.
     */
    public final void setImageList(List<ImageItem> imageItemList) {
        this.imageList = imageItemList;
        int imageSize = imageItemList == null ? 0 : imageItemList.size();
        rightTitleView.setText(imageSize + "/" + maxSelectCount);
    }

    /**
     * Makes the same fragment call as canShowAddButton, but with no required or count check.
     */
    public final void showAddButton(){
        if (!displayMode) {
            uploadFragment.setLastItemAlarm();
        }
    }

    /**
     * A null or empty list leaves the fragment untouched.
     */
    public void setDefaultData(ArrayList<ImageItem> imageItemList) {
        if (CollectionUtil.isEmpty(imageItemList)) {
            return;
        }
        // Delayed so the upload fragment is attached before images are handed over
        postDelayed(() -> uploadFragment.setImages(imageItemList), 500L);
    }

    public MultiImagesUploadComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImagesUploadComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when an attribute is absent: not required, C_666666 title at FONT_16, 3
        // columns, at most 6 images, editable, headers shown and no automatic upload.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.MultiImagesUploadComponentView);
        if (typedArray != null) {
            required = typedArray.getBoolean(StyleableRes.MultiImagesUploadComponentView_required, false);

            leftTitleText = typedArray.getString(StyleableRes.MultiImagesUploadComponentView_left_title_text);
            leftTitleColor = typedArray.getColor(StyleableRes.MultiImagesUploadComponentView_left_title_color, ContextCompat.getColor(context, ColorResources.C_666666));
            // getDimension yields pixels, which is why the size is later applied with
            // COMPLEX_UNIT_PX rather than the default sp unit, which would scale it a second time.
            leftTitleSize = typedArray.getDimension(StyleableRes.MultiImagesUploadComponentView_left_title_size, getResources().getDimensionPixelSize(DimenRes.FONT_16));

            leftIconVisibility = typedArray.getString(StyleableRes.MultiImagesUploadComponentView_left_icon_visibility);
            leftIcon = typedArray.getDrawable(StyleableRes.MultiImagesUploadComponentView_left_icon);

            rightTitleVisibility = typedArray.getString(StyleableRes.MultiImagesUploadComponentView_right_title_visibility);
            rightTitleText = typedArray.getString(StyleableRes.MultiImagesUploadComponentView_right_title_text);

            subTitleVisibility = typedArray.getString(StyleableRes.MultiImagesUploadComponentView_sub_title_visibility);
            subTitleText = typedArray.getString(StyleableRes.MultiImagesUploadComponentView_sub_title_text);

            displayMode = typedArray.getBoolean(StyleableRes.MultiImagesUploadComponentView_display_mode, false);
            spanCount = typedArray.getInteger(StyleableRes.MultiImagesUploadComponentView_span_count, 3);
            maxSelectCount = typedArray.getInteger(StyleableRes.MultiImagesUploadComponentView_max_select_count, 6);
            imageOnly = typedArray.getBoolean(StyleableRes.MultiImagesUploadComponentView_image_only, false);
            automaticUpload = typedArray.getBoolean(StyleableRes.MultiImagesUploadComponentView_automatic_upload, false);
            typedArray.recycle();
        }
        // Must come before the findViewById calls; the layout has to contain every id looked up
        // below.
        LayoutInflater.from(context).inflate(LayoutRes.view_component_multi_images_upload, this);

        container = findViewById(ResourceIds.cl_multi_images);
        requiredIcon = findViewById(ResourceIds.iv_required);
        leftTitleView = findViewById(ResourceIds.tv_left_title);
        leftIconView = findViewById(ResourceIds.iv_left_Icon);
        rightTitleView = findViewById(ResourceIds.tv_right_title);
        subTitleView = findViewById(ResourceIds.tv_sub_title);

        // The fragment is attached through the activity on top of the stack, not this view's
        // context; when there is none, neither the fragment nor any attribute is applied.
        FragmentActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getCurrentActivity();
        if (activity != null) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

            if (uploadFragment == null) {
                uploadFragment = new ImageUploadFragment();
                Bundle bundle = new Bundle();
                // The automatic-upload flag reaches the fragment only through this bundle, set
                // before the fragment is added.
                bundle.putBoolean("extra_automatic_upload", automaticUpload);
                uploadFragment.setArguments(bundle);
                uploadFragment.setUploadView(this);
                final int id = View.generateViewId();
                // A freshly generated id gives each instance its own fragment host, so several of
                // these views on one screen do not share a container id.
                FrameLayout flImgList = new FrameLayout(context);
                flImgList.setId(id);
                container.addView(flImgList);
                ConstraintSet constraintSet = new ConstraintSet();
                // Below the subtitle with a 10 dp gap, start-aligned with it, wrapping its content.
                constraintSet.connect(id, ConstraintSet.TOP, ResourceIds.tv_sub_title, ConstraintSet.BOTTOM, DensityUtil.dpToPx(context, 10f));
                constraintSet.connect(id, ConstraintSet.START, ResourceIds.tv_sub_title, ConstraintSet.START);
                constraintSet.constrainWidth(id, ConstraintSet.WRAP_CONTENT);
                constraintSet.constrainHeight(id, ConstraintSet.WRAP_CONTENT);
                constraintSet.applyTo(container);
                fragmentTransaction.add(id, uploadFragment);
            } else {
                fragmentTransaction.show(uploadFragment);
            }
            // The commit is scheduled rather than run at once and, unlike commit, does not throw
            // if the activity state is already saved; the fragment may not be attached yet when
            // the setters below call into it.
            fragmentTransaction.commitAllowingStateLoss();

            // Order matters: text setters run first, then the visibility attributes, which can
            // override the VISIBLE those setters force, and setImageOnly last, so it hides the
            // headers regardless.
            setRequired(required);
            if (!TextUtils.isEmpty(leftTitleText)) {
                setLeftTitle(leftTitleText);
            }
            setLeftTitleColor(leftTitleColor);
            leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTitleSize);
            if (leftIcon != null) {
                setLeftIcon(leftIcon);
            }
            if (!TextUtils.isEmpty(rightTitleText)) {
                setRightTitle(rightTitleText);
            }
            if (!TextUtils.isEmpty(subTitleText)) {
                setSubTitle(subTitleText);
            } else {
                setSubTitleVisibility(GONE);
            }

            if (!TextUtils.isEmpty(leftIconVisibility)) {
                if ("gone".equals(leftIconVisibility)) {
                    setLeftIconVisibility(GONE);
                } else if ("invisible".equals(leftIconVisibility)) {
                    setLeftIconVisibility(INVISIBLE);
                } else {
                    setLeftIconVisibility(VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(rightTitleVisibility)) {
                if ("gone".equals(rightTitleVisibility)) {
                    setRightTitleVisibility(GONE);
                } else if ("invisible".equals(rightTitleVisibility)) {
                    setRightTitleVisibility(INVISIBLE);
                } else {
                    setRightTitleVisibility(VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(subTitleVisibility)) {
                if ("gone".equals(subTitleVisibility)) {
                    setSubTitleVisibility(GONE);
                } else if ("invisible".equals(subTitleVisibility)) {
                    setSubTitleVisibility(INVISIBLE);
                } else {
                    setSubTitleVisibility(VISIBLE);
                }
            }
            // setDisplayMode and setMaxSelectCount can each hide the counter with INVISIBLE, but
            // neither shows it again.
            setDisplayMode(displayMode);
            setSpanCount(spanCount);
            setMaxSelectCount(maxSelectCount);
            setImageOnly(imageOnly);
        }
    }

    public int getDefaultInputType() {
        return 0;
    }

    /**
     * Returns the very list last passed to setImageList, or null if none was.
     */
    public List<ImageItem> getImageList() {
        return imageList;
    }

    public CharSequence getLeftTitleText() {
        return leftTitleView.getText();
    }

    /**
     * Only hides; passing false does not restore the four header views.
     */
    public void setImageOnly(boolean imageOnly) {
        if (imageOnly) {
            setLeftTitleVisibility(GONE);
            setRightTitleVisibility(GONE);
            setSubTitleVisibility(GONE);
            setLeftIconVisibility(GONE);
        }
    }

    /**
     * The drawable is set as the ImageView's background, not its image source, so it stretches to
     * the view's bounds.
     */
    public void setLeftIcon(Drawable drawable) {
        leftIconView.setBackground(drawable);
    }

    public void setLeftIconVisibility(int visibility) {
        leftIconView.setVisibility(visibility);
    }

    public void setLeftTitle(int textId) {
        leftTitleView.setText(textId);
    }

    public void setLeftTitle(String text) {
        leftTitleView.setText(text);
    }

    public void setLeftTitle(CharSequence text) {
        leftTitleView.setText(text);
    }

    public void setLeftTitleColor(int color) {
        leftTitleView.setTextColor(color);
    }

    public void setLeftTitleVisibility(int visibility) {
        leftTitleView.setVisibility(visibility);
    }

    /**
     * A limit of 0 or 1 hides the counter with INVISIBLE, which keeps its space; the fragment
     * receives the limit either way.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        if (maxSelectCount <= 1) {
            setRightTitleVisibility(INVISIBLE);
        }
        uploadFragment.setLimit(maxSelectCount);
    }

    /**
     * canShowAddButton also reads this flag, so clearing it means that method returns false.
     */
    public void setRequired(boolean required) {
        this.required = required;
        if (required) {
            requiredIcon.setVisibility(VISIBLE);
        } else {
            requiredIcon.setVisibility(GONE);
        }
    }

    /**
     * Each right-title setter forces the label visible, undoing an INVISIBLE set by display mode
     * or a small limit.
     */
    public void setRightTitle(int textId) {
        rightTitleView.setText(textId);
        setRightTitleVisibility(VISIBLE);
    }

    public void setRightTitle(String text) {
        rightTitleView.setText(text);
        setRightTitleVisibility(VISIBLE);
    }

    public void setRightTitle(CharSequence text) {
        rightTitleView.setText(text);
        setRightTitleVisibility(VISIBLE);
    }

    public void setRightTitleVisibility(int visibility) {
        rightTitleView.setVisibility(visibility);
    }

    /**
     * Not stored; passed straight to the fragment as its column count.
     */
    public void setSpanCount(int spanCount) {
        uploadFragment.setColumnCount(spanCount);
    }

    /**
     * Each subtitle setter forces the row visible, overriding a GONE applied for a missing
     * subtitle or image-only mode.
     */
    public void setSubTitle(int textId) {
        subTitleView.setText(textId);
        setSubTitleVisibility(VISIBLE);
    }

    public void setSubTitle(String text) {
        subTitleView.setText(text);
        setSubTitleVisibility(VISIBLE);
    }

    public void setSubTitle(CharSequence text) {
        subTitleView.setText(text);
        setSubTitleVisibility(VISIBLE);
    }

    public void setSubTitleVisibility(int visibility) {
        subTitleView.setVisibility(visibility);
    }

    /**
     * Pushes read-only mode to the fragment and hides the counter; turning it off does not restore
     * the counter.
     */
    public void setDisplayMode(boolean displayMode) {
        this.displayMode = displayMode;
        uploadFragment.setReadOnly(displayMode);
        if (displayMode){
            setRightTitleVisibility(INVISIBLE);
        }
    }
}
