/*
 * Loads the confirmed content of a report and submits a confirmation for a ReportConfirmAct. The
 * load turns the response into a ReportConfirmModel for view.bindReport. The submit serializes the
 * caller's items to JSON, sends them with the result code and description, and closes the activity
 * on success.
 */
package app.workreport.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.activity.ReportConfirmAct;
import com.zenvarix.app.workreport.model.ReportConfirmCommitBean;
import com.zenvarix.app.workreport.model.ReportConfirmModel;
import com.zenvarix.app.workreport.service.WorkService;

import java.util.List;

import app.base.BaseActivity;
import app.callback.ReportConfirmView;
import app.res5.StringIds;
import app.util.ToastUtils;

/**
 *  复盘确认
 */
public final class ReportConfirmPresenter {
    private final ReportConfirmView view;
    private final BaseActivity requestHost;

    /**
     * 构造函数
     */
    public ReportConfirmPresenter(BaseActivity requestHost, ReportConfirmView view) {
        this.view = view;
        this.requestHost = requestHost;
    }

    /**
     * 获取已确认的内容
     */
    public final void loadConfirmedReport(String reportNo) {
        if (requestHost == null || requestHost.isFinishing()) {
            return;
        }
        requestHost.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getServerUrl(), WorkService.class).getConfirmedShow(reportNo), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject body) {
                // A null body leaves the view untouched; otherwise fastjson maps the body's fields
                // onto ReportConfirmModel.
                if (body != null) {
                    ReportConfirmModel reportBean = JSON.toJavaObject(body, ReportConfirmModel.class);
                    view.bindReport(reportBean);
                }
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject result) {
            }
        });
    }

    /**
     * 确认复盘的内容
     */
    public final void confirmReport(String reportNo, List<ReportConfirmCommitBean> body, int confirmResult, String confirmDesc) {
        // This method has no host guard, so requestHost must be non-null when it is called. The
        // list is sent as one JSON string; an empty list, for example, becomes "[]".
        String sendStr = JSON.toJSONString(body);
        requestHost.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getServerUrl(), WorkService.class).reportConfirm(reportNo, sendStr, confirmResult, confirmDesc), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject body) {
                // Inside this callback, body is the JSONObject response, shadowing the list
                // parameter of confirmReport. The view must be a ReportConfirmAct, and finish is
                // skipped when the activity is already finishing.
                ReportConfirmAct reportConfirmAct = (ReportConfirmAct) view;
                if (!reportConfirmAct.isFinishing()) {
                    reportConfirmAct.finish();
                }
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject body) {
                // The toast casts the view to ReportConfirmAct and is skipped once the host is
                // finishing.
                if (!requestHost.isFinishing()) {
                    ToastUtils.showToast((ReportConfirmAct) view, errorStr, false);
                }
            }
        });
    }
}
