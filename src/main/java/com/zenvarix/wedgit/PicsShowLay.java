/*
 * Displays up to six image slots, plus an optional title, from a fixed layout. initViews binds
 * each slot and tags it with its index. setImages shows one slot per URL and records one
 * description per shown slot. A tap sends those descriptions and the tapped index to
 * ImagePreviewWithNumActivity. The showNumber flag can only be set through the two-argument code
 * constructor, so XML-inflated instances pass false.
 */
package com.zenvarix.wedgit;

import app.res2.AppLayoutRes;
import app.res2.ResourceIds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.uicomp.ui.ImagePreviewWithNumActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PicsShowLay extends RelativeLayout implements View.OnClickListener {
  private View contentRoot;
  private TextView titleView;
  private ArrayList<SimpleDraweeView> imageViews = new ArrayList<SimpleDraweeView>();
  /**
   * Slot order in this array defines each slot's index tag, and that tag becomes the preview's
   * start position.
   */
  private int[] imageIds = new int[]{ResourceIds.drawee_first, ResourceIds.drawee_second, ResourceIds.drawee_third,
    ResourceIds.drawee_fourth, ResourceIds.drawee_fifth, ResourceIds.drawee_sixth};
  private boolean showNumber;
  /**
   * Rebuilt by every setImages call, one entry per shown slot, in slot order. It is the list
   * handed to the preview.
   */
  private ArrayList<String> imageDescs = new ArrayList<String>();
  private Context context;

  public PicsShowLay(Context context) {
    this(context, false);
  }

  public PicsShowLay(Context context, boolean showNumber) {
    super(context);
    this.showNumber = showNumber;
    this.context = context;
    initViews();
  }

  public PicsShowLay(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initViews();
  }

  private void initViews() {
    LayoutInflater.from(context).inflate(AppLayoutRes.lay_pics_show, this);
    contentRoot = findViewById(ResourceIds.lay_content_root);
    titleView = findViewById(ResourceIds.tv_title);
    for (int i = 0; i < imageIds.length; i++) {
      SimpleDraweeView imageView = findViewById(imageIds[i]);
      // The index is stored as an Integer tag, which onClick later unboxes as the position.
      imageView.setTag(i);
      imageViews.add(imageView);
      imageView.setOnClickListener(this);
    }
  }

  public final void setImages(String[] imageUrls, String[] imageDescs) {
    // If either array is null, the method returns before anything is cleared or hidden, so the
    // previous images stay visible.
    if (imageUrls == null || imageDescs == null) return;
    if (!this.imageDescs.isEmpty()) this.imageDescs.clear();
    // For example, two URLs hide slots 2 to 5. Eight URLs hide nothing, fill all six slots, and
    // the loop returns at index 6.
    for (int i = imageUrls.length; i < imageViews.size(); i++) imageViews.get(i).setVisibility(View.GONE);
    for (int i = 0; i < imageUrls.length; i++) {
      if (i >= imageViews.size()) return;
      // Slots past the given count are hidden above.
      imageViews.get(i).setVisibility(View.VISIBLE);
      imageViews.get(i).setImageURI(imageUrls[i]);
      // Each shown slot needs a description at the same index, so imageDescs must be at least as
      // long as the shown count.
      this.imageDescs.add(imageDescs[i]);
    }
  }

  @Override
  public void onClick(View v) {
    int position = (int) v.getTag();
    // The preview receives the description list, not the URL array, together with the tapped
    // slot's index.
    ImagePreviewWithNumActivity.start(context, this.imageDescs, position, showNumber);
  }

  public void setTvTitle(String title) {
    // A null or empty title leaves the title view's visibility and text unchanged.
    if (titleView != null && !TextUtils.isEmpty(title)) {
      titleView.setVisibility(View.VISIBLE);
      titleView.setText(title);
    }
  }
}
