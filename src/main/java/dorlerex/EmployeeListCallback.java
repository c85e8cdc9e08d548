/*
 * Handles the employee-list response for EmployeeInactiveListFragment. A failure, a detached
 * fragment or a null body only ends the refresh header. Otherwise the JSON is parsed into
 * EmployeeListBean and handed to updateEmployeeList.
 */
package dorlerex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.EmployeeListBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class EmployeeListCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final EmployeeInactiveListFragment fragment;

    EmployeeListCallback(EmployeeInactiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String s, String s1, JSONObject jsonObject) {
        fragment.bgaRefreshLayout.endRefreshing();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!fragment.isDetached() && jsonObject != null) {
            EmployeeListBean data = JSON.toJavaObject(jsonObject, EmployeeListBean.class);
            EmployeeInactiveListFragment.updateEmployeeList(fragment, data);
        } else {
            fragment.bgaRefreshLayout.endRefreshing();
        }
    }
}
