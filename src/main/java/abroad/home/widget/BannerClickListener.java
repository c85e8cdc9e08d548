/*
 * Click handler bound to one banner image: it keeps the adapter, the banner and its position fixed
 * at bind time, and hands them to NoticeBannerAdapter.navigateToBanner on a tap without using the
 * clicked view.
 */
package abroad.home.widget;

import android.view.View;

import com.brarofen.abroad.model.AbroadHomePageBean;

public final class BannerClickListener implements View.OnClickListener {
    public final NoticeBannerAdapter adapter;
    public final int position;
    public final AbroadHomePageBean.Banner banner;

    public BannerClickListener(final NoticeBannerAdapter adapter,
                               final AbroadHomePageBean.Banner banner,
                               final int position) {
        this.adapter = adapter;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        NoticeBannerAdapter.navigateToBanner(adapter, banner, position);
    }
}
