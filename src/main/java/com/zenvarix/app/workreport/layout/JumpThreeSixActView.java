/*
 * Form row showing whether a visited customer's 360 view is complete, based on a status fetched
 * from the server. setIntentValue takes the partner code and user name from an intent and builds a
 * "code&desc&name" value; setValue parses it and, when both parts are real, calls
 * getCompletionState, which shows the progress bar and requests the status. updateStatus hides the
 * progress bar, maps the status code onto StatusEnum, a text color and the row text, and rebuilds
 * the value. While the progress bar is visible, getValue and getErrorToastStr return null and
 * openDetailWeb does nothing; a result from the web page it opens triggers a new status request.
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
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.host.ServerUrlTable;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.app.workreport.model.SingleTemplateItem;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import app.common.NumberFormatUtil;
import app.common.StringUtils;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.result.ActivityResultHelper;

public class JumpThreeSixActView extends JumpOtherActView {
    private StatusEnum currentStatus;
    private ProgressBar progressBar;
    private String userName;
    private String partnerCode;

    public JumpThreeSixActView(Context context, SingleTemplateItem singleTemplateItem) {
        super(context, singleTemplateItem);
        this.currentStatus = StatusEnum.EMPTY_DATA;
    }

    public JumpThreeSixActView(Context context) {
        this(context, null);
    }

    private void getCompletionState() {
        // The "null" placeholder passes this check; setValue filters it out before calling here.
        if (TextUtils.isEmpty(this.partnerCode) || TextUtils.isEmpty(this.userName)) {
            return;
        }
        // The visible progress bar is the loading flag checked by getValue, getErrorToastStr and
        // openDetailWeb.
        this.progressBar.setVisibility(View.VISIBLE);
        this.valueView.setVisibility(View.GONE);
        ((BaseActivity) this.context).doNetRequest(ApiClientManager.getInstance().getCompletionState(this.partnerCode, this.userName), new OblatixCallBack.IRequestResponse() {
            @Override
            public final void onSuccess(Object obj) {
                // The status code is matched in updateStatus; a code it does not list keeps the
                // previous status.
                int status = ((JSONObject) obj).getInteger("status");
                JumpThreeSixActView.this.updateStatus(status);
            }

            @Override
            public final void onFail(String str, String str2, Object obj) {
                // Any failed request is shown as NOT_RETAILER_USER rather than leaving the row
                // loading.
                JumpThreeSixActView.this.updateStatus(StatusEnum.NOT_RETAILER_USER.getStatus());
            }
        });
    }

    /**
     * Returns "" for an empty code or the literal "null" placeholder set by setIntentValue. The
     * base URL is taken from the current host's entry.
     */
    public static String buildH5Url(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            return "";
        }
        StringBuilder sb5 = new StringBuilder();
        // The host's ordinal indexes newStoreUrls, so that table must follow the order of the Host
        // constants.
        ServerUrlConfig.Host host = ServerUrlConfig.currentHost;
        return NumberFormatUtil.buildUrl(sb5, ServerUrlTable.newStoreUrls[host.ordinal()], "h5/data-form/#/user-views-index?partnerCode=", str);
    }

    private void updateStatus(int i3) {
        this.progressBar.setVisibility(View.GONE);
        this.valueView.setVisibility(View.VISIBLE);
        // The arrow is restored on every update because the NOT_RETAILER_USER branch removes it.
        this.valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_arrow_right, 0);
        // EMPTY_DATA and NEED_UPDATE share the same text, so only currentStatus tells them apart;
        // for example a 3 shows EMPTY_DATA's text but getErrorToastStr asks for an update.
        if (i3 == StatusEnum.EMPTY_DATA.getStatus()) {
            this.currentStatus = StatusEnum.EMPTY_DATA;
            this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C7));
        } else if (i3 == StatusEnum.SUCCESS_DATA.getStatus()) {
            this.currentStatus = StatusEnum.SUCCESS_DATA;
            this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_666666));
        } else if (i3 == StatusEnum.OLD_DATA.getStatus()) {
            this.currentStatus = StatusEnum.OLD_DATA;
            this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C7));
        } else if (i3 == StatusEnum.NEED_UPDATE.getStatus()) {
            this.currentStatus = StatusEnum.NEED_UPDATE;
            this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C7));
        } else if (i3 == StatusEnum.NOT_RETAILER_USER.getStatus()) {
            this.currentStatus = StatusEnum.NOT_RETAILER_USER;
            this.valueView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_CCCCCC));
            this.valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Value format: "<partnerCode>&<status text>&<userName>"
        this.value = this.partnerCode + "&" + this.currentStatus.getDesc() + "&" + this.userName;
        this.valueView.setText(this.currentStatus.getDesc());
    }

    @Override
    protected final void initView() {
        LayoutInflater.from(this.context).inflate(LayoutRes.text_arrow_loading_lay, this);
        this.weightLayout = findViewById(ViewIds.weight_lay);
        this.valueView = findViewById(ViewIds.tv_value);
        this.valueView.setText(StatusEnum.NOT_SELECT_OBJECT.getDesc());
        this.titleView = findViewById(ViewIds.tv_title);
        this.valueView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C_CCCCCC));
        this.progressBar = findViewById(ViewIds.circle_progress);
        this.currentStatus = StatusEnum.NOT_SELECT_OBJECT;
        // partnerCode and userName are still null here, so string concatenation yields
        // "null&<select prompt>&null", a value setValue ignores because of its middle part.
        this.value = this.partnerCode + "&" + this.currentStatus.getDesc() + "&" + this.userName;
    }

    @Override
    public String getDraft() {
        // A required row may return null; an optional one turns null into an empty string.
        if (this.required == 1) {
            return this.value;
        }
        String str = this.value;
        return str == null ? "" : str;
    }

    @Override
    public String getErrorToastStr() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            return null;
        }
        StatusEnum statusEnum = this.currentStatus;
        // OLD_DATA and NEED_UPDATE get the update message; every other state gets the completion
        // message.
        if (statusEnum != StatusEnum.OLD_DATA && statusEnum != StatusEnum.NEED_UPDATE) {
            return "请先完善客户360视图";
        }
        return "请先更新客户360视图";
    }

    @Override
    public String getValue() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            return null;
        }
        StatusEnum statusEnum = this.currentStatus;
        // For example, a required row in OLD_DATA returns null, while an optional row in
        // EMPTY_DATA with code "P1" returns "100017|" followed by the built URL.
        if (statusEnum != StatusEnum.NOT_RETAILER_USER) {
            if (this.required != 1 || statusEnum == StatusEnum.SUCCESS_DATA) {
                if (!TextUtils.isEmpty(this.partnerCode) && !this.partnerCode.equals("null")) {
                    return StringUtils.newBuilder("100017|").append(buildH5Url(this.partnerCode)).toString();
                }
                // An empty or "null" partner code gives the prefix alone.
                return "100017|";
            }
            return null;
        }
        return "100017|";
    }

    /**
     * Does nothing while loading, for NOT_RETAILER_USER, or when no URL can be built. The result
     * reloads the completion state.
     */
    public final void openDetailWeb() {
        ProgressBar progressBar = this.progressBar;
        if ((progressBar == null || progressBar.getVisibility() != View.VISIBLE) && this.currentStatus != StatusEnum.NOT_RETAILER_USER) {
            String buildH5Url = buildH5Url(this.partnerCode);
            if (TextUtils.isEmpty(buildH5Url)) {
                return;
            }
            Intent intent = new Intent(this.context, ActivityWeb.class);
            intent.putExtra("intent_web_url", buildH5Url);
            // Request code 150; whatever the result code, the callback fetches the status again.
            ActivityResultHelper.with((FragmentActivity) getContext()).startForResult(intent, 150, (resultCode, data) -> refreshCompletionState(this));
        }
    }

    public void setIntentValue(Intent intent) {
        if (intent == null) {
            return;
        }
        this.partnerCode = intent.getStringExtra("extra_user_partnercode");
        this.userName = intent.getStringExtra("extra_user_name");
        // Empty extras become "null" so the value always has three non-empty '&' parts;
        // String.split drops trailing empty strings, so an empty user name would otherwise leave
        // only two parts.
        if (TextUtils.isEmpty(this.partnerCode)) {
            this.partnerCode = "null";
        }
        if (TextUtils.isEmpty(this.userName)) {
            this.userName = "null";
        }
        this.value = this.partnerCode + "&" + StatusEnum.EMPTY_DATA.getDesc() + "&" + this.userName;
        // setValue may replace this value through updateStatus, or keep it while the status
        // request runs.
        setValue(this.value);
        // Listeners are told of a change even when the row ends up as NOT_RETAILER_USER.
        if (this.valueChangeListener != null) {
            this.valueChangeListener.onValueChanged(true);
        }
    }

    @Override
    public void setValue(String str) {
        String[] split = str.split("&");
        // Fewer than three parts, such as "P1&x", marks the row as not needing input.
        if (split.length < 3) {
            updateStatus(StatusEnum.NOT_RETAILER_USER.getStatus());
            setNormalBackground();
            return;
        }
        // The initial NOT_SELECT_OBJECT value from initView leaves the row untouched.
        if (!TextUtils.isEmpty(split[1]) && split[1].equals(StatusEnum.NOT_SELECT_OBJECT.getDesc())) {
            return;
        }
        if (TextUtils.isEmpty(split[0]) || "null".equals(split[0])) {
            updateStatus(StatusEnum.NOT_RETAILER_USER.getStatus());
            setNormalBackground();
        } else if (!TextUtils.isEmpty(split[2]) && !"null".equals(split[2])) {
            // Code and name are stored before getCompletionState, which reads them; the value is
            // kept as given until updateStatus rebuilds it from the response.
            this.partnerCode = split[0];
            this.userName = split[2];
            getCompletionState();
            this.value = str;
            setNormalBackground();
        } else {
            updateStatus(StatusEnum.NOT_RETAILER_USER.getStatus());
            setNormalBackground();
        }
    }

    /**
     * Static entry used by openDetailWeb's result callback to re-run the status request.
     */
    public static void refreshCompletionState(JumpThreeSixActView view) {
        view.getCompletionState();
    }

    /**
     * Codes -1 to 3 are the statuses updateStatus handles; NOT_SELECT_OBJECT (4) is only set by
     * initView as the state before a customer is chosen.
     */
    enum StatusEnum {
        NOT_RETAILER_USER(-1, "无需填写"),
        EMPTY_DATA(0, "请完善"),
        SUCCESS_DATA(1, "已完善"),
        OLD_DATA(2, "需要更新"),
        NEED_UPDATE(3, "请完善"),
        NOT_SELECT_OBJECT(4, "请选择拜访对象");
        
        private final String desc;
        private final int status;

        StatusEnum(int i3, String str) {
            this.status = i3;
            this.desc = str;
        }

        public String getDesc() {
            return this.desc;
        }

        public int getStatus() {
            return this.status;
        }
    }
}
