/*
 * Shows a reward dialog for one recommended good: a title, an optional points line, the good's
 * cover and name, and a button that opens the good's link in a web page. initViews binds the views
 * and the button handler, and showGoods fills them, so showGoods can only run after initViews. The
 * link the button opens is whatever showGoods stored last, and it is null before the first call.
 * The score views and the bottom text are only ever made visible here, never hidden.
 */
package app.dialog2;

import app.util.DensityUtil;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenvarix.uicomp.model.RecommendGoodsBean;
import com.zenvarix.uicomp.utils.ViewHelper;

import java.util.Locale;

import app.router.RouterManager;
import app.dialog.BaseDialog;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

public final class GoodsScoreDialog extends BaseDialog {
    private TextView bottomText;
    private Button seeButton;
    private String goodsLink;
    private TextView goodNameText;
    private ImageView goodPicture;
    private ImageView scoreAddIcon;
    private TextView scoreText;
    private TextView titleText;

    public GoodsScoreDialog(Context context) {
        super(context);
    }

    @Override
    public final void initViews() {
        this.titleText = this.findViewById(ResourceIds.tv_title);
        this.scoreText = this.findViewById(ResourceIds.tv_score);
        this.scoreAddIcon = this.findViewById(ResourceIds.iv_score_add);
        this.goodPicture = this.findViewById(ResourceIds.iv_good_pic);
        this.goodNameText = this.findViewById(ResourceIds.tv_good_name);
        this.seeButton = this.findViewById(ResourceIds.btn_see);
        this.bottomText = this.findViewById(ResourceIds.tv_bottom_text);
        // Clicking routes to the web page component with the stored goodsLink as intent_web_url
        // and then closes the dialog.
        this.seeButton.setOnClickListener(v -> {
            RouterManager.getInstance().build("/comp/web").withString("intent_web_url", this.goodsLink).navigation();
            this.dismiss();
        });
    }

    @Override
    public final int layoutId() {
        return LayoutRes.dialog_score_withgood;
    }

    /**
     * good_bean must be non-null because its fields are read directly. When show_score is false,
     * the score views keep whatever visibility the layout gives them.
     */
    public final void showGoods(String title, boolean show_score, int score, RecommendGoodsBean good_bean, String bottom_text) {
        this.titleText.setText(title);
        int empty_icon = DrawableRes.icons_good_empty;
        // The 12dp value is converted to pixels before it reaches RoundedCorners. empty_icon is given
        // to both placeholder and error.
        Glide.with(this.getContext()).load(good_bean.goodsCover).fitCenter()
                .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dp2px(12.0F)))
                .placeholder(empty_icon).error(empty_icon).into(this.goodPicture);
        this.goodNameText.setText(good_bean.goodsName);
        this.seeButton.setText(good_bean.exchangeInfo);
        this.goodsLink = good_bean.goodsLink;
        if(show_score) {
            ViewHelper.setVisible(this.scoreText, this.scoreAddIcon);
            // Locale.US keeps the formatted digits ASCII, so the character count taken from
            // String.valueOf below matches the number in the text.
            String format_score = String.format(Locale.US, this.getContext().getString(StringIds.str_points_with_num), score);
            TextView score_text = this.scoreText;
            // Enlarge the leading number part of the points text
            int length = String.valueOf(score).length();
            SpannableStringBuilder builder = new SpannableStringBuilder(format_score);
            // The span covers the first length characters, so it lines up with the number only if
            // the format string puts the number first. For score 150 the length is 3, and
            // characters 0 to 2 are drawn at 22dp, where the true flag makes the size dip. A score
            // of -5 gives length 2, so the minus sign is enlarged too.
            builder.setSpan(new AbsoluteSizeSpan(22, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            score_text.setText(builder);
        }

        // A null or empty bottom_text leaves the bottom view as the layout set it.
        if(!TextUtils.isEmpty(bottom_text)) {
            ViewHelper.show(this.bottomText);
            this.bottomText.setText(bottom_text);
        }
    }
}
