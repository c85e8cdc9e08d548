/*
 * Upload grid for voucher pictures, allowing up to nine images with a custom add icon. Its white
 * rounded background is set at construction and restored by resetBackground.
 */
package com.brarofen.abroad.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvarix.uicomp.widget.PictureSelectUploadView;
import com.brarofen.abroad.R;

/**
 * 凭证上传 图片选择按钮
 */
public class PictureSelectUploadVoucherView extends PictureSelectUploadView {

    private int maxImgCount2 = 9;

    public PictureSelectUploadVoucherView(Context context) {
        // Delegates with null attributes so both paths share one setup.
        this(context, null);
    }

    public PictureSelectUploadVoucherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bg_white_round_6);
    }

    @Override
    protected int getMaxImgCount() {
        return maxImgCount2;
    }

    @Override
    protected int getAddIconDrawable() {
        return R.drawable.draw_add_pic_abroad;
    }

    @Override
    public final void resetBackground() {
        // Restores the normal background after an error background was applied elsewhere.
        setBackgroundResource(R.drawable.bg_white_round_6);
    }
}
