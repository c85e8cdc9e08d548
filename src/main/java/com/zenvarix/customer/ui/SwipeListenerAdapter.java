package com.zenvarix.customer.ui;

final class SwipeListenerAdapter extends androidx.camera.core.e_2 {
    private final OutStoreRecordEditAct activity;

    SwipeListenerAdapter(OutStoreRecordEditAct activity) {
        this.activity = activity;
    }

    @Override
    public void c(int position, int action) {
        com.twitter.sdk.android.core.models.n_2.p("swipe", String.format("onStartOpen %d - action %d", position, action));
    }

    /**
     * Keeps one selected position, with -1 meaning none; a previous selection is passed to
     * swipeList.b before being replaced.
     */
    @Override
    public void d(int position) {
        if (activity.selectedPosition != -1) {
            activity.swipeList.b(activity.selectedPosition);
        }
        activity.selectedPosition = position;
    }

    @Override
    public void g(int position) {
        com.twitter.sdk.android.core.models.n_2.p("swipe", String.format("onStartClose %d", position));
    }

    /**
     * Clears the selection only when it matches position, so other rows leave it intact.
     */
    @Override
    public void e(int position) {
        if (activity.selectedPosition == position) {
            activity.selectedPosition = -1;
        }
    }

    @Override
    public void b(int position) {
        com.twitter.sdk.android.core.models.n_2.p("swipe", String.format("onClickFrontView %d", position));
    }

    @Override
    public void h(int position) {
        com.twitter.sdk.android.core.models.n_2.p("swipe", String.format("onClickBackView %d", position));
    }

    @Override
    public void a() {
    }

    /**
     * Removing in the given order is correct only if positions are descending; ascending order
     * would shift the later indices.
     */
    @Override
    public void i(int[] reverseSortedPositions) {
        for (int position : reverseSortedPositions) {
            activity.editItems.remove(position);
            activity.editAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void f() {
    }
}
