/*
 * Handles the visit map point request. A success converts the response into ListMapPotModel and
 * opens VisitClusterShowActivity with its point list and whether userName is the signed-in user.
 * Failures are ignored.
 */
package app.calendar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.VisitClusterShowActivity;
import com.zenvarix.app.workreport.model.ListMapPotModel;
import com.zenvarix.basic.SessionManager;

final class VisitMapCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final VisitListFragment fragment;

    @Override
    public final void onSuccess(JSONObject data) {
        ListMapPotModel listMapPotModel = JSON.toJavaObject(data, ListMapPotModel.class);
        // The fragment must still have its activity and a non-null userName when the response
        // arrives.
        VisitClusterShowActivity.start(fragment.getActivity(), listMapPotModel.list, fragment.userName.equals(SessionManager.getInstance().getUsername()));
    }

    VisitMapCallback(VisitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String code, String desc, JSONObject data) {
    }
}
