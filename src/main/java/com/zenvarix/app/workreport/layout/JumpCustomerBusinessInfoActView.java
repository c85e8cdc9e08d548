/*
 * Row showing how complete a customer's information is, looked up on the server once a business
 * number is known, with a way to open a web page to fill in the rest. A number arrives through
 * setIntentValue or setValue, and getCompletionState requests the customer detail.
 * applyCompletionState turns the returned code into status, text and colour, and the fill URL is
 * kept for openFillPage. The loading flag stops overlapping requests, and a visible progress bar
 * makes getValue, getErrorToastStr and openFillPage back off. getValue maps status and business
 * number onto the strings the form submits.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.app.workreport.model.SingleTemplateItem;

import app.result.ActivityResultHelper;
import app.base.BaseActivity;
import com.zenvarix.network.ApiClient;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.workreport.dialog.ActivityResultDispatcher;

public class JumpCustomerBusinessInfoActView extends JumpOtherActView {
    private boolean loading;
    private StatusEnum status = StatusEnum.NEED_EDIT;
    private ProgressBar progressBar;
    private String fillUrl;
    private String businessNo;

    /**
     * Passes no template item to the parent constructor.
     */
    public JumpCustomerBusinessInfoActView(final Context context) {
        super(context, null);
    }

    @Override
    protected final void initView() {
        LayoutInflater.from(context).inflate(LayoutRes.text_arrow_loading_lay, this);
        weightLayout = findViewById(ViewIds.weight_lay);
        valueView = findViewById(ViewIds.tv_value);
        // The select-object hint is shown in the light C_CCCCCC colour until a lookup replaces it.
        valueView.setText(context.getString(StringIds.str_select_object_hint));
        titleView = findViewById(ViewIds.tv_title);
        valueView.setTextColor(ContextCompat.getColor(getContext(),ColorResourceIds.C_CCCCCC));
        progressBar = findViewById(ViewIds.circle_progress);
        status = StatusEnum.NOT_SELECT_OBJECT;
        value = businessNo;
    }

    @Override
    public String getErrorToastStr() {
        // Returning null while the spinner shows suppresses the tip during a lookup.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            return null;
        }
        return context.getString(StringIds.customer_business_info_tip);
    }

    /**
     * The order of checks matters. While loading, the result is null. NOT_RETAILER_USER always
     * gives "100021|", even for a required field. Otherwise a required field needs SUCCESS_DATA.
     * Examples: required 1 with NEED_EDIT gives null; required 0 with business number B1 and
     * NEED_EDIT gives "100017"; an empty or "null" number gives "100021|".
     */
    @Override
    public String getValue() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            //loading...
            return null;
        }
        if (status == StatusEnum.NOT_RETAILER_USER) {
            return "100021|";
        }
        if (required == 1 && status != StatusEnum.SUCCESS_DATA) {
            return null;
        }
        if (TextUtils.isEmpty(businessNo) || businessNo.equals("null")) {
            return "100021|";
        }
        return "100017";
    }

    /**
     * Does nothing while loading, for NOT_RETAILER_USER, or before a lookup has supplied fillUrl.
     * Otherwise it starts the web page with request code 151, and the result goes to an
     * ActivityResultDispatcher built with this view and 1. getContext() must be a
     * FragmentActivity.
     */
    public final void openFillPage() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            //loading...
            return;
        }
        if (status == StatusEnum.NOT_RETAILER_USER) {
            return;
        }
        if (TextUtils.isEmpty(fillUrl)) {
            return;
        }
        Intent intent = new Intent(context, ActivityWeb.class);
        intent.putExtra("intent_web_url", fillUrl);
        ActivityResultHelper.with(((FragmentActivity) getContext())).startForResult(intent, 151, new ActivityResultDispatcher(this, 1));
    }

    public void setIntentValue(Intent intent) {
        if (intent == null) {
            return;
        }
        // The extra must be present and is '&'-separated, with the business number as the third
        // part: "a&b&B1" gives B1. Fewer than three parts, or an empty third part as in "a&b&&c",
        // store the marker "null" without a request. split drops trailing empty parts, so "a&b&"
        // counts as two parts.
        String splits = intent.getStringExtra("extra_search_selectvalue");
        String[] split = splits.split("&");
        if(split.length >= 3){
            businessNo = split[2];
            if(TextUtils.isEmpty(businessNo)){
                businessNo = "null";
            }else{
                setNormalBackground();
                value = businessNo;
                // setValue already starts the lookup, so the later getCompletionState call returns
                // at once because loading is set.
                setValue(value);
                if(valueChangeListener != null){
                    valueChangeListener.onValueChanged(true);
                }
                getCompletionState();
            }
        }else{
            businessNo = "null";
        }
    }

    private void getCompletionState() {
        if(TextUtils.isEmpty(businessNo)){
            return;
        }
        // loading is cleared only by applyCompletionState, which keeps at most one request in
        // flight.
        if (loading) {
            return;
        }
        loading = true;
        progressBar.setVisibility(VISIBLE);
        valueView.setVisibility(GONE);
        ((BaseActivity) context).doNetRequest(ApiClient.getInstance().getCustomerDetail(businessNo), new OblatixCallBack.IRequestResponse() {
            @Override
            public final void onFail(String errorCode, String desc, Object errorJson) {
                JSONObject errorJson2 = (JSONObject) errorJson;
                // Any failure is shown as NOT_RETAILER_USER, which also makes openFillPage do
                // nothing and getValue return "100021|".
                applyCompletionState(StatusEnum.NOT_RETAILER_USER.status, 0);
            }

            @Override
            public final void onSuccess(Object objectJson) {
                JSONObject successJson = (JSONObject) objectJson;
                if(successJson == null){
                    // A null body passes code 4, which matches no branch in applyCompletionState,
                    // so status is kept and the label is cleared to an empty string.
                    applyCompletionState(StatusEnum.NOT_SELECT_OBJECT.status, 0);
                }else {
                    try {
                        // completeStatus picks the branch in applyCompletionState; the percent
                        // matters only for code 2.
                        int completeStatus = successJson.getInteger("completeStatus");
                        int percent = successJson.getInteger("completeStatusPercent");
                        JumpCustomerBusinessInfoActView.this.fillUrl = successJson.getString("fillCustomerInfoUrl");
                        applyCompletionState(completeStatus, percent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void applyCompletionState(int completeStatus, int percent) {
        this.loading = false;
        this.progressBar.setVisibility(GONE);
        this.valueView.setVisibility(VISIBLE);
        // The right arrow is restored on every result because the NOT_RETAILER_USER branch removes
        // it.
        this.valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_arrow_right, 0);
        String des = "";
        if (completeStatus == StatusEnum.NEED_EDIT.status) {
            this.status = StatusEnum.NEED_EDIT;
            // Code 2 with 0 percent shows the incomplete text in C7; with, say, 60 it shows the
            // completed text followed by " 60%" in C_666666.
            if (percent == 0) {
                this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C7));
                des = this.status.getDes(this.context);
            } else {
                this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_666666));
                des = context.getString(StringIds.customer_business_info_completed) + " " + percent + "%";
            }
        } else if (completeStatus == StatusEnum.SUCCESS_DATA.status) {
            this.status = StatusEnum.SUCCESS_DATA;
            this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_666666));
            des = this.status.getDes(this.context);
        } else if (completeStatus == StatusEnum.NOT_RETAILER_USER.status) {
            this.status = StatusEnum.NOT_RETAILER_USER;
            this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_CCCCCC));
            this.valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            des = this.status.getDes(this.context);
        }
        value = businessNo;
        this.valueView.setText(des);
    }

    /**
     * status is the code compared with the server's completeStatus, and desc is the string
     * resource used for the label.
     */
    enum StatusEnum {
        SUCCESS_DATA(1,    StringIds.customer_business_info_completed),
        NEED_EDIT   (2,   StringIds.customer_business_info_incomplete),
        NOT_RETAILER_USER(3,   StringIds.customer_business_info_not_complete),
        NOT_SELECT_OBJECT(4,   StringIds.str_select_object_hint);

        private final int status;
        private final int desc;

        StatusEnum(int status, int desc) {
            this.status = status;
            this.desc = desc;
        }

        public String getDes(Context context) {
            return context.getString(this.desc);
        }
    }

    @Override
    public void setValue(String text) {
        // Empty text clears value but not businessNo. The marker "null" shows NOT_RETAILER_USER
        // straight away, and any other text becomes the business number and starts a lookup.
        if (TextUtils.isEmpty(text)) {
            value = null;
        } else {
            value = text;
            setNormalBackground();
            if ("null".equals(value)) {
                applyCompletionState(StatusEnum.NOT_RETAILER_USER.status, 0);
            } else {
                businessNo = value;
                getCompletionState();
            }

        }
    }

    public JumpCustomerBusinessInfoActView(Context context, SingleTemplateItem info) {
        super(context, info);
    }

    /**
     * Reruns the lookup for the given view; nothing happens while a lookup is running or when no
     * business number is set.
     */
    public static void refreshCompletionState(JumpCustomerBusinessInfoActView customerBusinessInfoActView) {
        customerBusinessInfoActView.getCompletionState();
    }
}
