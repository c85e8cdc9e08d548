/*
 * Feeds a RecyclerView of material posts, where each MaterialBean's item type picks both the view
 * type and the holder: 0 is a set-card banner, 1 an image post, 2 a video post, 3 an article, -1 a
 * footer and -2 an empty view. A full bind runs bindCommon for the shared header fields, then
 * type-specific code, then bindExposure for the share count. The click listeners keep a reference
 * to this adapter and call its callback field when tapped, so the host supplies handlers through
 * setCallback. A share tip is shown on the first material row while showTip is true.
 * HideTagClickListener and HideTipClickListener store false in the popup's tag to keep it hidden
 * on later binds. Binds with a payload refresh only share counts or download progress.
 */
package app.material2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivirel.material.MaterialListActivity;
import com.brivirel.material.adapter.MaterialImageAdapter;
import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.OblatixTwoLineEmptyView;
import com.zenvarix.uicomp.widget.MulTextEndMoreView;
import com.zenvarix.uicomp.widget.round.EzpRateLayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.clicklistener2.DrawableIds;
import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.StringResources;
import app.material.widget.GridSpacingDecoration;
import app.util.DensityUtil;

import java.util.List;
import java.util.Objects;

public final class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied. getItemCount treats null as empty, but the bind
     * methods and getTipPosition index into it directly.
     */
    private List<MaterialBean> items;
    /**
     * Read only while binding, so a change through setShowTip reaches a row only when that row is
     * bound again.
     */
    private boolean showTip;

    /**
     * A single-image item always reaches onDownloadClick. A multi-image item does so only when it
     * is not already downloading and a callback is set, so a repeat request during a batch
     * download is dropped.
     */
    static void startDownload(MaterialAdapter adapter, MaterialBean item, int position) {
        Objects.requireNonNull(adapter);
        if (item.isSingleImg()) {
            adapter.callback.onDownloadClick(item, position);
        } else {
            if (!item.isInDownload()) {
                if (adapter.callback != null) {
                    adapter.callback.onDownloadClick(item, position);
                }
            }
        }
    }

    /**
     * Holds a video row. Its header views go to bindCommon in the same order as those of the image
     * and article holders.
     */
    static final class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView videoFaceIcon;
        View downloadLayout;
        TextView titleText;
        MulTextEndMoreView contentText;
        TextView shareText;

        View popupLayout;
        TextView popupText;
        TextView mustShareText;
        TextView timeText;
        TextView tagText;
        View contentLayout;
        TextView shareNumText;
        ImageView closeIcon;
        ImageView moreIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(ResourceIds.lay_content);
            titleText = itemView.findViewById(ResourceIds.item_tv_title);
            moreIcon = itemView.findViewById(ResourceIds.item_iv_more);
            tagText = itemView.findViewById(ResourceIds.item_tv_tag);
            contentText = itemView.findViewById(ResourceIds.item_tv_content);
            ImageView singleImage = itemView.findViewById(ResourceIds.item_single_iv);
            shareText = itemView.findViewById(ResourceIds.item_tv_share);
            mustShareText = itemView.findViewById(ResourceIds.item_tv_must_share);
            downloadLayout = itemView.findViewById(ResourceIds.item_lay_download);
            popupLayout = itemView.findViewById(ResourceIds.item_img_pop_window);
            popupText = itemView.findViewById(ResourceIds.tv_pop_text);
            closeIcon = itemView.findViewById(ResourceIds.iv_close);
            shareNumText = itemView.findViewById(ResourceIds.item_share_num);
            this.videoFaceIcon = itemView.findViewById(ResourceIds.iv_video_face);
            ImageView playIcon = itemView.findViewById(ResourceIds.iv_play);
            timeText = itemView.findViewById(ResourceIds.item_tv_time);
        }
    }

    /**
     * Actions the host handles. The listeners route taps here, except opening the detail page and
     * playing a video, which DetailClickListener and VideoClickListener start themselves.
     */
    public interface MaterialActionCallback {

        void onCardHintClick();

        void onImageClick(MaterialBean item, int position);

        void onMaterialEntry(MaterialBean item);

        void onMaterialShare(MaterialBean item, int position);

        void onDownloadClick(MaterialBean item, int position);

        void onMaterialMore(MaterialBean item);

        /**
         * Receives a listener whose onConfirm runs the deferred action;
         * DownloadButtonClickListener puts its onDownloadClick call there.
         */
        void requireLogin(MaterialListActivity.OnSetCardListener listener);

        /**
         * Checked before a download: true sends the action through requireLogin instead of running
         * it at once.
         */
        boolean isLoginRequired();

    }

    /**
     * Holds an image row. It shows either singleImage for one picture or imageList, a two-column
     * grid inside imageContainer, for several.
     */
    static final class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        ImageView moreIcon;
        View downloadLayout;
        TextView tagText;
        MaterialImageAdapter imageAdapter;
        EzpRateLayout imageContainer;
        RecyclerView imageList;
        View contentLayout;
        MulTextEndMoreView contentText;
        TextView downloadText;
        ImageView singleImage;
        TextView timeText;
        View popupLayout;
        TextView popupText;
        ImageView closeIcon;

        TextView numText;
        TextView mustShareText;

        public ImageViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(ResourceIds.lay_content);
            titleText = itemView.findViewById(ResourceIds.item_tv_title);
            moreIcon = itemView.findViewById(ResourceIds.item_iv_more);
            tagText = itemView.findViewById(ResourceIds.item_tv_tag);
            contentText = itemView.findViewById(ResourceIds.item_tv_content);
            downloadText = itemView.findViewById(ResourceIds.item_tv_download);
            singleImage = itemView.findViewById(ResourceIds.item_single_iv);
            mustShareText = itemView.findViewById(ResourceIds.item_tv_must_share);
            imageList = itemView.findViewById(ResourceIds.item_img_rv);
            imageContainer = itemView.findViewById(ResourceIds.item_img_rv_container);
            downloadLayout = itemView.findViewById(ResourceIds.item_lay_download);
            timeText = itemView.findViewById(ResourceIds.item_tv_time);

            // Each holder keeps one grid adapter, layout manager and spacing decoration for its
            // whole life. Binding only swaps data in with setNewData, so the decoration is never
            // added twice to a recycled holder.
            imageAdapter = new MaterialImageAdapter();
            imageList.addItemDecoration(new GridSpacingDecoration((int) DensityUtil.dpToPx(4.0F)));
            imageList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            imageAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public final int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    // The count is read when the grid lays out, so the span choice follows
                    // whatever list setNewData last supplied.
                    int realNum = ImageViewHolder.this.imageAdapter.getItemCount();
                    // with an odd count the first image spans the full row
                    if (realNum % 2 != 0) {
                        // With 3 images, index 0 takes both spans and indices 1 and 2 share the
                        // next row; with 4 images, every index takes 1 span.
                        return i != 0 ? 1 : 2;
                    }
                    return 1;
                }
            });
            imageList.setAdapter(imageAdapter);
            popupLayout = itemView.findViewById(ResourceIds.item_img_pop_window);
            popupText = itemView.findViewById(ResourceIds.tv_pop_text);
            closeIcon = itemView.findViewById(ResourceIds.iv_close);

            numText = itemView.findViewById(ResourceIds.item_tv_num);
        }

    }

    /**
     * Null until setCallback is called. Listeners read it when a tap happens, not when the row is
     * bound, so a callback set after binding is still used.
     */
    MaterialActionCallback callback;

    public final void setCallback(MaterialActionCallback callback) {
        this.callback = callback;
    }

    /**
     * showTip decides whether the share tip may appear. Because the list is kept by reference,
     * later changes to it show up after the usual notify calls.
     */
    public MaterialAdapter(List<MaterialBean> items, boolean showTip) {
        this.items = items;
        this.showTip = showTip;
    }

    /**
     * Banner row that uses no MaterialBean data; both of its views only forward taps to
     * onCardHintClick.
     */
    static final class CardViewHolder extends RecyclerView.ViewHolder {
        TextView hintText;
        ImageView hintIcon;

        public CardViewHolder(View itemView) {
            super(itemView);
            hintText = itemView.findViewById(ResourceIds.tv_set_card_hint);
            hintIcon = itemView.findViewById(ResourceIds.tv_set_card_icon);
        }
    }

    /**
     * Article row. Unlike the other holders, it takes contentLayout from item_lay_content and its
     * popup from item_article_pop_window.
     */
    static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView moreIcon;
        TextView tagText;
        TextView timeText;
        EzpRateLayout articleLayout;
        ImageView articleImage;
        TextView articleTitleText;

        View shareLayout;
        TextView shareText;

        View contentLayout;
        MulTextEndMoreView contentText;
        TextView shareNumText;

        View popupLayout;
        TextView popupText;
        ImageView closeIcon;
        TextView mustShareText;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ResourceIds.item_tv_title);
            moreIcon = itemView.findViewById(ResourceIds.item_iv_more);
            tagText = itemView.findViewById(ResourceIds.item_tv_tag);
            contentText = itemView.findViewById(ResourceIds.item_tv_content);
            articleLayout = itemView.findViewById(ResourceIds.item_lay_article);
            articleImage = itemView.findViewById(ResourceIds.item_article_img);
            articleTitleText = itemView.findViewById(ResourceIds.item_tv_article_title);
            shareText = itemView.findViewById(ResourceIds.item_tv_share);
            shareLayout = itemView.findViewById(ResourceIds.item_lay_share);
            mustShareText = itemView.findViewById(ResourceIds.item_tv_must_share);
            contentLayout = itemView.findViewById(ResourceIds.item_lay_content);
            popupLayout = itemView.findViewById(ResourceIds.item_article_pop_window);
            popupText = itemView.findViewById(ResourceIds.tv_pop_text);
            closeIcon = itemView.findViewById(ResourceIds.iv_close);
            shareNumText = itemView.findViewById(ResourceIds.item_share_num);
            timeText = itemView.findViewById(ResourceIds.item_tv_time);
        }
    }

    /**
     * Chosen when the entry at a position has type -1, so the footer is itself an element of
     * items; binding reads that element but sets nothing.
     */
    static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Chosen for an entry of type -2. The hint strings are fixed in the constructor, so binding
     * needs to do nothing for this row.
     */
    static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder builds this holder around a new
            // OblatixTwoLineEmptyView.
            OblatixTwoLineEmptyView emptyTwoView = (OblatixTwoLineEmptyView) itemView;
            emptyTwoView.setHints(StringResources.customer_no_material_data, StringResources.customer_no_material_data_hint);
        }
    }

    /**
     * Maps the value from getItemViewType to a holder. These numbers must match the itemType
     * branches in onBindViewHolder, because binding casts the holder by the item's type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated with attachToRoot false, so the parent's layout params apply while
            // RecyclerView attaches the view itself.
            return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.material_list_card, parent, false));
        } else if (viewType == 1) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.material_list_img, parent, false));
        } else if (viewType == 2) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.material_list_video, parent, false));
        } else if (viewType == 3) {
            // article view
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.material_list_article, parent, false));
        } else if (viewType == -1) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.material_list_footer, parent, false));
        } else if (viewType == -2) {
            // empty view
            return new EmptyViewHolder(new OblatixTwoLineEmptyView(parent.getContext()));
        } else {
            return null;
        }

    }

    /**
     * A full bind rewires every view of the row, because a recycled holder still carries the
     * previous item's listeners, visibility and text. Payload-free calls from the three-argument
     * overload also end here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Card rows are recognised by holder class before any item is read, because they need no
        // item data.
        if (holder instanceof CardViewHolder) {
            CardViewHolder h = (CardViewHolder) holder;
            h.hintText.setOnClickListener(new CardHintClickListener(this));
            h.hintIcon.setOnClickListener(new CardIconClickListener(this));
        } else {
            // The casts below rely on getItemViewType having returned this same itemType when the
            // holder was created. Types -1 and -2 match no branch, so nothing is bound for them.
            MaterialBean item = items.get(position);
            int itemType = item.getItemType();
            if (itemType == 1) {
                ImageViewHolder h = (ImageViewHolder) holder;
                bindCommon(h.mustShareText, h.titleText, h.tagText, h.popupLayout, h.contentLayout, h.contentText, h.timeText, position, item);

                // With a null or empty image list, both image areas are hidden and the row keeps
                // only its text.
                if (item.materialImages == null || item.materialImages.size() == 0) {
                    h.singleImage.setVisibility(View.GONE);
                    h.imageContainer.setVisibility(View.GONE);
                } else {
                    if (item.materialImages.size() == 1) {
                        h.singleImage.setVisibility(View.VISIBLE);
                        h.imageContainer.setVisibility(View.GONE);
                        MaterialBean.MaterialImagesBean imgBean = item.materialImages.get(0);
                        Context ctx = h.itemView.getContext();

                        // The image width is the screen width less 32dp of side space. For
                        // example, a 1080px screen at density 3 gives 1080 - 96 = 984px.
                        int maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(ctx, 32.0F);
                        // A width-to-height ratio: an 800x600 image gives 1.333, so the height is
                        // 984 / 1.333 = 738px.
                        double ratio = imgBean.smallWidth * 1.0 / imgBean.smallHeight;
                        double realHeight = maxWidth / ratio;
                        double maxHeight = DensityUtil.dpToPx(ctx, 470.0F);
                        // The height is capped at 470dp (1410px at density 3). A 600x1800 image
                        // would need 2952px, so it is cut to 1410 and CenterCrop trims the
                        // overflow.
                        if (realHeight > maxHeight) {
                            realHeight = maxHeight;
                        }
                        int imgHeight = (int) realHeight;
                        // The override makes Glide size the result to the computed box, and
                        // CenterCrop fills it before the 12dp corners are rounded.
                        RequestBuilder<?> requestOptions = Glide.with(h.itemView.getContext())
                                .load(imgBean.smallUrl)
                                .override(maxWidth, imgHeight)
                                .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(12.0F)));
                        // The same black drawable fills the slot while the picture loads and stays
                        // if the load fails.
                        int blackBackground = DrawableIds.bg_image_black;
                        requestOptions.error(blackBackground).placeholder(blackBackground)
                                .into(h.singleImage);
                        // A lone picture reports index 0 through ImageClickListener, matching its
                        // place in materialImages.
                        h.singleImage.setOnClickListener(new ImageClickListener(this, item));
                    } else {
                        h.singleImage.setVisibility(View.GONE);
                        h.imageContainer.setVisibility(View.VISIBLE);
                        // The holder's existing grid adapter is reused, so positions passed to
                        // ImageItemClickListener index straight into materialImages.
                        h.imageAdapter.setNewData(item.materialImages);
                        h.imageAdapter.setOnItemClickListener(new ImageItemClickListener(this, item));
                    }
                }

                // Single-image posts always show the share count and may show the tip. Multi-image
                // posts do so only when no batch download is running, which leaves the progress
                // text written by the payload bind in place.
                if (item.isSingleImg()) {
                    bindExposure(h.downloadText, h.numText, item.exposureNum, StringResources.customer_share);
                    if (getTipPosition() == position && showTip) {
                        // A null tag means the tip was never closed on this holder, and true means
                        // it is showing; false, stored when it is closed, skips it. The unboxing
                        // cast requires the tag to be a Boolean.
                        if (h.popupLayout.getTag() == null || (boolean) h.popupLayout.getTag()) {
                            h.popupLayout.setTag(true);
                            h.popupLayout.setVisibility(View.VISIBLE);
                            h.popupText.setText(StringResources.customer_click_to_share);
                            h.closeIcon.setOnClickListener(new HideSelectedTagClickListener(h));
                        }
                    }
                } else {
                    if (!item.isInDownload()) {
                        bindExposure(h.downloadText, h.numText, item.exposureNum, StringResources.customer_share);
                        if (getTipPosition() == position && showTip) {
                            if (h.popupLayout.getTag() == null || (boolean) h.popupLayout.getTag()) {
                                h.popupLayout.setTag(true);
                                h.popupLayout.setVisibility(View.VISIBLE);
                                h.closeIcon.setOnClickListener(new HideDefaultTagClickListener(h));
                            }
                        }
                    }
                }

                // Listeners are replaced on every bind so they capture this row's item and
                // position, not those of the item the holder showed before.
                h.downloadLayout.setOnClickListener(new MaterialItemClickListener(this, h, item, position));
                h.moreIcon.setOnClickListener(new MaterialSelectListener(this, item));

            } else if (itemType == 2) {
                // bind video view
                VideoViewHolder h = (VideoViewHolder) holder;
                // Video rows share the same header binding as image and article rows.
                bindCommon(h.mustShareText, h.titleText, h.tagText, h.popupLayout, h.contentLayout, h.contentText, h.timeText, position, item);

                // The video cover gets 4dp corners, smaller than the 12dp used for single images
                // and article covers.
                Glide.with(h.itemView.getContext())
                        .load(item.materialCover)
                        .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(4.0F)))
                        .into(h.videoFaceIcon);

                bindExposure(h.shareText, h.shareNumText, item.exposureNum, StringResources.customer_share);
                // On video rows the more icon goes through MaterialShareClickListener, which calls
                // onMaterialEntry.
                h.moreIcon.setOnClickListener(new MaterialShareClickListener(this, item));
                h.videoFaceIcon.setOnClickListener(new VideoClickListener(h, item));
                h.downloadLayout.setOnClickListener(new DownloadButtonClickListener(this, h, item, position));
                // Unlike the image branch, this branch does not set the tag to true, so the tag
                // stays null until the tip is closed.
                if (getTipPosition() == position && showTip) {
                    if (h.popupLayout.getTag() == null || (boolean) h.popupLayout.getTag()) {
                        h.popupLayout.setVisibility(View.VISIBLE);
                        h.popupText.setText(StringResources.customer_click_to_share);
                        h.closeIcon.setOnClickListener(new HideTagClickListener(h));
                    }
                }
            } else if (itemType == 3) {
                // article type
                ArticleViewHolder h = (ArticleViewHolder) holder;
                bindCommon(h.mustShareText, h.titleText, h.tagText, h.popupLayout, h.contentLayout, h.contentText, h.timeText, position, item);

                Glide.with(h.itemView.getContext())
                        .load(item.materialCover)
                        .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(12.0F)))
                        .into(h.articleImage);

                h.articleTitleText.setText(item.materialArticleTitle);
                bindExposure(h.shareText, h.shareNumText, item.exposureNum, StringResources.customer_share);
                // The share area of an article row is handled by its own listener, which also
                // receives the holder and position.
                h.shareLayout.setOnClickListener(new MaterialBeanClickListener(this, h, item, position));

                // The more icon of an article row calls onMaterialEntry through
                // MaterialEntryClickListener.
                h.moreIcon.setOnClickListener(new MaterialEntryClickListener(this, item));

                // Tapping the article preview block calls onMaterialMore, not the detail page that
                // bindCommon wires to contentLayout.
                h.articleLayout.setOnClickListener(new MaterialMoreClickListener(this, item));

                if (getTipPosition() == position && showTip) {
                    if (h.popupLayout.getTag() == null || (boolean) h.popupLayout.getTag()) {
                        h.popupLayout.setVisibility(View.VISIBLE);
                        h.popupText.setText(StringResources.customer_click_to_share);
                        h.closeIcon.setOnClickListener(new HideTipClickListener(h));
                    }
                }
            }
        }

    }

    /**
     * A partial bind for change notifications that carry a payload. It rewrites only counters and
     * leaves pictures and listeners from the last full bind untouched, so no image is reloaded.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a plain change notification, which needs the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            MaterialBean item = items.get(position);

            // Article and video rows ignore what the payload says and refresh only the share
            // count.
            if (holder instanceof ArticleViewHolder) {
                ArticleViewHolder h = (ArticleViewHolder) holder;
                bindExposure(h.shareText, h.shareNumText, item.exposureNum, StringResources.customer_share);
            } else if (holder instanceof VideoViewHolder) {
                VideoViewHolder h = (VideoViewHolder) holder;
                bindExposure(h.shareText, h.shareNumText, item.exposureNum, StringResources.customer_share);
            } else if (holder instanceof ImageViewHolder) {
                // Only image rows read the payload, and only its first element, which must be a
                // String for the cast to succeed.
                String payload = (String) payloads.get(0);
                ImageViewHolder h = (ImageViewHolder) holder;
                // Both named payloads only refresh the share label and count; any other value is
                // treated as download progress.
                if ("download_num_tag".equals(payload)) {
                    bindExposure(h.downloadText, h.numText, item.exposureNum, StringResources.customer_share);
                } else if ("forward_tag".equals(payload)) {
                    bindExposure(h.downloadText, h.numText, item.exposureNum, StringResources.customer_share);
                } else {
                    // With 5 images, downloadedNum 2 shows the downloading label and "2/5". At 5,
                    // the item leaves download mode, its counter resets to 0 for the next batch,
                    // and the share label and count return.
                    if (item.downloadedNum >= item.materialImages.size()) {
                        item.setDownloadStatus(false);
                        item.downloadedNum = 0;
                        h.downloadText.setText(StringResources.customer_share);
                        bindExposure(h.downloadText, h.numText, item.exposureNum, StringResources.customer_share);
                    } else {
                        String progress = item.downloadedNum + "/" + item.materialImages.size();
                        h.downloadText.setText(StringResources.customer_downloading);
                        h.numText.setText(progress);
                    }
                }
            }
        }
    }

    /**
     * The tip goes on the first material row. For [card, image, video] that is position 1, because
     * the banner takes 0; for [image, video] it is 0. This reads items.get(0), which holds during
     * binding because at least one item exists then.
     */
    private int getTipPosition() {
        if (items.get(0).getItemType() == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Binds the header, tags, time and caption that image, video and article rows share, and
     * resets layout state a recycled holder may carry. It requires contentLayout's params to be
     * FrameLayout.LayoutParams and materialTags to be non-null.
     */
    private void bindCommon(TextView mustShareText, TextView titleText, TextView tagText, View popupLayout, View contentLayout, MulTextEndMoreView contentText, TextView timeText, int position, MaterialBean item) {
        // The popup is hidden first, so only the tip checks that run after this call can show it
        // again.
        popupLayout.setVisibility(View.GONE);
        // A must-share item shows its marker and pushes the content down 20dp, against 10dp
        // otherwise.
        if (item.isTodayMustShare()) {
            mustShareText.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) contentLayout.getLayoutParams()).topMargin = ScreenUtil.dip2px(20.0f);
        } else {
            mustShareText.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams) contentLayout.getLayoutParams()).topMargin = ScreenUtil.dip2px(10.0f);
        }
        // Runs after the margin is set so the first row ends with margin 0 and 35dp top padding.
        // Other rows get the layout's padding back, which a recycled first row has lost.
        if (position == 0) {
            ViewHelper.setTopMargin(contentLayout, 0);
            contentLayout.setPadding(ScreenUtil.dip2px(15.0f), ScreenUtil.dip2px(35.0f), ScreenUtil.dip2px(15.0f), 0);
        } else {
            contentLayout.setPadding(ScreenUtil.dip2px(15.0f), ScreenUtil.dip2px(10.0f), ScreenUtil.dip2px(15.0f), ScreenUtil.dip2px(10.0f));
        }
        // The title is set on every bind, so no text from a recycled row is left behind.
        titleText.setText(item.materialTitle);

        // Tags are joined with " | ", with no separator after the last one: ["a", "b", "c"]
        // becomes "a | b | c".
        List<String> tagList = item.materialTags;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tagList.size(); i++) {
            builder.append(tagList.get(i));
            if (i != tagList.size() - 1) {
                builder.append(" | ");
            }
        }

        String tags = builder.toString();
        // An empty tag list joins to "", which hides the tag view instead of showing a blank line.
        if (TextUtils.isEmpty(tags)) {
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(tags);
        }

        // Time and caption are hidden when empty, so a recycled row does not keep the previous
        // item's text.
        if (TextUtils.isEmpty(item.publishedAt)) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(item.publishedAt);
        }
        // Tapping anywhere in the content area opens this item's detail page.
        contentLayout.setOnClickListener(new DetailClickListener(contentLayout, item));
        if (TextUtils.isEmpty(item.materialCaption)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            // The localized "more" label is passed along with the caption.
            contentText.setContent(item.materialCaption, contentText.getContext().getString(StringResources.str_more));
        }
    }

    /**
     * With an exposureNum of 0 or less, the count is hidden and exposureText shows forwardResId.
     * With 12, the count shows "12" and exposureText keeps whatever text it already had.
     */
    public final void bindExposure(TextView exposureText, TextView numText, int exposureNum, int forwardResId) {
        if (exposureNum <= 0) {
            numText.setVisibility(View.GONE);
            exposureText.setText(forwardResId);
        } else {
            numText.setVisibility(View.VISIBLE);
            numText.setText(String.valueOf(exposureNum));
        }
    }

    /**
     * The value is only stored; rows already on screen change when they are bound again, for
     * example after a notify call.
     */
    public final void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the item's own type, so every item in the list must carry a value that
        // onCreateViewHolder handles.
        return items.get(position).getItemType();
    }

}
