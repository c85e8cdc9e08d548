/*
 * Handles the re-invite response for EmployeeInactiveListFragment: success reloads the inactive
 * list, failure does nothing.
 */
package dorlerex;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class InviteResponseCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final EmployeeInactiveListFragment fragment;

    InviteResponseCallback(EmployeeInactiveListFragment employeeInactiveListFragment) {
        this.fragment = employeeInactiveListFragment;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public void onSuccess(JSONObject object) {
        // The response can arrive after the fragment is detached or has lost its activity, and
        // then the reload is skipped.
        if (!this.fragment.isDetached() && this.fragment.getActivity() != null) {
            this.fragment.isNeedRefresh();
        }
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public void onFail(String errorCode, String errorMsg, JSONObject object) {
    }
}
