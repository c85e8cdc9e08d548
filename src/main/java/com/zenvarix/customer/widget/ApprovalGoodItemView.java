/*
 * Shows one goods row in an approval list. The constructor inflates a fixed layout and caches its
 * image and three text views, and bindGood fills them. The image is loaded through Glide with the
 * same blank drawable for both loading and failure. bindGood returns the view itself, so a caller
 * can create, bind and add it in one expression.
 */
package com.zenvarix.customer.widget;

import app.common.NumberFormatUtil;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class ApprovalGoodItemView extends ConstraintLayout {
  private ImageView goodImage;
  private TextView goodNumView;
  private TextView goodNameView;
  private TextView goodSerialView;
  public ApprovalGoodItemView(Context context) {
    this(context, null);
  }

  public ApprovalGoodItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(LayoutRes.item_approval_incentive_good, this);
    goodImage = findViewById(ResourceIds.iv_good);
    goodNumView = findViewById(ResourceIds.tv_good_num);
    goodNameView = findViewById(ResourceIds.tv_good_name);
    goodSerialView = findViewById(ResourceIds.tv_good_serial);
  }

  public final ApprovalGoodItemView bindGood(String imgUrl, String goodName, String serial, int num) {
    Glide.with(getContext()).load(imgUrl).placeholder(DrawableIds.photo_blank)
        .error(DrawableIds.photo_blank)
        .into(goodImage);
    goodNameView.setText(goodName);
    goodSerialView.setText(serial);
    // The span runs from index 0 to length()-1, so it excludes exactly the last character. The
    // true flag makes the size 16 dip rather than 16 pixels. If the concatenated text were empty,
    // the end index would be -1 and setSpan would throw.
    SpannableString spannableString = new SpannableString(NumberFormatUtil.concat(num, "件"));
    // 数字部分放大显示，末尾的单位保持原字号
    spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableString.length() -1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    goodNumView.setText(spannableString);
    return this;
  }
}
