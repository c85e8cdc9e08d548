/*
 * Shows one material item in a centered dialog as an image, an article block with cover and title,
 * or a video cover, according to the material's type. The constructor inflates the layout, sizes
 * the image and video areas, blocks back and outside cancel, and attaches the close and detail
 * listeners. setMaterial then stores the item and calls refreshContent, which picks the visible
 * area. The material and context fields are package-visible so the detail listener can read them
 * when clicked.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.brivirel.material.bean.MaterialBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.StyleRes;
import app.util.DensityUtil;

public final class CommandShowDialog extends Dialog implements DialogInterface.OnKeyListener {
    private SimpleDraweeView mainImageView;
    private SimpleDraweeView articleCoverView;
    private TextView articleTitleView;
    private ImageView closeView;
    private Button detailButton;
    private View articleLayout;
    private FrameLayout videoFaceLayout;
    private ImageView videoFaceView;

    /**
     * Stays null until setMaterial; the detail listener checks it before opening the detail
     * screen.
     */
    MaterialBean material;
    /**
     * Kept so the detail listener can start the detail activity from this context.
     */
    Context context;

    public CommandShowDialog(Context context) {
        super(context, StyleRes.dialog_untran);
        this.setContentView(LayoutRes.command_show_dialog);
        this.context = context;
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Dims the screen behind the centered window to 40%.
        attributes.dimAmount = 0.4F;
        window.setAttributes(attributes);
        this.mainImageView = this.findViewById(ResourceIds.sd_img);
        this.articleCoverView = this.findViewById(ResourceIds.sd_article_img);
        this.articleTitleView = this.findViewById(ResourceIds.tv_article_title);
        this.closeView = this.findViewById(ResourceIds.iv_close);
        this.detailButton = this.findViewById(ResourceIds.btn_see_detail);
        this.articleLayout = this.findViewById(ResourceIds.lay_article);
        ViewGroup.LayoutParams imageParams = this.mainImageView.getLayoutParams();
        // Makes the image a square whose side is the screen width minus 140dp; if dpToPx returns
        // 420 for 140dp, a 1080px-wide screen gives 1080 − 420 = 660px.
        imageParams.height = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(this.getContext(), 140.0F);
        imageParams.width = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(this.getContext(), 140.0F);
        this.mainImageView.setLayoutParams(imageParams);
        this.videoFaceLayout = this.findViewById(ResourceIds.lay_video_face);
        ViewGroup.LayoutParams videoParams = this.videoFaceLayout.getLayoutParams();
        // The video cover frame gets the same square side as the main image, so switching types
        // keeps the dialog the same size.
        videoParams.height = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(this.getContext(), 140.0F);
        videoParams.width = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(this.getContext(), 140.0F);
        this.videoFaceLayout.setLayoutParams(videoParams);
        this.videoFaceView = this.findViewById(ResourceIds.iv_video_face);
        this.setCancelable(false);
        this.setOnKeyListener(this);
        this.closeView.setOnClickListener(new DismissClickListener(this));
        this.detailButton.setOnClickListener(new DetailClickListener(this));
        // The material is still null here, so this call returns at once; content appears only
        // after setMaterial.
        this.refreshContent();
    }

    /**
     * Each known type makes exactly one of the three areas visible; a material that matches none
     * of the type checks leaves visibility as it was.
     */
    private void refreshContent() {
        MaterialBean currentMaterial = this.material;
        if (currentMaterial == null) {
            return;
        } else {
            if (currentMaterial.isImageType()) {
                this.mainImageView.setVisibility(View.VISIBLE);
                this.articleLayout.setVisibility(View.GONE);
                this.videoFaceLayout.setVisibility(View.GONE);
                // The image type shows only the first entry of materialImages, so that list must
                // hold at least one element.
                this.mainImageView.setImageURI(this.material.materialImages.get(0).bigUrl);
            } else if (this.material.isArticleType()) {
                this.mainImageView.setVisibility(View.GONE);
                this.articleLayout.setVisibility(View.VISIBLE);
                this.videoFaceLayout.setVisibility(View.GONE);
                this.articleCoverView.setImageURI(this.material.materialCover);
                this.articleTitleView.setText(this.material.materialArticleTitle);
            } else if (this.material.isVideoType()) {
                this.videoFaceLayout.setVisibility(View.VISIBLE);
                // Glide crops the cover to fill the view and rounds its corners by 4dp, converted
                // to whole pixels.
                Glide.with(this.getContext()).load(this.material.materialCover).transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPxFloat(4.0F))).into(this.videoFaceView);
                this.mainImageView.setVisibility(View.GONE);
                this.articleLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * May be called any number of times after construction; each call redraws for the new
     * material, and null leaves the current content shown.
     */
    public final void setMaterial(MaterialBean material) {
        this.material = material;
        this.refreshContent();
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, so the window spans the screen width and fits its content
        // height.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(attributes);
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK keeps this non-cancelable dialog open on back.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
