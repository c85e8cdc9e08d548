/*
 * A picture field that keeps PictureSelectView's logic but takes its UI from a
 * PictureSelectUploadView. initViews hands that widget's text views and grid to the parent through
 * setters. The value keeps only images whose upload finished with an id. Restoring a value marks
 * images without an upload id with status 2 and drops entries whose file is gone. Error and normal
 * backgrounds go on the upload widget, not on this layout.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import camera.control.ViewCallbackHandler;


public class PictureSelectUploadReportView extends PictureSelectView {
    private PictureSelectUploadView uploadView;

    public PictureSelectUploadReportView(Context context) {
        super(context);
    }

    /**
     * Requires valueChangeListener to be set and to be a OnValueChangedListener.
     */
    public static void notifyValueChanged(PictureSelectUploadReportView view){
        view.valueChangeListener.onValueChanged(true);
    }

    @Override
    public final void showError() {
        uploadView.setBackgroundResource(res.R.drawable.draw_dynamic_error);
    }

    @Override
    public final void setNormalBackground() {
        uploadView.setBackgroundResource(res.R.drawable.draw_dynamic_normal);
    }

    @Override
    public String getValue() {
        // An image counts only when imgUploadStatus is 1 and it has an upload id, so with three
        // images where one is still uploading the JSON holds two. If none qualify, a required
        // field returns null and an optional one returns "".
        ArrayList<ImageItem> selImageList = images;
        String sSelImageList = null;
        if (selImageList != null && selImageList.size() > 0) {
            ArrayList<ImageItem> imageItems = new ArrayList<>();
            for (ImageItem imageItem : selImageList){
                if(imageItem.imgUploadStatus == 1 && !TextUtils.isEmpty(imageItem.imgUploadId)){
                    imageItems.add(imageItem);
                }
            }
            if(imageItems.size() > 0){
                sSelImageList = JSON.toJSONString(imageItems);
            }
        }
        if (isRequired()) {
            return sSelImageList;
        } else {
            return TextUtils.isEmpty(sSelImageList)?"":sSelImageList;
        }
    }

    @Override
    protected final void initViews(Context context) {
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) getResources().getDimension(res.R.dimen.default_margin), 0, (int) getResources().getDimension(res.R.dimen.default_margin), (int) getResources().getDimension(res.R.dimen.common_report_bottom_margin));
        setLayoutParams(layoutParams);

        uploadView = new PictureSelectUploadView(context);
        images = new ArrayList<>();
        uploadView.setImages(images);
        addView(uploadView);

        // These setters point the parent's fields at the upload widget's own views, so
        // updateCountAndHint, getTitle and setRequired act on them. No ImagePickerAdapter2 is
        // created here.
        setRecyclerView(uploadView.getRecyclerView());
        setTv_title(uploadView.getTvTitle());
        setTv_title_hint(uploadView.getTv_title_hint());
        setTv_add_pic(uploadView.getTv_add_pic());
        setTv_content_hint(uploadView.getTv_content_hint());
        // The count and the hint read on the row's fill, as the title's optional mark does.
        uploadView.getTv_add_pic().setTextColor(getResources().getColor(res.R.color.C2));
        uploadView.getTv_content_hint().setTextColor(getResources().getColor(res.R.color.C2));

        uploadView.setOnPictureValueChangeListener(new ViewCallbackHandler(this, 7));
    }

    @Override
    public void setValue(String value) {
        // A null parse result becomes an empty list. An image without an upload id gets status 2,
        // which getValue leaves out, and any entry whose path no longer exists on disk is removed.
        // Unlike the parent, this does not redraw the counter or notify the listener.
        images = (ArrayList<ImageItem>) JSON.parseArray(value, ImageItem.class);
        if (images == null) {
            images = new ArrayList<>();
        }
        if(images != null && !images.isEmpty()){
            Iterator<ImageItem> iterator = images.iterator();
            while (iterator.hasNext()){
                ImageItem imageItem = iterator.next();
                if(TextUtils.isEmpty(imageItem.imgUploadId)){
                    imageItem.imgUploadStatus = 2;
                }
                if(!new File(imageItem.path).exists()){
                    iterator.remove();
                }
            }
        }
        uploadView.setImages(images);
    }
}
