package com.brarofen.abroad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.workreport.layout.PictureSelectView;
import com.lzy.imagepicker.bean.ImageItem;
import com.brarofen.abroad.R;
import app.common.CollectionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 凭证上传的拍照选择view
 */
public class PictureSelectVoucherView extends PictureSelectView {

    private PictureSelectUploadVoucherView uploadView;

    public PictureSelectVoucherView(Context context) {
        this(context, null);
    }

    public PictureSelectVoucherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a voucher upload view instead of the base layout. The base class's recycler, title
     * and hint references are pointed at that view's children so the inherited logic drives them.
     */
    @Override
    protected final void initViews(Context context) {

        uploadView = new PictureSelectUploadVoucherView(context);
        images = new ArrayList<>();
        uploadView.setImages(images);
        addView(uploadView);
        setRecyclerView(uploadView.getRecyclerView());
        setTv_title(uploadView.getTvTitle());
        setTv_title_hint(uploadView.getTv_title_hint());
        setTv_add_pic(uploadView.getTv_add_pic());
        setTv_content_hint(uploadView.getTv_content_hint());

        // Every picture change is reported to the parent as a changed value.
        uploadView.setOnPictureValueChangeListener(() -> notifyParentRefresh(this));
    }

    @Override
    public final void showError() {
        uploadView.setBackgroundResource(R.drawable.bg_white_round_error_6);
    }

    public final void clearError() {
        uploadView.setBackgroundResource(R.drawable.bg_white_round_6);
    }

    /**
     * 通知parent刷新
     */
    public static void notifyParentRefresh(PictureSelectVoucherView that) {
        if (that.valueChangeListener != null) {
            that.valueChangeListener.onValueChanged(true);
        }
    }

    /**
     * Only items with upload status 1 and a non-empty upload id are serialized to JSON. When none
     * qualify, a required field returns null and an optional one returns "".
     */
    @Override
    public String getValue() {
        ArrayList<ImageItem> uploadedImgs = null;
        if (!CollectionUtil.isEmpty(images)) {
            uploadedImgs = new ArrayList<>();
            for (ImageItem item : images) {
                if (item.imgUploadStatus == 1 && !TextUtils.isEmpty(item.imgUploadId)) {
                    uploadedImgs.add(item);
                }
            }
        }

        String str = null;
        if (uploadedImgs != null) {
            if (uploadedImgs.size() > 0) {
                str = JSON.toJSONString(uploadedImgs);
            }
        }
        if (isRequired()) {
            return str;
        } else {
            return TextUtils.isEmpty(str) ? "" : str;
        }
    }

    /**
     * Items without an upload id get status 2. Items whose local file no longer exists are
     * dropped, even if they were uploaded. Removal goes through the iterator so the loop is not
     * invalidated.
     */
    @Override
    public void setValue(String value) {
        images = (ArrayList<ImageItem>) JSON.parseArray(value, ImageItem.class);

        if (null != images && !images.isEmpty()) {
            for (Iterator<ImageItem> iterator = images.iterator(); iterator.hasNext(); ) {
                ImageItem imageItem = iterator.next();
                if (TextUtils.isEmpty(imageItem.imgUploadId)) {
                    imageItem.imgUploadStatus = 2;
                }
                File file = new File(imageItem.path);
                if (!file.exists()) {
                    iterator.remove();
                }
            }
        }
        // A null parse result is passed on as is.
        uploadView.setImages(images);
    }
}
