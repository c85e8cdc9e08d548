/*
 * Handles the reply to a business-card detail request made for a chosen home material, then opens
 * the matching share screen. On success the JSON is parsed into a CardBean and stored on the
 * fragment together with the material. The material's item type then picks the share screen: 1
 * opens an image share, 2 a video share that also gets the material cover, and 3 an article share.
 * Any other type opens nothing, and failures are ignored.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.MaterialShareActivity;
import com.brivirel.material.bean.CardBean;
import com.brivirel.material.bean.MaterialBean;

import app.util.ActivityUtil;

final class BusinessCardDetailCallback implements OblatixCallBack.IRequestResponse {
    final HomeFragment fragment;
    final MaterialBean bean;

    BusinessCardDetailCallback(HomeFragment homeFragment, MaterialBean materialBean) {
        this.fragment = homeFragment;
        this.bean = materialBean;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Nothing is stored or opened once the host activity is no longer valid, so a late reply
        // after the screen closes has no effect.
        if (ActivityUtil.isActivityValid(this.fragment.getActivity())) {
            this.fragment.card = JSON.toJavaObject(jSONObject, CardBean.class);
            this.fragment.material = this.bean;
            int itemType = this.bean.getItemType();
            if (itemType != 1) {
                if (itemType == 2) {
                    MaterialShareActivity.startVideoShare(this.fragment.getActivity(), this.bean, this.bean.materialCover, "from_home");
                } else if (itemType == 3) {
                    MaterialShareActivity.startArticleShare(this.fragment.getActivity(), this.bean, "from_home");
                }
            } else if (this.bean.materialImages != null) {
                // With exactly one image, the single-image share gets that image's bigUrl. Any
                // other count, including zero, uses the multi-image share, and a null image list
                // opens nothing.
                if (this.bean.materialImages.size() == 1) {
                    HomeFragment homeFragment = this.fragment;
                    MaterialShareActivity.startSingleImageShare(homeFragment.getActivity(), this.fragment.material, this.fragment.card, this.bean.materialImages.get(0).bigUrl, "from_home");
                    return;
                }
                MaterialShareActivity.startImageShare(this.fragment.getActivity(), this.fragment.material, this.fragment.card, "from_home");
            }
        }
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
