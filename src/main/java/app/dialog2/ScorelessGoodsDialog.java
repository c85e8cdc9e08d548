/*
 * Dialog that tells the user how many points they lack and recommends one product to redeem
 * instead. initViews looks up the views and wires the button. bindData fills the views from a
 * RecommendGoodsBean and stores its link, which the button later opens through the web route
 * before closing the dialog. bindData therefore has to run before the button is tapped, or the
 * link is null.
 */
package app.dialog2;

import app.dialog.BaseDialog;
import app.router.RouterManager;
import app.util.DensityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource5.ColorResources;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenvarix.uicomp.model.RecommendGoodsBean;
import com.zenvarix.uicomp.utils.TextViewHelper;
import com.zenvarix.uicomp.utils.ViewHelper;

/**
 * 获取积分不足时推荐商品
 */
public final class ScorelessGoodsDialog extends BaseDialog {

    private ImageView goodPicView;
    private Button seeButton;
    private TextView scoreNumberView;
    private TextView scoreTitleView;
    private TextView goodNameView;
    private TextView bottomTextView;

    /**
     * Set only by bindData and read when the see button is tapped.
     */
    private String goodsLink;
    /**
     * 打开商品链接，关闭dialog
     */
    private void openGoodsLink() {
        // Opens the web route with the stored link as "intent_web_url", then dismisses so the
        // dialog does not stay over the page.
        RouterManager.getInstance().build("/comp/web")
                .withString("intent_web_url", goodsLink)
                .navigation();
        dismiss();
    }

    public ScorelessGoodsDialog(Context context) {
        super(context);
    }

    @Override
    public final int layoutId() {
        return LayoutRes.dialog_scoreless_withgood;
    }

    @Override
    public final void initViews() {
        scoreTitleView = findViewById(ResourceIds.tv_score_title);
        scoreNumberView = findViewById(ResourceIds.tv_score_number);
        goodPicView = findViewById(ResourceIds.iv_good_pic);
        goodNameView = findViewById(ResourceIds.tv_good_name);
        seeButton = findViewById(ResourceIds.btn_see);
        bottomTextView = findViewById(ResourceIds.tv_bottom_text);

        seeButton.setOnClickListener(v -> openGoodsLink());
    }

    /**
     * goodsBean must be non-null because it is dereferenced without a check. The title and bottom
     * text views are shown only when their text is non-empty; otherwise their visibility stays as
     * the layout set it.
     */
    public final void bindData(String scoreTitle, RecommendGoodsBean goodsBean, String bottomText) {
        if (!TextUtils.isEmpty(scoreTitle)) {
            ViewHelper.show(scoreTitleView);
            scoreTitleView.setText(scoreTitle);
        }
        String scoreNumber = !TextUtils.isEmpty(goodsBean.differenceInfo) ? goodsBean.differenceInfo : "";
        String differenceTip = getContext().getString(StringIds.str_more_redeem_product_with_num, scoreNumber);
        // Finds where the number sits inside the formatted tip so only that span is coloured. For
        // example, tip "ab50cd" with number "50" gives start 2 and end 4. An empty number gives
        // indexOf 0 and end 0, which is an empty span.
        int start = differenceTip.indexOf(scoreNumber);
        int end = start + scoreNumber.length();
        // If the formatted text does not contain the number, indexOf returns -1. Resetting both
        // ends to 0 keeps the span empty instead of out of range.
        if (start < 0) {
            start = 0;
            end = 0;
        }
        scoreNumberView.setText(TextViewHelper.createColoredText(getContext(), differenceTip, ColorResources.C_FA5151, start, end));

        // The 12 dp value is converted to pixels before it is passed on, so it scales with screen
        // density. The same empty-goods drawable is given to both placeholder and error.
        Glide.with(this.getContext()).load(goodsBean.goodsCover).fitCenter()
                .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(12.0F)))
                .placeholder(DrawableRes.icons_good_empty)
                .error(DrawableRes.icons_good_empty)
                .into(goodPicView);

        goodNameView.setText(goodsBean.goodsName);
        goodsLink = goodsBean.goodsLink;

        if(!TextUtils.isEmpty(bottomText)) {
            ViewHelper.show(bottomTextView);
            bottomTextView.setText(bottomText);
        }
    }
}
