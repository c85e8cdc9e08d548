/*
 * Adds helpers that build info rows in code. One makes a hidden title/value pair that anchors a
 * ConstraintLayout. Another adds rows of grey label and dark value, chained one below another. A
 * third makes plain text lines with a top margin for the LinearLayout container. All views use the
 * adapter's context and 14dp text.
 */
package contracts;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res9.ColorRes;
import app.util.DensityUtil;

public abstract class InfoRowAdapter<T> extends ContractProcessAdapter<T>{
  protected Context context;

  public InfoRowAdapter(Context context) {
    this.context = context;
  }

  /**
   * The layout must already have an id, since both views' constraints refer to it. Returns the
   * value view's id, which callers use as the first top anchor and as the left edge for all later
   * values.
   */
  protected final int layoutTitleValuePair(ConstraintLayout layout, TextView title, TextView value) {

    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
    int ti = View.generateViewId();
    title.setId(ti);
    layout.addView(title);
    // Params are read only after addView, which gives the new view ConstraintLayout params; before
    // that getLayoutParams would be null.
    ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
    titleLayoutParams.topToTop = layout.getId();
    titleLayoutParams.leftToLeft = layout.getId();
    // Height 1 px keeps the pair almost flat. Its width still wraps the text, so it sets where the
    // value column starts.
    titleLayoutParams.height = 1;

    value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
    int vi = View.generateViewId();
    value.setId(vi);
    layout.addView(value);
    ConstraintLayout.LayoutParams valueLayoutParams = (ConstraintLayout.LayoutParams) value.getLayoutParams();
    valueLayoutParams.topToTop = ti;
    valueLayoutParams.leftToRight = ti;
    // 10dp gap between the label column and the values.
    valueLayoutParams.leftMargin = (int) DensityUtil.dpToPx(context, 10);
    valueLayoutParams.rightToRight = layout.getId();
    // Width 0 makes the view fill the space between its left anchor and the layout's right edge.
    valueLayoutParams.width = 0;
    valueLayoutParams.height = 1;

    // The pair is INVISIBLE, so it still takes up layout space but is not drawn.
    title.setVisibility(View.INVISIBLE);
    value.setVisibility(View.INVISIBLE);
    return vi;
  }

  /**
   * topId is the view this row sits below; parent is the view whose left edge the value aligns to.
   * Returns the new value's id so rows chain: three calls pass the hidden value id, then row 1's
   * value id, then row 2's value id.
   */
  protected final int addInfoRow(ConstraintLayout layout, String title, String value, int topId, int parent) {
    int titleColor = ColorRes.C_666666;
    int valueColor = ColorRes.C_333333;

    TextView titleText = new TextView(context);
    titleText.setTextColor(context.getResources().getColor(titleColor));
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
    int ti = View.generateViewId();
    titleText.setId(ti);
    layout.addView(titleText);
    ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
    titleLayoutParams.leftToLeft = layout.getId();
    // The row hangs below the previous value, not the previous title, so a wrapped multi-line
    // value pushes the next row down.
    titleLayoutParams.topToBottom = topId;
    titleLayoutParams.topMargin = (int) DensityUtil.dpToPx(context, 10);
    TextView valueText = new TextView(context);
    valueText.setTextColor(context.getResources().getColor(valueColor));
    valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
    int vi = View.generateViewId();
    valueText.setId(vi);
    layout.addView(valueText);

    ConstraintLayout.LayoutParams valueLayoutParams = (ConstraintLayout.LayoutParams) valueText.getLayoutParams();
    valueLayoutParams.topToTop = ti;
    // Values align with the shared anchor rather than their own title, so every row's value starts
    // at the same x whatever the label width.
    valueLayoutParams.leftToLeft = parent;
    valueLayoutParams.rightToRight = layout.getId();
    valueLayoutParams.width = 0;
    valueText.setLayoutParams(valueLayoutParams);
    titleText.setText(title);
    valueText.setText(value);
    return vi;
  }

  /**
   * Meant for the LinearLayout container: the params are LinearLayout ones with wrap-content size
   * and a 10dp top margin.
   */
  protected final View createTextView(String text, int colorRes) {
    TextView textView = new TextView(context);
    textView.setText(text);
    textView.setTextColor(context.getResources().getColor(colorRes));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.topMargin = (int) DensityUtil.dpToPx(context, 10);
    textView.setLayoutParams(params);
    return textView;
  }

  /**
   * The same line, in the grey colour ContractAdapter uses for the update time.
   */
  protected final View createGrayText(String text) {
    return createTextView(text, ColorRes.C_999999);
  }
}
