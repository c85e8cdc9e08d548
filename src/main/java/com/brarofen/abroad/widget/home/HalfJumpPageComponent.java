/*
 * Supplies the half-size variant of a jump-page card. initView inflates its layout into inherited
 * view fields, and getComponentSize resolves the bean's sizeType to a HomeComponentSize,
 * defaulting to ONE_HALF.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeComponentSize;

public class HalfJumpPageComponent extends BaseJumpPageComponent {
    public HalfJumpPageComponent(Context context) {
        super(context);
    }

    public HalfJumpPageComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.comp_jump_page_half, this);
        // These fields are inherited from BaseJumpPageComponent rather than declared here, so the
        // base type's code works on this layout's children.
        itemLayout = findViewById(R.id.lay_item);
        titleView = findViewById(R.id.tv_main_title);
        backgroundImage = findViewById(R.id.iv_background_img);
        frontImage = findViewById(R.id.iv_front_img);
        animationView = findViewById(R.id.lottie_view);
    }

    @Override
    protected final HomeComponentSize getComponentSize() {
        // The first matching constant in declaration order wins. A null bean or an unmatched
        // sizeType returns ONE_HALF.
        for (HomeComponentSize componentSize : HomeComponentSize.values()) {
            if (homeOperation == null) break;
            if (componentSize.mSize == homeOperation.sizeType) {
                return componentSize;
            }
        }
        return HomeComponentSize.ONE_HALF;
    }
}
