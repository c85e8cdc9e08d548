/*
 * Handles the response to the cancel-apply request from SettleInStatusFragment. On success it
 * posts an AccountRefreshEvent, and it closes the hosting activity only when that activity is an
 * ApplyStatusSettleInContainerActivity.
 */
package app.abroad.settlein;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.event.AccountRefreshEvent;
import com.brarofen.abroad.ui.settled.ApplyStatusSettleInContainerActivity;

import org.greenrobot.eventbus.EventBus;

final class ApplyStatusCallback implements OblatixCallBack.IRequestResponse {
    final SettleInStatusFragment fragment;

    ApplyStatusCallback(SettleInStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A response that arrives after the fragment is detached or has lost its activity does
        // nothing.
        if (!fragment.isDetached() && fragment.getActivity() != null) {
            EventBus.getDefault().post(new AccountRefreshEvent());
            if (!(fragment.getActivity() == null || !(fragment.getActivity() instanceof ApplyStatusSettleInContainerActivity))) {
                fragment.getActivity().finish();
            }
        }
    }

    /**
     * Failures are ignored here, so the status screen stays as it was.
     */
    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
