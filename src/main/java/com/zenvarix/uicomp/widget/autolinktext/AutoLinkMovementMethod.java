/*
 * Tracks a press on a link span across one touch gesture. On down it finds the span under the
 * finger, marks it pressed and selects its range. Moving off that span cancels the press. Any
 * other action clears the pressed state and, only if a span was still pressed, lets
 * LinkMovementMethod handle it, which runs onClick on an up event. The selection is removed at the
 * end of the gesture.
 */
package com.zenvarix.uicomp.widget.autolinktext;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

final class AutoLinkMovementMethod extends LinkMovementMethod {

    private AutoLinkClickableSpan pressedSpan;

    private AutoLinkClickableSpan findClickedSpan(TextView widget, Spannable buffer, MotionEvent event) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Maps view coordinates to layout ones: a touch at y=50 with 10px top padding and 20px
            // scrolled becomes layout y=60.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            AutoLinkClickableSpan[] link = buffer.getSpans(off, off, AutoLinkClickableSpan.class);

            // With overlapping spans only the first is used; null means no link was hit.
            return link.length > 0 ? link[0] : null;

    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickedSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setSelectedState(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            AutoLinkClickableSpan touchedSpan = findClickedSpan(widget, buffer, event);
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setSelectedState(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setSelectedState(false);
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Always consumes the event, including touches on plain text.
        return true;
    }
}
