/*
 * Stores a template returned for ActivityWorkHome. On success, if the activity is not finishing
 * and the response has a non-empty "temp" string, it saves that string and its parsed temp_version
 * as the defaults under key 8. Failures are ignored.
 */
package com.zenvarix.app.workreport.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.TemplateData;

import app.util3.AppUtils;

final class TemplateFetchCallback implements OblatixCallBack.IRequestResponse {
	final ActivityWorkHome activity;

	TemplateFetchCallback(ActivityWorkHome activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String code, String message, Object data) {
		JSONObject response = (JSONObject)data;
	}

	@Override
	public final void onSuccess(Object data) {
		JSONObject response = (JSONObject)data;
		if(!activity.isFinishing()) {
			if(response == null) {
				return;
			}

			String template = response.getString("temp");
			if(!TextUtils.isEmpty(template)) {
				AppUtils.saveTemplateDefault(8, template);
				// The version comes from parsing the same string into TemplateData, after the raw
				// template has been saved.
				AppUtils.saveTemplateVersionDefault(8, JSON.parseObject(template, TemplateData.class)
						.temp_version);
			}
		}

	}
}
