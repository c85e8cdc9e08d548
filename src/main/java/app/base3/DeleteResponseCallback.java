/*
 * Network callback for the delete request that ImagePreviewActivity.deleteCurrent sends. On
 * success it removes the current picture from the local lists, unless the activity is already
 * finishing. A failure leaves the lists unchanged.
 */
package app.base3;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class DeleteResponseCallback implements OblatixCallBack.IRequestResponse {

    final ImagePreviewActivity activity;

    @Override
    public final void onSuccess(final Object data) {
        JSONObject jsonData = (JSONObject) data;
        if (!activity.isFinishing()) {
            activity.removeCurrentPic();
        }
    }

    @Override
    public final void onFail(final String errorCode, final String errorDes, final Object data) {
        JSONObject errordata = (JSONObject) data;
    }

    DeleteResponseCallback(final ImagePreviewActivity activity) {
        this.activity = activity;
    }
}
