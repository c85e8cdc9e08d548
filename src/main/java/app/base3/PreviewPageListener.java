/*
 * When the pager changes page, updates ImagePreviewActivity's currentPosition and counter label,
 * mapping RTL pages back to list order; e.g. with 4 pictures, RTL page 0 is index 3, labelled 4/4.
 */
package app.base3;

import androidx.viewpager.widget.ViewPager;

final class PreviewPageListener extends ViewPager.SimpleOnPageChangeListener {

    final ImagePreviewActivity activity;

    PreviewPageListener(final ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.currentPosition = activity.isRtl ? activity.picUrls.size() - 1 - position : position;
        activity.pageIndexText
            .setText((activity.currentPosition + 1) + "/" + activity.picUrls.size());
    }
}
