/*
 * Shows a labelled row holding one picked image. The constructor reads the label, a right-icon
 * flag and a default drawable, then inflates and fills the layout. setImagePath stores a path and
 * has Glide load it into the image view. hasImage, getSelectImagePath and validate all judge by
 * that stored path, not by what is on screen. clearImage resets the path to null and shows a fixed
 * placeholder resource.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.resource5.StyleableRes;

/**
 * 输入图片控件
 */
public class SingleLineImageView extends FrameLayout {

    private TextView titleView;

    private ImageView imageView;

    private ImageView rightIconView;

    private View container;

    private String leftText;

    private boolean rightIconShow;

    /**
     * Null until setImagePath is called, and null again after clearImage.
     */
    private String imagePath;

    private Drawable defaultImage;

    public SingleLineImageView(Context context) {
        this(context, null);
    }

    public SingleLineImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SingleLineImageView);
        leftText = typedArray.getString(StyleableRes.SingleLineImageView_left_text);
        // The right icon is shown unless the attribute sets this to false.
        rightIconShow = typedArray.getBoolean(StyleableRes.SingleLineImageView_right_icon_show, true);
        defaultImage = typedArray.getDrawable(StyleableRes.SingleLineImageView_default_img_src);
        typedArray.recycle();

        LayoutInflater.from(getContext()).inflate(LayoutRes.single_line_image_view, this);
        titleView = findViewById(ResourceIds.tv_title);
        imageView = findViewById(ResourceIds.iv_img);
        rightIconView = findViewById(ResourceIds.iv_right_icon);
        container = findViewById(ResourceIds.lay_container);

        titleView.setText(leftText);
        rightIconView.setVisibility(rightIconShow ? VISIBLE : GONE);
        // Without a default drawable the image view keeps whatever the layout gives it.
        if (defaultImage != null) {
            imageView.setImageDrawable(defaultImage);
        }
    }

    public String getEmptyHint() {
        return getResources().getString(StringIds.please_upload) + (leftText == null ? "" : leftText);
    }

    /**
     * The path is stored before Glide's asynchronous load, so hasImage is true at once even if the
     * load later fails; setImagePath("") makes hasImage true while validate still fails.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        Glide.with(getContext()).load(imagePath).into(imageView);
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    public void setLeftText(int leftTextId) {
        this.titleView.setText(leftTextId);
    }

    public String getSelectImagePath() {
        return imagePath;
    }

    public final boolean hasImage() {
        return imagePath != null;
    }

    /**
     * The placeholder shown here is a fixed resource, not the default image from attributes.
     */
    public final void clearImage() {
        imagePath = null;
        imageView.setImageResource(DrawableRes.rule_ic_upload_default_pic);
    }

    public void setRightIconShow(boolean right) {
        rightIconView.setVisibility(right ? VISIBLE : GONE);
    }

    //校验是否已选择图片，并更新背景
    public final boolean validate() {
        // isEmpty treats both null and "" as no image.
        if (TextUtils.isEmpty(imagePath)) {
            container.setBackgroundResource(DrawableRes.bg_white_round_error_6);
            return false;
        } else {
            container.setBackgroundResource(DrawableRes.bg_white_round_6);
            return true;
        }
    }
}
