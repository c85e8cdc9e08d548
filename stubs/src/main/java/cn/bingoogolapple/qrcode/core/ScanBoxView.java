// Stand-in for BGAQRCode's ScanBoxView: the framed scan rectangle over the preview, with its tip text below it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "";
    private int mRectWidth;
    private int mBarcodeRectHeight;

    public ScanBoxView(Context context) {
        super(context);
        mRectWidth = (int) (200 * context.getResources().getDisplayMetrics().density);
        mBarcodeRectHeight = mRectWidth / 2;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        invalidate();
    }

    public void setRectWidth(int rectWidth) {
        mRectWidth = rectWidth;
        invalidate();
    }

    public void setBarcodeRectHeight(int barcodeRectHeight) {
        mBarcodeRectHeight = barcodeRectHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = Math.min(mRectWidth, getWidth());
        int height = Math.min(mBarcodeRectHeight > 0 ? mBarcodeRectHeight : width, getHeight());
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + width, top + height, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mTipText, getWidth() / 2f, top + height + mPaint.getTextSize() * 2, mPaint);
    }
}
