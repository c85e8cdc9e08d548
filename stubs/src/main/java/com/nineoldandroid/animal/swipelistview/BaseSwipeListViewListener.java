// Stand-in for SwipeListView's BaseSwipeListViewListener: the row swipe and click callbacks, each doing nothing until overridden.
package com.nineoldandroid.animal.swipelistview;

public class BaseSwipeListViewListener {
    public void onListChanged() {
    }

    public void onClickFrontView(int position) {
    }

    public void onStartOpen(int position, int action) {
    }

    public void onOpened(int position) {
    }

    public void onClosed(int position) {
    }

    public void onLastListItem() {
    }

    public void onStartClose(int position) {
    }

    public void onClickBackView(int position) {
    }

    public void onDismiss(int[] reverseSortedPositions) {
    }
}
