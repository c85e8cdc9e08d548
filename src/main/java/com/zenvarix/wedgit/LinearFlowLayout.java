/*
 * Builds a vertical column of text rows, one row per string, styled from XML attributes. The
 * constructor reads the text size, color, row limit, row spacing and single-line flag once.
 * setData then rebuilds all rows from those values. Strings past maxRows are dropped, and a single
 * "..." row is added in their place.
 */
package com.zenvarix.wedgit;

import app.res2.ColorRes;
import app.res2.Dimen;
import res.Styleable;
import app.util.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LinearFlowLayout extends LinearLayout {
  /**
   * Defaults to Integer.MAX_VALUE when the attribute is absent, so the list is effectively
   * unlimited.
   */
  private int maxRows;
  private float textSize;
  private int textColor;
  /**
   * Applied as top padding on every row except the first, so the spacing sits between rows and not
   * above the column.
   */
  private int rowMargin;
  private boolean singleLine;
  /**
   * Kept so that setData can create its TextViews with this context.
   */
  private Context context;


  public LinearFlowLayout(Context context) {
    this(context, null);
  }

  public LinearFlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LinearFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    setOrientation(VERTICAL);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.linearflow);
    // Without the attribute, the size falls back to the F7 dimension passed through
    // DensityUtil.scaleDimension. It is used later as raw pixels.
    textSize = typedArray.getDimension(Styleable.linearflow_text_font, DensityUtil.scaleDimension(context, context
      .getResources().getDimension(Dimen.F7)));
    textColor = typedArray.getColor(Styleable.linearflow_text_color, context.getResources().getColor
      (ColorRes.C1));
    maxRows = typedArray.getInteger(Styleable.linearflow_max_row, Integer.MAX_VALUE);
    rowMargin = (int) typedArray.getDimension(Styleable.linearflow_row_margin, 0);
    singleLine = typedArray.getBoolean(Styleable.linearflow_sigleline, false);
    setClickable(false);
    typedArray.recycle();
  }

  public void setData(String[] arr) {
    // On null or empty input the view is only hidden, and the old rows stay attached.
    if (null == arr || arr.length == 0) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    // Old rows are removed before the new ones are added, so repeated calls do not stack rows.
    removeAllViews();
    for (int i = 0; i < arr.length; i++) {
      // For example, with maxRows 3 and five strings, rows 0 to 2 are built, the last two strings
      // are skipped, and one "..." row follows.
      if (i < maxRows) {
        String text = arr[i];
        final TextView t = new TextView(context);
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        t.setTextColor(textColor);
        // Single-line mode cuts each row to one line, ending in an ellipsis. The "..." row below
        // never gets this setting.
        if (singleLine) {
          t.setMaxLines(1);
          t.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (i != 0) {
          t.setPadding(0, rowMargin, 0, 0);
        }
        addView(t);
      }
    }
    // The "..." row appears only when strings were actually dropped. It always gets the row
    // spacing, because at least one row sits above it whenever maxRows is 1 or more.
    if (arr.length > maxRows) {
      String text = "...";
      final TextView t = new TextView(context);
      t.setText(text);
      t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      t.setTextColor(textColor);
      t.setPadding(0, rowMargin, 0, 0);
      addView(t);
    }
  }
}
