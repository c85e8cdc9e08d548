/*
 * Form field that wraps an IntegralPictureSelectUploadView, passes its title, hints, add label and
 * grid to the PictureSelectView base, and shares one images list with it. getValue serializes only
 * uploaded images as JSON. setValue rebuilds the list from JSON and marks items without an upload
 * id for upload. isAllImagesReady reports whether every image is at status 1 or 0.
 */
package com.zenvarix.app.integral.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.workreport.layout.PictureSelectView;
import com.lzy.imagepicker.bean.ImageItem;
import app.common.CollectionUtil;
import com.zenvarix.app.workreport.layout.FormItem;
import handler.PictureChangeHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 积分选择图片控件（拍照、从相册获取）.
 */
public class IntegralPictureSelectVoucherView extends PictureSelectView implements FormItem.ValueProvider {

  private IntegralPictureSelectUploadView uploadView;

  public IntegralPictureSelectVoucherView(Context context) {
    this(context, null);
  }

  public IntegralPictureSelectVoucherView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public String getValue() {
    String ret = null;
    if (!CollectionUtil.isEmpty(images)) {
      ArrayList<ImageItem> passedItems = new ArrayList<>();
      for (ImageItem item : images) {
        if (item.imgUploadStatus == 1 && !TextUtils.isEmpty(item.imgUploadId)) {
          passedItems.add(item);
        }
      }
      if (passedItems.size() > 0) {
        ret = JSON.toJSONString(passedItems);
      }
    }
    if (isRequired()) {
      return ret;
    }
    return TextUtils.isEmpty(ret) ? "" : ret;
  }

  @Override
  protected final void initViews(Context context) {
    uploadView = new IntegralPictureSelectUploadView(context);
    images = new ArrayList<>();
    // The upload view adopts this same list instance, so images it adds show up in images here.
    uploadView.setImages(images);
    addView(uploadView);

    setRecyclerView(uploadView.getRecyclerView());
    setTv_title(uploadView.getTvTitle());
    setTv_title_hint(uploadView.getTv_title_hint());
    setTv_add_pic(uploadView.getTv_add_pic());
    setTv_content_hint(uploadView.getTv_content_hint());

    uploadView.setOnPictureValueChangeListener(new PictureChangeHandler(this, 3));
  }

  public static void notifyParentChanged(IntegralPictureSelectVoucherView target) {
    if (null != target.valueChangeListener) {
      target.valueChangeListener.onValueChanged(true);
    }
  }

  /** 所有图片准备就绪 **/
  public final boolean isAllImagesReady() {
    boolean ret = false;
    if (!CollectionUtil.isEmpty(images)) {
      ArrayList<ImageItem> passedItems = new ArrayList<>();
      for (ImageItem item : images) {
        if (item.imgUploadStatus == 1
            || item.imgUploadStatus == 0) {
          passedItems.add(item);
        }
      }
      if (passedItems.size() == images.size()) {
        ret = true;
      }
    }
    return ret;
  }

  @Override
  public void setValue(String v) {
    // Items without an upload id are set to status 2 so that setImages starts uploading them.
    // Items whose local file no longer exists are dropped.
    images = (ArrayList) JSON.parseArray(v, ImageItem.class);
    if (null != images && !images.isEmpty()) {
      Iterator<ImageItem> it = images.iterator();
      while (it.hasNext()) {
        ImageItem item = it.next();
        if (TextUtils.isEmpty(item.imgUploadId)) {
          item.imgUploadStatus = 2;
        }
        File img = new File(item.path);
        if (!img.exists()) {
          it.remove();
        }
      }
    }
    uploadView.setImages(images);
  }
}
