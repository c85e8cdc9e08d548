/*
 * Handles the response to creating an operation record in ProductManagerPresenter.saveOperation.
 * On success it passes the new "manageOperationNo" and "num" to the presenter's view; on failure
 * it toasts the error while the host is open.
 */
package app.workreport.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.ProductManagerAct;

import app.util.ToastUtils;

final class SaveOperationCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final ProductManagerPresenter presenter;

    @Override
    public final void onSuccess(JSONObject body) {
        String operationNo = body.getString("manageOperationNo");
        // The response must carry "num", because the Integer is unboxed into an int.
        int num = body.getInteger("num");
        presenter.view.finishWithManagerNo(operationNo, num);
    }

    @Override
    public final void onFail(String errorCode, String errorStr, JSONObject body) {
        if (!presenter.requestHost.isFinishing()) {
            ToastUtils.showToast((ProductManagerAct) presenter.view, errorStr, false);
        }
    }

    SaveOperationCallback(ProductManagerPresenter presenter) {
        this.presenter = presenter;
    }
}
