/*
 * Response handler that ignores both success and failure; WorkItemClickListener uses it for the
 * read-status request, whose result changes nothing on screen.
 */
package app.calendar;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class EmptyCallback implements OblatixCallBack.IRequestResponse<JSONObject> {

    @Override
    public final void onSuccess(JSONObject jsonObject) {
    }

    @Override
    public final void onFail(String errorCode, String errorMessage, JSONObject jsonObject) {
    }

    EmptyCallback() {
    }
}
