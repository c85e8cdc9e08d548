package com.brarofen.abroad.widget.home;

import android.text.TextUtils;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.HomeOperationBean;
import com.youth.banner.listener.OnBannerListener;

import app.core.RouterHelper;
import app.util.ToastUtils;

/**
 * A tap on a banner page of an operation card opens that page's link through RouterHelper; a link
 * the router cannot take shows the lost-route toast.
 */
final class BannerClickListener implements OnBannerListener<Object> {
    private final BaseOperationBundleComponent component;

    BannerClickListener(BaseOperationBundleComponent component) {
        this.component = component;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        if (!(data instanceof HomeOperationBean.OperationContentBean)) {
            return;
        }
        String url = ((HomeOperationBean.OperationContentBean) data).androidJumpUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            RouterHelper.toPostcard(url).navigation(component.getContext());
        } catch (Exception e) {
            ToastUtils.show(component.getContext(), R.string.route_failed_hint, false);
        }
    }
}
