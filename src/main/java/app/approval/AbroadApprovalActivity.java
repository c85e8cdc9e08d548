/*
 * Builds the abroad approval screen on top of the shared approval form. Intent extras give the
 * work item, the engine state and whether a seller and a tag must be chosen, and initViews shows
 * only the selectors that are needed. When a tag is needed, the tag list is fetched and
 * TagListCallback appends a trailing "new tag" entry, which showTagPicker and selectTag rely on to
 * reveal the new-name input. submitApproval validates the form, may first create a new tag through
 * NewTagCallback (which calls it again), and then sends the audit through one of two services
 * chosen by configuration. On success it posts a RefreshEvent and closes.
 */
package app.approval;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.FormTextHelper;
import app.clicklistener.ActivityClickListener;
import app.clicklistener.ViewClickListener;

import com.zenvarix.network.ApiClient;
import org.greenrobot.eventbus.EventBus;
import app.clicklistener2.ClickDispatcher;
import app.common.CollectionUtil;
import app.config.AppConfigUtils;
import com.zenvarix.event.RefreshEvent;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.SearchSellData;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagBean;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagListBean;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 审批类Activity，提供审批意见输入和审批按钮，支持选择待办人和选择销售标签
 */
public abstract class AbroadApprovalActivity extends BaseApprovalActivity
{
    /**
     * Picker position used when nothing else matches; it points at the first entry of the tag
     * list.
     */
    public static final int defaultIndex = 0;

    /**
     * Opens seller selection and is shown only when the needSeller extra is "1".
     */
    private SelectInputComponentView sellSelectView;
    /**
     * Shows the chosen tag name; submitApproval treats blank text here as no tag chosen.
     */
    private SelectInputComponentView tagSelectView;
    /**
     * Takes the name for a tag to create and becomes visible only after the trailing "new tag"
     * entry is picked.
     */
    private SingleLineInputComponentView newTagInput;
    protected LinearLayout otherLayout;

    /**
     * Seller returned by the selection screen. It stays null until a result arrives, and
     * submitApproval stops while it is null and a seller is required.
     */
    private SearchSellData.SearchSellItem selectedSeller;
    /**
     * Server tag list plus the appended "new tag" entry; while it is null, showTagPicker returns
     * without opening anything.
     */
    protected AbroadTagListBean tagList;
    /**
     * parseIntent overwrites the first five with intent extras, which are null when an extra is
     * absent; tagNo and tagName are set by picks and by a created tag.
     */
    protected String workSn = "", workNodeId = "", engineState = "", musterCode = "", operatorName = "", tagNo = "", tagName = "";

    /**
     * Becomes true only when the remarkRequired extra is "1", and then an opinion is demanded even
     * when engineState is "1".
     */
    protected boolean remarkRequired;

    /**
     * Runs from the base onCreate after parseIntent and after the shared views are found, so
     * engineState, operatorName and remarkRequired are already set.
     */
    @Override
    protected void initViews()
    {
        otherLayout = findViewById(ResourceIds.lay_other);
        sellSelectView = findViewById(ResourceIds.siv_select_sell);
        sellSelectView.setOnViewClickListener(new ActivityClickListener(this, 21));
        tagSelectView = findViewById(ResourceIds.siv_select_tag);
        tagSelectView.setOnViewClickListener(new ViewClickListener(this, 15));
        newTagInput = findViewById(ResourceIds.edt_create_new_tag);

        leftText.setOnClickListener(new ClickDispatcher(this, 15));

        middleText.setText(StringResources.customer_approval_opinion);
        rejectButton.setText(operatorName);

        // The opinion is optional only when engineState is "1" and no remark is demanded
        boolean remarkRequiredCheckResult = !"1".equals(engineState) || remarkRequired;
        // For example, engineState "2" gives true and a required field, while engineState "1" with
        // remarkRequired false gives the optional hint.
        if (remarkRequiredCheckResult)
        {
            inputView.setRequired(true);
            inputView.setInputHint(StringResources.customer_hint_approval_reason);
        }
        else
        {
            inputView.setRequired(false);
            inputView.setInputHint(StringResources.customer_hint_approval_reason_optional);
        }

        if (isSellerRequired())
        {
            sellSelectView.setVisibility(View.VISIBLE);
        }
        else
        {
            sellSelectView.setVisibility(View.GONE);
        }

        if (isTagRequired())
        {
            tagSelectView.setVisibility(View.VISIBLE);
            // The list arrives asynchronously, and until TagListCallback fills tagList, opening
            // the picker has no effect.
            doNetRequest(ApiClient.getAbroadService().getApprovalTagList(), StringResources.loading, new TagListCallback(this));
        }
        else
        {
            tagSelectView.setVisibility(View.GONE);
        }

        // Starts hidden; only selectTag reveals it.
        newTagInput.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // realName is shown here, while the audit sends adminName of the same seller.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK)
        {
            // Keeps the whole seller object because submitApproval later needs its adminName.
            selectedSeller = data.getParcelableExtra("extra_sell");
            sellSelectView.setInput(selectedSeller.realName);
        }
    }

    @Override
    protected final void parseIntent()
    {
        // Called by the base onCreate before any view is found; being final, subclasses cannot
        // change which extras are read.
        workSn = getIntent().getStringExtra("workSn");
        workNodeId = getIntent().getStringExtra("workNodeId");
        engineState = getIntent().getStringExtra("engineState");
        musterCode = getIntent().getStringExtra("musterCode");
        operatorName = getIntent().getStringExtra("operatorName");

        // Any other value, including a missing extra, leaves remarkRequired false.
        if ("1".equals(getIntent().getStringExtra("remarkRequired")))
        {
            remarkRequired = true;
        }
    }

    /**
     * Checks run in the order opinion, seller, tag, new tag name, and stop at the first failure
     * with an error mark and a toast. On the new API path, a typed name that differs from tagName
     * is created first and the method returns; NewTagCallback then stores the created tagNo and
     * tagName and calls this method again.
     */
    @Override
    protected void submitApproval()
    {
        // Same rule as in initViews, so the check matches whether the field was shown as required.
        boolean remarkRequiredCheckResult = !"1".equals(engineState) || remarkRequired;
        if (remarkRequiredCheckResult && TextUtils.isEmpty(getInputText()))
        {
            inputView.showError();
            ToastUtils.showToastResId(AbroadApprovalActivity.this, StringResources.customer_toast_input_opinion, false);
            return;
        }
        if (isSellerRequired() && selectedSeller == null)
        {
            sellSelectView.showError();
            ToastUtils.showToastResId(AbroadApprovalActivity.this, StringResources.approve_select_sell_select, false);
            return;
        }
        if (isTagRequired() && androidx.camera.core.impl.InputSourceChecks.isBlank(tagSelectView))
        {
            tagSelectView.showError();
            ToastUtils.showToast(AbroadApprovalActivity.this, getString(StringResources.sale_incentive_pls_select_tag), false);
            return;
        }
        // Applies only while the "new tag" entry is selected, because that is the only time the
        // name input is visible.
        if (isTagRequired() && newTagInput.getVisibility() == View.VISIBLE && android.support.v4.media.RouterTextHelper.isBlank(newTagInput))
        {
            newTagInput.showError();
            ToastUtils.showToast(AbroadApprovalActivity.this, getString(StringResources.sale_incentive_pls_enter_new_tag_name), false);
            return;
        }

        showMessageDialog(StringResources.loading, false);

        Call<BaseResult> call;

        // The new service path sends the tag and the seller; the older path sends musterCode
        // instead and neither of them.
        if (AppConfigUtils.isNewApiEnabled())
        {
            // Example: input "VIP" with tagName "" creates the tag; once NewTagCallback has set
            // tagName to a matching "VIP", the second pass goes to the audit instead.
            if (isTagRequired() && newTagInput.getVisibility() == View.VISIBLE && !FormTextHelper.trimmed(newTagInput).equals(tagName))
            {
                String tagName = FormTextHelper.trimmed(newTagInput);
                doNetRequest(ApiClient.getAbroadService().createApprovalTag(tagName),
                    StringResources.loading, new NewTagCallback(this));
                return; // NewTagCallback submits again once the tag is created.
            }
            else
            {
                String userTag = null;
                // userTag stays null when no tag is chosen; otherwise it is sent as a JSON object
                // such as {"userTag":"<tagNo>"}.
                if (!TextUtils.isEmpty(tagNo))
                {
                    JSONObject userTagJson = new JSONObject();
                    userTagJson.put("userTag", tagNo);
                    userTag = userTagJson.toJSONString();
                }

                String nextApprovalMen = "";
                // Without a required seller an empty string is sent.
                if (isSellerRequired())
                {
                    ArrayList<String> seller = new ArrayList<>();
                    // selectedSeller is non-null here, because the seller check above returns
                    // earlier otherwise; its adminName goes in a one-item array under
                    // nextApprovalMan.
                    seller.add(selectedSeller.adminName);
                    JSONObject j_to_send = new JSONObject();
                    j_to_send.put("nextApprovalMan", seller);
                    nextApprovalMen = j_to_send.toJSONString();
                }

                AbroadService service = ApiClient.getAbroadService();
                call = service.contractAudit(workSn, workNodeId, getInputText(), engineState, userTag, nextApprovalMen);
            }
        }
        else
        {
            // Older service: the opinion travels with musterCode and a null in the fourth
            // argument.
            call = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).
                contractAudit(workSn, workNodeId, getInputText(), null, engineState, musterCode);
        }
        // Both outcomes dismiss the loading dialog; only success posts a RefreshEvent for
        // subscribers and finishes the screen.
        call.enqueue(new OblatixCallBack<JSONObject>()
        {
            @Override
            public void onFail(String code, String message, JSONObject jsonObject)
            {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                dismissLoadingDialog();
                EventBus.getDefault().post(new RefreshEvent());
                finish();
            }
        });
    }

    /**
     * Creates the holder and list when missing, then appends the "new tag" entry with an empty tag
     * number, so the last index always means "new tag". It appends on every call, so each fetched
     * list must pass through here once.
     */
    static void addDefaultTag(AbroadApprovalActivity activity)
    {
        if (activity.tagList == null)
        {
            activity.tagList = new AbroadTagListBean();
        }

        if (activity.tagList.list == null)
        {
            activity.tagList.list = new ArrayList<>();
        }

        activity.tagList.list.add(new AbroadTagBean(
            "", activity.getString(StringResources.sale_incentive_new_tag)));
    }

    /**
     * Preselects a row: the first row when no tag is shown yet, the row whose tagNo equals the
     * current tagNo, or the last "new tag" row when tagNo is empty or unmatched. Example: with
     * tags A and B plus the new-tag row, a current tagNo of B preselects index 1.
     */
    public static void showTagPicker(AbroadApprovalActivity activity)
    {
        if (activity.tagList == null || CollectionUtil.isEmpty(activity.tagList.list))
        {
            return;
        }

        int selectedIndex = 0;
        boolean found = false;
        ArrayList<String> tagNames = new ArrayList<>(activity.tagList.list.size());

        Iterator<AbroadTagBean> iterator = activity.tagList.list.iterator();
        while (iterator.hasNext())
        {
            AbroadTagBean tag = iterator.next();
            tagNames.add(tag.tagName);
        }

        if (androidx.camera.core.impl.InputSourceChecks.isBlank(activity.tagSelectView))
        {
            selectedIndex = defaultIndex;
        }
        else
        {
            if (!TextUtils.isEmpty(activity.tagNo))
            {
                iterator = activity.tagList.list.iterator();

                while (true)
                {
                    if (!iterator.hasNext())
                    {
                        selectedIndex = defaultIndex;
                        break;
                    }

                    AbroadTagBean tag = iterator.next();
                    if (activity.tagNo.equals(tag.tagNo))
                    {
                        found = true;
                        selectedIndex = activity.tagList.list.indexOf(tag);
                        break;
                    }
                }

                // An unknown tag number falls back to the trailing "new tag" entry
                if (!found)
                {
                    selectedIndex = tagNames.size() - 1;
                }
            }
            else
            {
                // Text is shown but tagNo is empty, which happens after the new-tag row is picked,
                // because its tagNo is "".
                selectedIndex = tagNames.size() - 1;
            }
        }

        SingleItemPickerDialog dialog = new SingleItemPickerDialog(activity, StyleRes.OblatixDialog_Bottom_No_Anim, tagNames);
        // selectTag receives the same names list, so picker positions map directly onto tagList
        // entries.
        dialog.setListener((position, value) -> selectTag(activity, tagNames, position, value));
        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    /**
     * An empty picked name falls back to the row whose name matches the text shown, or else to the
     * first row. The method then stores that row's tagNo, shows its name, and toggles the new-name
     * input.
     */
    public static void selectTag(AbroadApprovalActivity activity, List<String> tagNames, int index, String name) {
        if (TextUtils.isEmpty(name)) {
            index = defaultIndex;
            name = tagNames.get(index);
            String currentInput = activity.tagSelectView.getInputText().toString().trim();
            if (tagNames.contains(currentInput)) {
                index = tagNames.indexOf(currentInput);
                name = tagNames.get(index);
            }
        }

        // tagNames was built from tagList in the same order, so index addresses the same entry in
        // both.
        activity.tagNo = activity.tagList.list.get(index).tagNo;
        activity.tagSelectView.setInput(name);

        // The last entry is the "new tag" option, which needs a name input
        if (index == tagNames.size() - 1) {
            activity.newTagInput.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.newTagInput.setVisibility(View.GONE);
        }
    }

    private boolean isSellerRequired()
    {
        // Read from the intent on every call rather than cached.
        return "1".equals(getIntent().getStringExtra("needSeller"));
    }

    private boolean isTagRequired()
    {
        return "1".equals(getIntent().getStringExtra("needTag"));
    }
}
