/*
 * Ends the refresh for the inactive-staff request on every path. Failure, a detached fragment or a
 * null body end it here; otherwise the parsed EmployeeListBean goes to refreshEmployees, which
 * ends it after updating the list.
 */
package dorlerex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.EmployeeListBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class InactiveEmployeeListCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final InactiveEmployeeListFragment fragment;

    InactiveEmployeeListCallback(InactiveEmployeeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String s, String s1, JSONObject jsonObject) {
        fragment.refreshLayout.endRefreshing();
    }
    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!fragment.isDetached() && jsonObject != null) {
            EmployeeListBean data = JSON.toJavaObject(jsonObject, EmployeeListBean.class);
            InactiveEmployeeListFragment.refreshEmployees(fragment, data);
        } else {
            fragment.refreshLayout.endRefreshing();
        }
    }
}
