package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb: green with the thumb on the right
 * when on, grey with the thumb on the left when off. A tap flips it and tells the listener;
 * setCheck changes it without telling anyone.
 */
public class SwitchButtonIphone extends View implements View.OnClickListener {

    public interface OnChangedListener {
        void OnChanged(View switchButton, boolean checked);
    }

    public interface IwantCallBack {
        void OnSwitchButtonZoomState(boolean onofstate);
    }

    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnChangedListener changedListener;
    private IwantCallBack callBack;

    public SwitchButtonIphone(Context context) {
        this(context, null);
    }

    public SwitchButtonIphone(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(this);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.changedListener = listener;
    }

    public void setOnChangedListener(IwantCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCheck(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        checked = !checked;
        invalidate();
        if (changedListener != null) {
            changedListener.OnChanged(this, checked);
        }
        if (callBack != null) {
            callBack.OnSwitchButtonZoomState(checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = checked ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
