/*
 * Tracks which rows of a RecyclerView have an open SwipeLayout. Single mode keeps one open
 * position and multiple mode keeps a set of positions. Per-row listeners update that state from
 * SwipeLayout callbacks, and a layout listener reapplies it whenever a recycled layout is laid out
 * for its current row. openLayouts gathers the registered layouts so that closeOthers and
 * closeAllItems can close them directly.
 */
package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;

import app.swipe.api.RecyclerDelegate;

public abstract class SwipeAdapter implements RecyclerDelegate {
    protected RecyclerView.Adapter adapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    /**
     * -1 means no row is open in single mode.
     */
    protected int openPosition = -1;
    protected HashSet<Integer> selectedPositions = new HashSet<>();
    /**
     * Holds every SwipeLayout a subclass registered, whether open or closed; only setMode clears
     * it.
     */
    protected HashSet<SwipeLayout> openLayouts = new HashSet<>();

    public void closeOthers(SwipeLayout layout) {
        // Compared by identity, so only the layout passed in is left as it is.
        for (SwipeLayout other : openLayouts) {
            if (other != layout) {
                other.close(true, true);
            }

        }
    }

    public void closeAllItems() {
        // Only the active mode's record is reset; setMode already cleared the other mode's record.
        if (mode == Attributes.Mode.Multiple) {
            selectedPositions.clear();
        } else {
            openPosition = -1;
        }

        for (SwipeLayout layout : openLayouts) {
            layout.close(true, true);
        }

    }

    public boolean isOpen(int position) {

        if (mode == Attributes.Mode.Multiple) {
            return this.selectedPositions.contains(position);
        } else {
            // In single mode at most one position reports as open.
            return this.openPosition == position;
        }

    }

    public SwipeAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        } else if (!(adapter instanceof RecyclerDelegate)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");

        } else {
            this.adapter = adapter;
        }
    }


    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        // Switching modes drops all recorded state and forgets registered layouts without closing
        // them.
        this.selectedPositions.clear();
        this.openLayouts.clear();
        this.openPosition = -1;
    }

    /**
     * One per SwipeLayout. setPosition moves it to whatever row the recycled view now shows, so
     * open and close events are recorded for that row.
     */
    final class SwipeListener extends SimpleSwipeListener {
        private int position;

        SwipeListener(int position) {
            this.position = position;
        }

        // this position is no longer open
        @Override
        public void onClose(SwipeLayout layout) {
            if (SwipeAdapter.this.mode == Attributes.Mode.Multiple) {
                SwipeAdapter.this.selectedPositions.remove(this.position);
            } else {
                SwipeAdapter.this.openPosition = -1;
            }

        }

        // in single mode, close every other layout
        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (SwipeAdapter.this.mode == Attributes.Mode.Single) {
                // Closing the others as soon as an open starts keeps only one row visibly open
                // during the swipe.
                SwipeAdapter.this.closeOthers(layout);
            }
        }

        // remember this position as open; in single mode close the others first
        @Override
        public void onOpen(SwipeLayout layout) {
            if (SwipeAdapter.this.mode == Attributes.Mode.Multiple) {
                SwipeAdapter.this.selectedPositions.add(this.position);
            } else {
                // Then records this row as the single open position.
                SwipeAdapter.this.closeOthers(layout);
                SwipeAdapter.this.openPosition = this.position;
            }

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * On each layout pass, snaps the layout open or closed without animation to match the recorded
     * state of its current row, which keeps recycled views from showing another row's state.
     */
    final class LayoutPositionListener implements SwipeLayout.OnLayout {
        private int position;

        LayoutPositionListener(int position) {
            this.position = position;
        }

        // restore the open or closed state of this position
        @Override
        public void onLayout(SwipeLayout layout) {
            if (SwipeAdapter.this.isOpen(this.position)) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Kept as a view tag on the SwipeLayout, so a rebound view reuses its two listeners and only
     * updates their position.
     */
    final class ViewHolderTag {
        SwipeListener listener;
        LayoutPositionListener layoutListener;

        ViewHolderTag(SwipeListener listener, LayoutPositionListener layoutListener) {
            this.listener = listener;
            this.layoutListener = layoutListener;
        }
    }
}
