/*
 * Keeps the banner view found by id in the given view, so callers can reuse it.
 */
package abroad.home.widget;

import android.view.View;

import com.brarofen.abroad.R;
import com.youth.banner.Banner;

public final class BannerHolder {

    public BannerHolder(final View view) {
        banner = view.findViewById(R.id.banner);
    }

    public Banner banner;
}
