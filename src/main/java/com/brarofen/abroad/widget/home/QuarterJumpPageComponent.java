/*
 * Quarter-sized jump page card that supplies only its layout and size. initView inflates
 * comp_jump_page_quarter and fills view fields inherited from BaseJumpPageComponent.
 * getComponentSize resolves the stored data's sizeType.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;

public class QuarterJumpPageComponent extends BaseJumpPageComponent {
    public QuarterJumpPageComponent(Context context) {
        super(context);
    }

    public QuarterJumpPageComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.comp_jump_page_quarter, this);
        itemLayout = findViewById(R.id.lay_item);
        titleView = findViewById(R.id.tv_main_title);
        backgroundImage = findViewById(R.id.iv_background_img);
        frontImage = findViewById(R.id.iv_front_img);
        animationView = findViewById(R.id.lottie_view);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // Returns the constant whose mSize equals homeOperation.sizeType, and ONE_QUARTER when
        // homeOperation is null or no constant matches.
        for (HomeComponentSize sizeType : HomeComponentSize.values()) {
            if (homeOperation == null) break;
            if (sizeType.mSize == homeOperation.sizeType) {
                return sizeType;
            }
        }
        return HomeComponentSize.ONE_QUARTER;
    }
}
