/*
 * Menu entry showing an icon, a title and a count badge. The icon and title come from the
 * minegroup attributes, which are read through the theme in the constructor. setNumber later
 * controls the badge.
 */
package com.zenvarix.wedgit;

import app.core.CommonUtils;
import app.res2.AppLayoutRes;
import app.res2.ResourceIds;
import res.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MineGroupItemLay extends RelativeLayout {
  private TextView titleView;
  private TextView numberView;
  private Drawable topDrawable;
  private Context context;
  private String nameText;


  public MineGroupItemLay(Context context) {
    this(context, null);
  }

  public MineGroupItemLay(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    LayoutInflater.from(context).inflate(AppLayoutRes.mine_group_item, this);
    // Attributes are resolved through the theme with no default style, so theme attribute
    // references in the XML can resolve.
    TypedArray typedArray = this.context.getTheme().obtainStyledAttributes(attrs, Styleable
      .minegroup, 0, 0);
    topDrawable = typedArray.getDrawable(Styleable.minegroup_top_drawable);
    nameText = typedArray.getString(Styleable.minegroup_text_name);
    typedArray.recycle();

    titleView = findViewById(ResourceIds.tv_title);
    numberView = findViewById(ResourceIds.tv_number);
    ImageView iconView = findViewById(ResourceIds.iv_icon);
    iconView.setImageDrawable(topDrawable);
    titleView.setText(nameText);
  }

  public void setNumber(String number) {
    // An empty string or "0" hides the badge with INVISIBLE, so its space is still kept in the
    // layout.
    if (CommonUtils.isEmptyString(number) || number.equals("0")) {
      numberView.setVisibility(View.INVISIBLE);
    } else {
      numberView.setVisibility(View.VISIBLE);
      // Non-numeric text makes Integer.parseInt throw NumberFormatException. Values over 99 are
      // capped: "150" shows "99+", while "42" shows "42".
      if (Integer.parseInt(number) > 99) {
        number = "99+";
      }
      numberView.setText(number);
    }
  }
}
