package com.google.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Draws a marker icon from a content view: the view is measured, laid out and drawn into a bitmap
 * over the background, with a red dot at its top right corner while setRedDotShow(true) holds.
 */
public class EzPieIconGenerator {
  private final Context mContext;
  private final FrameLayout mContainer;
  private View mContentView;
  private boolean mRedDotShow;

  public EzPieIconGenerator(Context context) {
    mContext = context;
    mContainer = new FrameLayout(context);
  }

  public void setContentView(View contentView) {
    mContainer.removeAllViews();
    mContentView = contentView;
    if (contentView != null) {
      mContainer.addView(contentView);
    }
  }

  /** A null background leaves only the content view. */
  public void setBackground(Drawable background) {
    mContainer.setBackground(background);
  }

  public void setRedDotShow(boolean show) {
    mRedDotShow = show;
  }

  /** Writes text into the content view's first TextView, then draws the icon. */
  public Bitmap makeIcon(CharSequence text) {
    TextView textView = findTextView(mContentView);
    if (textView != null) {
      textView.setText(text);
    }
    return makeIcon();
  }

  public Bitmap makeIcon() {
    int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    mContainer.measure(unspecified, unspecified);
    int width = Math.max(1, mContainer.getMeasuredWidth());
    int height = Math.max(1, mContainer.getMeasuredHeight());
    mContainer.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    mContainer.draw(canvas);
    if (mRedDotShow) {
      float radius = 4 * mContext.getResources().getDisplayMetrics().density;
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.RED);
      canvas.drawCircle(width - radius, radius, radius, paint);
    }
    return bitmap;
  }

  private static TextView findTextView(View view) {
    if (view instanceof TextView) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findTextView(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
