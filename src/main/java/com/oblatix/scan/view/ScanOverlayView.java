/*
 * Overlays anchor markers on detected ML Kit barcodes, each centred on its barcode's corner
 * points, in one of two modes. setBarcodeListOnlyShow removes child views and lets dispatchDraw
 * paint a small anchor bitmap at each centre. setBarcodeListClickable instead adds one ImageView
 * per barcode, placed by margins, whose click passes that barcode's display value to the listener.
 * The shared barcodes list and clickable flag decide which path draws.
 */
package com.oblatix.scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvarix.app.workreport.activity.member.ScanMemberQrCodeAct;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

import overlayres.R;

public class ScanOverlayView extends RelativeLayout {
    private ArrayList barcodes = new ArrayList();
    private Paint paint = new Paint();
    private CodeClickListener codeClickListener;
    /**
     * Decoded lazily on the first canvas draw and reused for every later draw.
     */
    private Bitmap anchorBitmap;
    private boolean clickable;

    public ScanOverlayView(Context context) {
        this(context, null);
    }

    public ScanOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (!clickable) {
            for (Object o : barcodes) {
                Barcode barcode = (Barcode) o;
                Point centerPoint = centerOf(barcode.getCornerPoints());
                // A barcode without corner points ends the whole draw, so barcodes after it in the
                // list get no anchor.
                if (centerPoint == null) {
                    return;
                }

                if (anchorBitmap == null) {
                    anchorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_anchor);
                }

                // Subtracting half the bitmap size puts the bitmap's centre on the barcode centre.
                canvas.drawBitmap(anchorBitmap, centerPoint.x - anchorBitmap.getWidth() / 2f, centerPoint.y - anchorBitmap.getHeight() / 2f, paint);
            }
        }
    }

    /**
     * 设置二维码锚点列表，可点击
     */
    public void setBarcodeListClickable(List<Barcode> barcodes) {
        // A null or empty list leaves the current anchors and mode untouched.
        if (barcodes != null && !barcodes.isEmpty()) {
            setVisibility(VISIBLE);
            this.barcodes.clear();
            this.barcodes.addAll(barcodes);
            clickable = true;

            removeAllViews();
            LayoutParams layoutParams;
            // Decoded only to size each ImageView; the image itself comes from setImageResource.
            Bitmap anchorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_anchor_big);
            for (Barcode barcode : barcodes) {
                ImageView anchorIv = new ImageView(getContext());
                anchorIv.setImageResource(R.drawable.ic_anchor_big);
                anchorIv.setTag(barcode.getDisplayValue());
                anchorIv.setOnClickListener(v -> {
                    // The display value travels in the view tag; the listener must be a
                    // ScanMemberQrCodeAct, since it is cast to that type and receives the value
                    // through onQrCodeDetected.
                    if (codeClickListener != null) {
                        String qrCodeContent = v.getTag().toString();
                        ((ScanMemberQrCodeAct) codeClickListener).onQrCodeDetected(qrCodeContent);
                    }
                });

                Point centerPoint = centerOf(barcode.getCornerPoints());
                // Returning here leaves this barcode and every later one without an anchor view.
                if (centerPoint == null) {
                    return;
                }

                // Example: centre (300, 500) with a 96 by 96 bitmap gives leftMargin 252 and
                // topMargin 452, centring the view on the barcode.
                layoutParams = new LayoutParams(anchorBitmap.getWidth(), anchorBitmap.getHeight());
                layoutParams.leftMargin = centerPoint.x - anchorBitmap.getWidth() / 2;
                layoutParams.topMargin = centerPoint.y - anchorBitmap.getHeight() / 2;
                addView(anchorIv, layoutParams);
            }
        }
    }

    /**
     * 更新二维码锚点列表，不可点击，Canvas自绘
     */
    public void setBarcodeListOnlyShow(List<Barcode> barcodeList) {
        if (barcodeList != null && !barcodeList.isEmpty()) {
            barcodes.clear();
            barcodes.addAll(barcodeList);
            clickable = false;
            removeAllViews();
            // Schedules a redraw, which runs dispatchDraw over the new list.
            postInvalidate();
        }
    }

    /**
     * Returns the centre of the points' bounding box using integer division, or null for a null or
     * empty array; corners (10,20), (110,20), (110,120), (10,120) give (60, 70).
     */
    private Point centerOf(Point[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        int leftPoint = points[0].x;
        int topPoint = points[0].y;
        int rightPoint = points[0].x;
        int bottomPoint = points[0].y;
        for (Point point : points) {
            if (leftPoint > point.x) {
                leftPoint = point.x;
            }
            if (topPoint > point.y) {
                topPoint = point.y;
            }
            if (rightPoint < point.x) {
                rightPoint = point.x;
            }
            if (bottomPoint < point.y) {
                bottomPoint = point.y;
            }
        }
        return new Point((leftPoint + rightPoint) / 2, (topPoint + bottomPoint) / 2);
    }

    public void setOnCodeClickListener(CodeClickListener codeClickListener) {
        this.codeClickListener = codeClickListener;
    }

    /**
     * 点击二维码锚点的监听
     */
    public interface CodeClickListener {
        void onCodeClick();
    }
}
