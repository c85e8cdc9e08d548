/*
 * Provides the full-size jump-page card. Its views are fields declared in the base class, and
 * initView fills them from the inflated layout. bindData hands content binding to the base and
 * then sets the item's final size. getComponentSize maps homeOperation.sizeType onto a
 * HomeComponentSize constant and falls back to ONE_FULL.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvarix.login.UserType;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;
import com.brarofen.abroad.model.HomeOperationBean;
import com.twitter.sdk.android.core.models.AppHelper;

public class FullJumpPageComponent extends BaseJumpPageComponent {

    public FullJumpPageComponent(Context context) {
        super(context);
    }

    public FullJumpPageComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        inflate(getContext(), R.layout.comp_jump_page_full, this);

        itemLayout = findViewById(R.id.lay_item);
        titleView = findViewById(R.id.tv_main_title);
        backgroundImage = findViewById(R.id.iv_background_img);
        frontImage = findViewById(R.id.iv_front_img);
        animationView = findViewById(R.id.lottie_view);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Returns the first constant whose mSize equals sizeType. A null homeOperation breaks out
        // on the first pass, and if no constant matches, the result is also ONE_FULL.
        for (HomeComponentSize item : HomeComponentSize.values()) {
            if (homeOperation == null) {
                break;
            }
            if (item.mSize == homeOperation.sizeType) {
                return item;
            }
        }

        return HomeComponentSize.ONE_FULL;
    }

    @Override
    public final BaseHomeComponent bindData(HomeOperationBean data) {
        // Base binding runs first, and the setSize calls below come after it, so they decide the
        // final size of itemLayout.
        super.bindData(data);

        // Normal users get a fixed aspect ratio for item type 2
        if (getComponentSize() == HomeComponentSize.ONE_FULL) {
            if (homeOperation != null && homeOperation.itemType == 2
                    && AppHelper.getUserType() == UserType.NORMAL_USER) {
                // The height is the width times 0.5327869, truncated: a width of 1080 gives 575.4,
                // which is stored as 575.
                ViewHelper.setSize(itemLayout, computeWidth(), (int) (computeWidth() * 0.5327869F));
                return this;
            }
        }

        ViewHelper.setSize(itemLayout, computeWidth(), computeHeight());
        return this;
    }
}
