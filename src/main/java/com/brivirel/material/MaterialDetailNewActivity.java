/*
 * Shows one material item (its title, tags, publish time, caption, and an image, video or article
 * preview chosen by the item type) and starts share, preview and playback screens from it.
 * onCreate binds the views and reads the passed bean and number from the intent. It draws the bean
 * at once through populateViews, then requests the full detail for the same number from the
 * network. A long press on the caption opens a copy popup that showCopyPopup places above or below
 * the text depending on where it sits on screen. onClick sends every tap to the matching back,
 * menu, web, video, preview or share action.
 */
package com.brivirel.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.brivirel.material.adapter.MaterialImageAdapter;
import com.brivirel.material.bean.MaterialBean;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;
import com.zenvarix.uicomp.utils.ViewHelper;
import app.material.widget.GridSpacingDecoration;
import app.material.MaterialApiClient;
import app.util.DensityUtil;
import baseresource.BaseDrawables;
import app.clicklistener2.ColorResources;
import resource.DrawableIds;
import resource.LayoutResources;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.StringResources;

import java.util.List;

@Route(path = "/material/materialdetail")
public class MaterialDetailNewActivity extends MaterialBaseActivity implements View.OnClickListener {

    private TextView timeView;
    private TextView titleView;
    private TextView tagsView;
    /**
     * Package-private because the static showCopyPopup reads its width and height to position the
     * popup.
     */
    TextView contentView;
    private ConstraintLayout articleLayout;
    private ImageView articleImage;
    private TextView articleTitleView;
    private ConstraintLayout videoLayout;
    private ImageView videoFaceView;
    private ImageView singleImageView;
    private RecyclerView multiImageView;
    private LinearLayout shareButton;
    private TextView leftButton;
    private TextView rightButton;
    /**
     * Written by showCopyPopup on every long press, so it always holds the most recently created
     * popup.
     */
    PopupWindow copyPopup;
    /**
     * Its on-screen top is the anchor when the copy popup has to open below the caption.
     */
    private View placeholderView;

    private String materialNo;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_material_detail_new);
        timeView = findViewById(ResourceIds.material_detail_time);
        titleView = findViewById(ResourceIds.material_detail_title);
        tagsView = findViewById(ResourceIds.material_detail_tag);
        contentView = findViewById(ResourceIds.material_detail_content);
        articleLayout = findViewById(ResourceIds.material_detail_article);
        articleImage = findViewById(ResourceIds.item_article_img);
        articleTitleView = findViewById(ResourceIds.item_tv_article_title);
        videoLayout = findViewById(ResourceIds.material_detail_video);
        videoFaceView = findViewById(ResourceIds.iv_video_face);
        placeholderView = findViewById(ResourceIds.material_detail_placeholder);
        singleImageView = findViewById(ResourceIds.material_detail_single_image);
        multiImageView = findViewById(ResourceIds.material_detail_mul_image);
        shareButton = findViewById(ResourceIds.btn_share);
        leftButton = findViewById(ResourceIds.tv_left);
        rightButton = findViewById(ResourceIds.tv_right);
        // The more icon is drawn on the left side of the right title button.
        rightButton.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icons_more_black, 0, 0, 0);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        articleLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        singleImageView.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // A 4dp gap between cells in a two-column grid, used only when an item has more than one
        // image.
        multiImageView.addItemDecoration(new GridSpacingDecoration((int) DensityUtil.dpToPx(4)));
        multiImageView.setLayoutManager(new GridLayoutManager(this, 2));

        // The bean is optional: start() always puts it, but a route that passes only "materialNo"
        // leaves material null.
        material = getIntent().getParcelableExtra("key_material_data");
        materialNo = getIntent().getStringExtra("materialNo");

        // Draws whatever the passed bean holds before the network reply arrives; with no bean the
        // views keep their layout defaults.
        populateViews();

        // A passed bean's own number replaces the "materialNo" extra, so the detail request always
        // matches what was drawn.
        if(material != null) {
            materialNo = material.materialNo;
        }
        doNetRequest(MaterialApiClient.getInstance().getService().getMaterialDetail(materialNo),
                StringResources.loading, new MaterialDetailNewResponseCallback(this));

        loadCardDetail();
    }

    /**
     * Does nothing without a bean, so it is safe to call before any data has arrived.
     */
    final void populateViews() {
        if(material == null) {
            return;
        }
        titleView.setText(material.materialTitle);
        List<String> tagList = material.materialTags;
        StringBuilder builder = new StringBuilder();
        // Joins tags with " | ", with no separator after the last one; ["a","b","c"] becomes "a |
        // b | c".
        for(int i = 0; i < tagList.size(); ++i) {
            builder.append(tagList.get(i));
            if(i != tagList.size() - 1) {
                builder.append(" | ");
            }
        }
        String tagString = builder.toString();
        // An empty tag list yields an empty string, which hides the tag row instead of showing a
        // blank line.
        if(TextUtils.isEmpty(tagString)) {
            ViewHelper.hide(tagsView);
        } else {
            ViewHelper.show(tagsView);
            tagsView.setText(tagString);
        }

        if (!TextUtils.isEmpty(material.publishedAt)){
            ViewHelper.show(timeView);
            timeView.setText(material.publishedAt);
        }else{
            ViewHelper.hide(timeView);
        }

        if (TextUtils.isEmpty(material.materialCaption)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(material.materialCaption);
            // Highlights the caption and opens the copy popup. Returning false leaves the long
            // click unconsumed.
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    contentView.setBackgroundColor(ContextCompat.getColor(MaterialDetailNewActivity.this, ColorResources.brand1_20));
                    showCopyPopup(MaterialDetailNewActivity.this, view);
                    return false;
                }
            });
        }

        ViewHelper.setGone(articleLayout, videoLayout, singleImageView, multiImageView); //所有的都默认隐藏，根据类型显示
        // Types 1, 2 and 3 show images, video and article; any other type leaves every media view
        // gone.
        switch (material.getItemType()) {
            case 1: // images
                List<MaterialBean.MaterialImagesBean> images = material.materialImages;
                if(images != null) {
                    // One image gets a large sized ImageView. Two or more go to the grid, and a
                    // null list shows nothing.
                    if (images.size() == 1) {
                        ViewHelper.show(singleImageView);
                        MaterialBean.MaterialImagesBean ib = material.materialImages.get(0);
                        // full width minus margins, height by aspect ratio and capped at 470dp
                        int[] widthAndHeight = new int[2];
                        // Example with a 1080px screen at density 3: the width is 1080 minus 96 =
                        // 984. An 800x1200 image has a ratio of about 0.667, so the height is
                        // 1476, which is capped at 470dp = 1410.
                        widthAndHeight[0] = DensityUtil.getScreenWidth() - DensityUtil.dip2px(this, 32.0F);
                        double ratio = (double) ib.smallWidth / ib.smallHeight;
                        double height = widthAndHeight[0] / ratio;
                        widthAndHeight[1] = (int) (height > DensityUtil.dip2px(this, 470.0F)
                                ? DensityUtil.dip2px(this, 470.0F) : height);
                        Glide.with(this).load(ib.smallUrl).override(widthAndHeight[0], widthAndHeight[1])
                                .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(12)))
                                .error(BaseDrawables.photo_blank).placeholder(BaseDrawables.photo_blank)
                                .into(singleImageView);
                    } else {
                        ViewHelper.show(multiImageView);
                        // The span size lookup lets the adapter decide how many of the two columns
                        // each image takes.
                        MaterialImageAdapter adapter = new MaterialImageAdapter(material.materialImages);
                        adapter.setSpanSizeLookup(new MaterialImageSpanSizeLookup(adapter));
                        multiImageView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new MaterialDetailNewItemClickListener(MaterialDetailNewActivity.this));
                    }
                }
                break;

            case 2: // video
                ViewHelper.show(videoLayout);
                // The video area shows only the cover image; playback starts in a separate screen
                // on tap.
                Glide.with(this).load(material.materialCover)
                        .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(4)))
                        .into(videoFaceView);
                break;
            case 3: // article
                ViewHelper.show(articleLayout);
                articleTitleView.setText(material.materialArticleTitle);
                Glide.with(this).load(material.materialCover)
                        .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(12)))
                        .into(articleImage);
                break;
            default:
                break;
        }
    }

    /**
     * Passes only the bean; onCreate takes the material number from it.
     */
    public static void start(Context context, MaterialBean bean) {
        Intent intent = new Intent(context, MaterialDetailNewActivity.class);
        intent.putExtra("key_material_data", bean);
        context.startActivity(intent);
    }

    /**
     * Static and given the activity explicitly, so it writes the activity's copyPopup and reads
     * its contentView and placeholderView directly.
     */
    static void showCopyPopup(MaterialDetailNewActivity activity, View v) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(LayoutResources.copy_popupwindow, null);
        // 创建一个PopupWindow
        activity.copyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView copyButton = popupView.findViewById(ResourceIds.copyButton);
        copyButton.setOnClickListener(new MaterialDetailCopyClickListener(activity));
        // Outside touches and focus let a tap elsewhere or the back key close the popup, which
        // then runs the dismiss listener.
        activity.copyPopup.setOutsideTouchable(true);
        activity.copyPopup.setFocusable(true);

        activity.copyPopup.setOnDismissListener(new MaterialDetailNewDismissListener(activity));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Centres the popup horizontally on the caption, assuming the popup is about 88dp wide.
        int xOffset = (int) (activity.contentView.getWidth() / 2f - DensityUtil.dpToPx(44));
        int yOffset;
        int bottomLocation = (int) (DensityUtil.getScreenHeight() - DensityUtil.dpToPx(86));
        // If the view's top is more than 90dp down the screen, the popup goes 55dp above it,
        // pointing down.
        if (location[1] > DensityUtil.dpToPx(90)) {
            yOffset = (int) (location[1] - DensityUtil.dpToPx(55));
            ViewHelper.setTopMargin(copyButton, ViewHelper.dpToPx(2));
        } else {
            // Otherwise it checks the space left below the caption, with 86dp reserved at the
            // bottom. If more than 55dp remains, it switches to the upward-pointing background and
            // opens 20dp above the placeholder.
            if ((bottomLocation - activity.contentView.getHeight() - location[1]) > DensityUtil.dpToPx(55)) {
                popupView.setBackgroundResource(DrawableIds.icons_copy_top);
                int[] locations = new int[2];
                activity.placeholderView.getLocationOnScreen(locations);
                yOffset = (int) (locations[1] - DensityUtil.dpToPx(20));
                ViewHelper.setBottomMargin(copyButton, ViewHelper.dpToPx(2));
            } else {
                // With no room above or below, the popup is placed near the vertical middle of the
                // screen.
                yOffset = (int) (DensityUtil.getScreenHeight() / 2f - DensityUtil.dpToPx(40));
                ViewHelper.setTopMargin(copyButton, ViewHelper.dpToPx(2));
            }
        }
        activity.copyPopup.showAtLocation(v, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only these six registered views are handled.
        if (v == leftButton) {
            onBackPressed();
        } else if (v == rightButton) {
            showShareMenu(material);
        } else if (v == articleLayout) {
            ActivityWeb.start3(this, material.webLink);
        } else if (v == videoLayout) {
            SydeTroPlayVideoActivity.start(MaterialDetailNewActivity.this, material.materialVideoUrl, material.materialCover);
        } else if (v == singleImageView) {
            previewImages(material, 0);
        } else if (v == shareButton) {
            // Tags the share as coming from this screen for the share activity.
            sourceId = "from_detail";
            switch (material.getItemType()) {
                case 1:
                    List<MaterialBean.MaterialImagesBean> images = material.materialImages;
                    // With no image list there is nothing to share, so the tap is ignored.
                    if (images == null) {
                        return;
                    }
                    if (images.size() == 1) {
                        // A single image is shared by its large URL; a set of several images is
                        // shared as a whole.
                        String imgurl = material.materialImages.get(0).bigUrl;
                        MaterialShareActivity.startSingleImageShare(this, material, card, imgurl, sourceId);
                    } else {
                        MaterialShareActivity.startImageShare(this, material, card, sourceId);
                    }
                    break;
                case 2:
                    MaterialShareActivity.startVideoShare(this, material, material.materialCover, sourceId);
                    break;
                case 3:
                    shareMaterial(material);
                    break;
            }
        }

    }
}
