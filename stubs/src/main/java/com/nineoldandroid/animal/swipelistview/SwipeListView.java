// Stand-in for SwipeListView: a ListView whose rows slide sideways to show the view behind them. A row is a ViewGroup whose
// first child is the back view and whose last child is the front view; a horizontal drag opens the row (the front view moves
// aside, leaving offsetLeft of it showing) and the listener hears of starts, opens, closes and clicks.
package com.nineoldandroid.animal.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

public class SwipeListView extends ListView {
    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_RIGHT = 2;
    public static final int SWIPE_MODE_LEFT = 3;
    public static final int SWIPE_ACTION_REVEAL = 0;
    public static final int SWIPE_ACTION_DISMISS = 1;

    private final Set<Integer> mOpened = new HashSet<>();
    private final int mTouchSlop;
    private BaseSwipeListViewListener mListener;
    private int mSwipeMode = SWIPE_MODE_BOTH;
    private int mSwipeActionLeft = SWIPE_ACTION_REVEAL;
    private float mOffsetLeft;
    private long mAnimationTime;
    private float mDownX;
    private float mDownY;
    private int mDownPosition = INVALID_POSITION;
    private boolean mSwiping;
    private boolean mLastItemReported;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mLastItemReported = false;
            if (mListener != null) {
                mListener.onListChanged();
            }
        }
    };

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
        mListener = listener;
    }

    public void setSwipeMode(int swipeMode) {
        mSwipeMode = swipeMode;
    }

    /** What a left swipe does: reveal the back view, or dismiss the row. */
    public void setSwipeActionLeft(int swipeActionLeft) {
        mSwipeActionLeft = swipeActionLeft;
    }

    /** How much of the front view stays in sight when a row is open. */
    public void setOffsetLeft(float offsetLeft) {
        mOffsetLeft = offsetLeft;
    }

    public void setAnimationTime(long animationTime) {
        mAnimationTime = animationTime;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mOpened.clear();
    }

    /** Called by the adapter's getView: sets the row's front view back to where its position's state says and wires its clicks. */
    public void recycle(View convertView, final int position) {
        View front = frontOf(convertView);
        View back = backOf(convertView);
        if (front == null) {
            return;
        }
        front.setTranslationX(mOpened.contains(position) ? openX(convertView) : 0);
        front.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickFrontView(position);
                }
            }
        });
        if (back != null) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickBackView(position);
                    }
                }
            });
        }
    }

    public void closeItem(int position) {
        if (!mOpened.contains(position)) {
            return;
        }
        if (mListener != null) {
            mListener.onStartClose(position);
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        View front = row == null ? null : frontOf(row);
        if (front != null) {
            front.animate().translationX(0).setDuration(mAnimationTime);
        }
        mOpened.remove(position);
        if (mListener != null) {
            mListener.onClosed(position);
        }
    }

    /** Opens the row at the position as a drag would, showing its back view. */
    public void openAnimate(int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row != null && !mOpened.contains(position)) {
            openItem(position, row);
        }
    }

    public void closeOpenedItems() {
        for (Integer position : new HashSet<>(mOpened)) {
            closeItem(position);
        }
    }

    private void openItem(int position, View row) {
        if (mListener != null) {
            mListener.onStartOpen(position, mSwipeActionLeft);
        }
        if (mSwipeActionLeft == SWIPE_ACTION_DISMISS) {
            if (mListener != null) {
                mListener.onDismiss(new int[]{position});
            }
            return;
        }
        View front = frontOf(row);
        if (front != null) {
            front.animate().translationX(openX(row)).setDuration(mAnimationTime);
        }
        mOpened.add(position);
        if (mListener != null) {
            mListener.onOpened(position);
        }
    }

    private float openX(View row) {
        return -(row.getWidth() - mOffsetLeft);
    }

    private static View frontOf(View row) {
        return row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1
                ? ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1) : null;
    }

    private static View backOf(View row) {
        return row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1 ? ((ViewGroup) row).getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mSwipeMode == SWIPE_MODE_NONE) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY) && mDownPosition != INVALID_POSITION) {
                    mSwiping = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwiping) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mSwiping = false;
            float dx = ev.getX() - mDownX;
            View row = getChildAt(mDownPosition - getFirstVisiblePosition());
            if (row != null && action == MotionEvent.ACTION_UP) {
                boolean left = dx < 0;
                boolean allowed = mSwipeMode == SWIPE_MODE_BOTH || (left ? mSwipeMode == SWIPE_MODE_LEFT : mSwipeMode == SWIPE_MODE_RIGHT);
                if (left && allowed && !mOpened.contains(mDownPosition)) {
                    openItem(mDownPosition, row);
                } else if (!left && mOpened.contains(mDownPosition)) {
                    closeItem(mDownPosition);
                }
            }
        }
        return true;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        ListAdapter adapter = getAdapter();
        if (!mLastItemReported && mListener != null && adapter != null && adapter.getCount() > 0
                && getLastVisiblePosition() == adapter.getCount() - 1) {
            mLastItemReported = true;
            mListener.onLastListItem();
        }
    }
}
