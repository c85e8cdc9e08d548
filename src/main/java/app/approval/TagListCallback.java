/*
 * Handles the reply to the tag-list request that is made when a tag is required. Success with a
 * body replaces tagList with the parsed reply, while an empty body or a failure keeps the current
 * list. Every path then appends the trailing "new tag" entry, so the picker always offers at least
 * that choice. Nothing changes once the activity is finishing.
 */
package app.approval;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagListBean;

/**
 * 标签列表请求接口回调
 */
final class TagListCallback implements OblatixCallBack.IRequestResponse
{
    final AbroadApprovalActivity activity;

    @Override
    public final void onFail(String code, String message, Object obj)
    {
        JSONObject jsonObject = (JSONObject) obj;

        if (!activity.isFinishing())
        {
            AbroadApprovalActivity.addDefaultTag(activity);
        }
    }

    @Override
    public final void onSuccess(Object obj)
    {
        JSONObject jsonObject = (JSONObject) obj;

        if (!activity.isFinishing())
        {
            if (jsonObject == null)
            {
                AbroadApprovalActivity.addDefaultTag(activity);
            }
            else
            {
                activity.tagList = JSON.toJavaObject(jsonObject, AbroadTagListBean.class);
                AbroadApprovalActivity.addDefaultTag(activity);
            }
        }
    }

    TagListCallback(AbroadApprovalActivity activity)
    {
        this.activity = activity;
    }
}
