/*
 * Opens the route stored on a tapped named item. The item is looked up by the given position in
 * the activity's specifiedAdapter, and a tap on an item with an empty androidUrl is ignored.
 * RouterHelper.toPostcard turns the URL into an ARouter postcard, and navigation reports back
 * through the callback.
 */
package app.invoice;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.model.TaskModel;

import app.core.RouterHelper;
import app.res5.StringIds;
import app.util.ToastUtils;

/**
 * 指明品项点击事件监听，监听器
 */

final class SpecifiedItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SpecifiedDeviceActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TaskModel.SpecifiedInfo specifiedInfo = (TaskModel.SpecifiedInfo) activity.specifiedAdapter.getItem(i);
        if (!TextUtils.isEmpty(specifiedInfo.androidUrl)) {
            // If toPostcard throws RouterPathException, the trace is printed and the user sees
            // nothing.
            try {
                RouterHelper.toPostcard(specifiedInfo.androidUrl).navigation(activity, new NavigationCallback() {

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }

                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    // This is the only callback with an effect: a route with no match shows
                    // route_failed_hint.
                    @Override
                    public void onLost(Postcard postcard) {
                        ToastUtils.showToastResId(activity, StringIds.route_failed_hint, true);
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                    }
                });

            } catch (RouterPathException e) {
                e.printStackTrace();
            }
        }
    }

    SpecifiedItemClickListener(SpecifiedDeviceActivity specifiedDeviceActivity) {
        this.activity = specifiedDeviceActivity;
    }
}
