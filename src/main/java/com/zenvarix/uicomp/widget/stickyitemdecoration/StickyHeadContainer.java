package com.zenvarix.uicomp.widget.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the pinned copy of a list's section header (its one child). StickyItemDecoration tells it
 * which list position the header stands for, and by how much the next header pushes it up; the
 * data callback fills the child for a new position.
 */
public class StickyHeadContainer extends FrameLayout {
    private int position = -1;
    private int offset;
    private DataCallback dataCallback;

    public interface DataCallback {
        void onDataChange(int position);
    }

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /** The height of the header child, 0 before it is laid out. */
    public int getChildHeight() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child == null ? 0 : child.getHeight();
    }

    /** Fills the header for another list position; the same position is not filled again. */
    public void updatePosition(int position) {
        if (this.position != position && dataCallback != null) {
            dataCallback.onDataChange(position);
        }
        this.position = position;
        setVisibility(VISIBLE);
    }

    /**
     * The list's data changed: the header is filled anew at the next position the decoration finds
     * in the new list, so an old position past the list's end fills nothing.
     */
    public void onDataChanged() {
        position = -1;
    }

    /** Moves the header up by the negative offset; 0 pins it at the top. */
    public void setOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            setTranslationY(offset);
        }
    }

    public void reset() {
        position = -1;
        setOffset(0);
    }
}
