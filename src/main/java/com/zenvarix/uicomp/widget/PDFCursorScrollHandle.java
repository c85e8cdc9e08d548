/*
 * A draggable handle for a PDFView that shows a "page / total" label and follows the document's
 * scroll position. setupLayout attaches it to one edge of the PDFView. setScroll and setPosition
 * then move it along the scroll axis. Dragging the handle moves it and feeds the matching offset
 * back to the PDFView. A runnable posted on a Handler hides it after a delay. setScroll,
 * setPosition, destroyLayout and the touch path all use pdfView, so setupLayout must run first.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import app.resource5.ColorResources;
import app.resource5.DimenRes;
import app.resource5.DrawableRes;

public class PDFCursorScrollHandle extends RelativeLayout implements ScrollHandle {
    protected TextView pageText;
    private PDFView pdfView;
    protected Context context;

    /**
     * relativePosition carries over from one setPosition call to the next; touchOffset holds the
     * gap between the pointer and the handle's edge, set at press time.
     */
    private float relativePosition = 0, touchOffset;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view.
     */
    private Handler handler = new Handler();
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    private int totalPages = 0;
    private int currentPage = 0;
    private boolean flipped;

    public PDFCursorScrollHandle(Context context) {
        super(context);
        this.context = context;
        this.flipped = false;
        this.pageText = new TextView(context);
        setVisibility(INVISIBLE);
        setTextColor(ContextCompat.getColor(context, ColorResources.C1));
        // The value is in pixels, which matches the COMPLEX_UNIT_PX used by setTextSize below.
        setTextSize(getResources().getDimensionPixelOffset(DimenRes.F4));
    }


    @Override
    public void setupLayout(PDFView pdfView) {

        int align;
        Drawable background;
        int width;
        int height;
        // The handle is 55 by 30 when pdfView.isSwipeVertical() is true and 30 by 55 otherwise. Both sizes pass
        // through AppHelper.dp2px.
        if (pdfView.isSwipeVertical()) {
            // flipped is only ever set to false in this class, so the right-aligned or
            // bottom-aligned branch is the one taken.
            if (flipped) {
                background = ContextCompat.getDrawable(context, com.github.barteksc.pdfviewer.R.drawable.default_scroll_handle_left);
                align = RelativeLayout.ALIGN_PARENT_LEFT;
            } else {
                background = ContextCompat.getDrawable(context, DrawableRes.pdf_reader_floatbtn_shadow);
                align = RelativeLayout.ALIGN_PARENT_RIGHT;
            }
            width = 55;
            height = 30;
        } else {
            if (flipped) {
                background = ContextCompat.getDrawable(context, com.github.barteksc.pdfviewer.R.drawable.default_scroll_handle_top);
                align = RelativeLayout.ALIGN_PARENT_TOP;
            } else {
                background = ContextCompat.getDrawable(context, com.github.barteksc.pdfviewer.R.drawable.default_scroll_handle_bottom);
                align = RelativeLayout.ALIGN_PARENT_BOTTOM;
            }
            width = 30;
            height = 55;
        }

        setBackground(background);
        RelativeLayout.LayoutParams lp = new LayoutParams(com.twitter.sdk.android.core.models.AppHelper.dp2px(context, width), com.twitter.sdk.android.core.models.AppHelper.dp2px(context, height));
        lp.setMargins(0, 0, 0, 0);

        LayoutParams ltp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The page label is centred inside the handle.
        ltp.addRule(CENTER_IN_PARENT,-1);
        addView(pageText,ltp);

        lp.addRule(align);
        pdfView.addView(this, lp);

        // pdfView is stored last; until then onTouchEvent passes touches to the default handler.
        this.pdfView = pdfView;
    }


    @Override
    public void setScroll(float position) {
        // A hidden handle is shown; a visible one has any pending hide cancelled, so it stays up
        // while scrolling goes on.
        if (!shown())
            setVisibility(VISIBLE);
        else
            handler.removeCallbacks(hideRunnable);
        // position is a fraction of the scroll axis: 0.5 of a height of 1000 gives 500.
        setPosition((pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth()) * position);
    }

    @Override
    public void setPageNum(int pageNum) {
        // Page 3 of 12 gives "3 / 12"; the label is set only when it differs from the current
        // text.
        String text = String.format("%s / %s", pageNum, totalPages);
        if (!pageText.getText().equals(text)) {
            pageText.setText(text);
        }
        currentPage = pageNum;
    }

    @Override
    public final void hideDelayed() {
        // The handle hides after 1000 ms unless setScroll or a new press removes the runnable
        // first.
        handler.postDelayed(hideRunnable, 1000);
    }

    private void setPosition(float pos) {
        // Infinite or NaN positions leave the handle where it is.
        if (Float.isInfinite(pos) || Float.isNaN(pos))
            return;
        float pdfViewSize = pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth();

        float pos2 = pos - relativePosition;
        // Keeps the handle inside the view: with size 1000 and AppHelper.dp2px(context, 30) at 90, pos2 lies
        // in 0..910.
        if (pos2 < 0) {
            pos2 = 0;
        } else if (pos2 > pdfViewSize - com.twitter.sdk.android.core.models.AppHelper.dp2px(context, 30)) {
            pos2 = pdfViewSize - com.twitter.sdk.android.core.models.AppHelper.dp2px(context, 30);
        }

        if (pdfView.isSwipeVertical()) {
            setY(pos2);
        } else {
            setX(pos2);
        }
        float pdfViewSize2 = pdfView.isSwipeVertical() ? getY() : getX();
        float pdfHandleSize = pdfView.isSwipeVertical() ? getHeight() : getWidth();
        float pdfSize = pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth();

        // With Y 500, an old relativePosition of 0, a view size of 1000 and a handle of 90, the
        // new relativePosition is 500 / 1000 * 90 = 45.
        relativePosition = (pdfViewSize2 + relativePosition) / pdfSize * pdfHandleSize;
        invalidate();
    }

    @Override
    public final void hide() {
        setVisibility(INVISIBLE);
    }

    public void setTextColor(int color) {
        pageText.setTextColor(color);
    }

    public void setTextSize(float size) {
        pageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }


    @Override
    public final void destroyLayout() {
        pdfView.removeView(this);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches go to the default handler when there is no PDFView, no pages, or pdfView.documentFitsView() is
        // true.
        boolean enabled = pdfView != null && pdfView.getPageCount() > 0 && !pdfView.documentFitsView();
        if (!enabled)
            return super.onTouchEvent(event);


        // ACTION_DOWN has no break, so a press runs the move code too, and the handle jumps to the
        // pointer at once.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                pdfView.stopFling();
                handler.removeCallbacks(hideRunnable);
                // Keeping the grab point's offset means the handle does not snap its edge to the
                // finger while dragging.
                if (pdfView.isSwipeVertical())
                    touchOffset = event.getRawY() - getY();
                else
                    touchOffset = event.getRawX() - getX();
            case MotionEvent.ACTION_MOVE:
                if (pdfView.isSwipeVertical()) {
                    setPosition(event.getRawY() - touchOffset + relativePosition);
                    // The handle's relativePosition, divided by its own size, becomes the offset
                    // passed to the PDFView.
                    pdfView.setPositionOffset(relativePosition / getHeight(), false);
                } else {
                    setPosition(event.getRawX() - touchOffset + relativePosition);
                    pdfView.setPositionOffset(relativePosition / getWidth(), false);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // Letting go starts the hide timer, so the handle disappears a second after the
                // drag ends.
                hideDelayed();
                return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public final boolean shown() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public final void show() {
        setVisibility(VISIBLE);
    }

    public void setTotalNumb(int numb) {
        // The first non-zero count refreshes the label, which until then showed "n / 0"; later
        // counts are stored only and appear on the next setPageNum.
        if (totalPages == 0) {
            totalPages = numb;
            setPageNum(currentPage);
        }
        this.totalPages = numb;
    }
}
