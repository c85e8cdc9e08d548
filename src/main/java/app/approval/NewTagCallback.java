/*
 * Handles the reply to creating a tag. On success, while the screen is still open, it stores the
 * new tag's number and name in the activity and calls submitApproval again to send the audit. On
 * failure it only casts the reply.
 */
package app.approval;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagBean;

/**
 * 新建标签请求接口回调
 */
final class NewTagCallback implements OblatixCallBack.IRequestResponse
{
    final AbroadApprovalActivity activity;

    @Override
    public final void onSuccess(Object obj)
    {
        JSONObject jsonObject = (JSONObject) obj;

        // Skips all work once the activity is finishing, so a closed screen is never submitted.
        if (!activity.isFinishing() && jsonObject != null)
        {
            AbroadTagBean tagBean = JSON.toJavaObject(jsonObject, AbroadTagBean.class);

            if (tagBean != null)
            {
                activity.tagNo = tagBean.tagNo;
                activity.tagName = tagBean.tagName;
                activity.submitApproval();
            }
        }
    }

    @Override
    public final void onFail(String code, String message, Object obj)
    {
        JSONObject jsonObject = (JSONObject) obj;
    }

    NewTagCallback(AbroadApprovalActivity activity)
    {
        this.activity = activity;
    }
}
