/*
 * Shows one selectable approval option with a title, a description, a check icon and a bottom
 * divider. The selection is kept in a private flag alongside the icon's visibility. Every setter
 * returns the layout so calls can be chained.
 */
package com.zenvarix.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res9.ResourceIds;
import app.res9.LayoutRes;

/**
 * 审核布局
 */
public class ApprovalOptionLayout extends RelativeLayout {

  private TextView titleView;
  private ImageView selectedIcon;
  private TextView subDescView;
  private View bottomLine;
  /**
   * This flag is separate from View's own selected state, and only setOptionSelected changes it.
   * Read it through isOptionSelected, not isSelected.
   */
  private boolean selected;

  public ApprovalOptionLayout(Context context) {
    this(context, null);
  }

  public ApprovalOptionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(LayoutRes.widget_approval_option, this);
    titleView = findViewById(ResourceIds.tv_select_title);
    selectedIcon = findViewById(ResourceIds.tv_selected);
    // The icon starts hidden so that a new option matches the flag's default of false.
    selectedIcon.setVisibility(GONE);
    subDescView = findViewById(ResourceIds.tv_sub_desc);
    bottomLine = findViewById(ResourceIds.view_bottom_line);
  }

  public final ApprovalOptionLayout setOptionSelected(boolean selected) {
    if (selected) {
      selectedIcon.setVisibility(VISIBLE);
      this.selected = true;
    } else {
      selectedIcon.setVisibility(GONE);
      this.selected = false;
    }
    return this;
  }

  public final boolean isOptionSelected() {
    return selected;
  }

  public final ApprovalOptionLayout setTitleAndDesc(String title, String desc) {
    titleView.setText(title);
    subDescView.setText(desc);
    return this;
  }

  /**
   * No method shows the line again, so a hidden divider stays hidden for the life of the view.
   */
  public final ApprovalOptionLayout hideBottomLine() {
    bottomLine.setVisibility(GONE);
    return this;
  }
}
