/*
 * Loads the filter tags for SearchSelectAct and caches them in preferences. The cache key is
 * sp_search_filter_tag_data, then the session user id, then the visit object type. The four maps
 * are handed to setupFilter unchanged. A reply equal to the cached copy is skipped, so setupFilter
 * is not called again. A failure calls setupFilter with no tags only when nothing is cached.
 */
package com.zenvarix.app.workreport.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.TagListBean;
import com.zenvarix.basic.SessionManager;

import java.util.HashMap;

import app.common.StringUtils;

final class SearchFilterTagCallback implements OblatixCallBack.IRequestResponse {
    final SearchSelectAct activity;
    /**
     * These maps are supplied when the request is made; this callback only forwards them.
     */
    final HashMap firstMap;
    final HashMap secondMap;
    final HashMap thirdMap;
    final HashMap fourthMap;

    @Override
    public final void onFail(String code, String message, Object data) {
        // With a cached copy, a failure changes nothing. Without one, setupFilter still runs, with
        // a null tag list.
        if (TextUtils.isEmpty(SpUtil.getString(StringUtils.newBuilder("sp_search_filter_tag_data").append(SessionManager.getInstance().getUserId()).append(this.activity.visitObjType.getType()).toString()))) {
            this.activity.setupFilter(this.firstMap, this.secondMap, this.thirdMap, this.fourthMap, null);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        if (!this.activity.isFinishing() && json != null) {
            String jsonString = json.toJSONString();
            String string = SpUtil.getString(StringUtils.newBuilder("sp_search_filter_tag_data").append(SessionManager.getInstance().getUserId()).append(this.activity.visitObjType.getType()).toString());
            // An empty cache leads to a store and a rebuild, and a differing cache is overwritten
            // and rebuilt. A cache equal to the new string leaves everything as it is.
            if (TextUtils.isEmpty(string) || !string.equals(jsonString)) {
                SpUtil.putString(StringUtils.newBuilder("sp_search_filter_tag_data").append(SessionManager.getInstance().getUserId()).append(this.activity.visitObjType.getType()).toString(), jsonString);
                // The cache is written before the tags are converted and applied.
                TagListBean tagListBean = JSON.toJavaObject(json, TagListBean.class);
                this.activity.setupFilter(this.firstMap, this.secondMap, this.thirdMap, this.fourthMap, tagListBean.list);
            }
        }
    }

    SearchFilterTagCallback(SearchSelectAct searchSelectAct, HashMap firstMap, HashMap secondMap, HashMap thirdMap, HashMap fourthMap) {
        this.activity = searchSelectAct;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.thirdMap = thirdMap;
        this.fourthMap = fourthMap;
    }
}
