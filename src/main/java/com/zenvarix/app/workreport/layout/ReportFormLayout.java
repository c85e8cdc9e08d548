/*
 * Builds an Android report form at runtime from a three-level template (groups, sections, items),
 * creating a widget for each recognised item type, registering it by item name in a
 * caller-supplied map and wiring items that depend on option selectors as observers of those
 * selectors. Callers first call createRootView, which creates the title bar and the content
 * container, then initForm, which builds the items, restores draft values and appends the submit
 * row. Clicks on jump items open other screens with fixed request codes, and the host activity
 * must forward onActivityResult here so each result reaches the matching widgets. A shared
 * value-change listener marks the form changed and shows a saving state in the title bar; Builder
 * assembles instances, including from a plain option list.
 */
package com.zenvarix.app.workreport.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.activity.DefaultReceiverAct;
import com.zenvarix.app.workreport.activity.ReportSelectForwardActivity;
import com.zenvarix.app.workreport.activity.ReportShopSelectForwardActivity;
import com.zenvarix.app.workreport.bean.StringPair;
import com.zenvarix.app.workreport.enums.ReportRecordTypeEnum;
import com.zenvarix.app.workreport.model.FirstLevelData;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.app.workreport.model.OptionTemplateItem;
import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.app.workreport.model.ReceiveForwardUser;
import com.zenvarix.app.workreport.model.SecondLevelData;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.app.workreport.model.TemplateData;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.login.UserType;
import app.base.BaseActivity;
import app.config.AppConfigUtils;
import res.R;
import app.router.RouterManager;
import app.util.DensityUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import app.flutter.bridge.ListenerForwarder;

/**
 * 表单基础布局，常规item的构建
 */
public class ReportFormLayout implements View.OnClickListener {
    /**
     * Set only by createRootView from the ContentLay; every built widget, title view and button
     * row is appended here, so buildItems, initForm and clearViews need createRootView to have run
     * first or they hit a null container.
     */
    protected ViewGroup contentContainer;
    /**
     * Its temp_type picks the header, the top spacing, the section padding and whether a
     * save-draft button appears; content holds the groups, sections and items that buildItems
     * walks.
     */
    protected TemplateData template;
    /**
     * Vertical column created by createRootView that holds the title bar above the scrolling
     * content.
     */
    private LinearLayout formLayout;
    //是否隐藏保存草稿入口
    private boolean hideSaveDraft = false;
    /**
     * Created only for templates of type 2 or 9 when hideSaveDraft is false; in every other case
     * it stays null, so callers of getSaveDraftButton must check for null.
     */
    protected TextView saveDraftButton;
    protected TextView submitButton;
    /**
     * Keyed by the template item name; a later item with the same name replaces the earlier entry
     * here, although both widgets are still added to the screen. Draft restore in initForm and
     * rely wiring in buildItems both look widgets up through this map.
     */
    protected LinkedHashMap<String, FormItem> viewMap;
    /**
     * Each widget whose template item has a non-null rely list, paired with that item, in build
     * order; read once at the end of buildItems to subscribe dependents to the option selectors
     * they name.
     */
    protected LinkedHashMap<FormItem, SingleTemplateItem> relyItemMap = new LinkedHashMap<>();
    /**
     * Saved value for each item name; replaced wholesale by setDraftValues, and a null map makes
     * initForm skip every restore step, including the search-select binding.
     */
    private HashMap<String, String> draftValues = new HashMap<>();
    /**
     * Holds the last position item built; while it has focus the value-change listener ignores
     * changes, so focusing the location field never marks the form as changed.
     */
    private LocationView locationView = null;
    private ClockView clockView = null;
    /**
     * Upload widgets in build order; initForm restores each one from draftValues by its widget
     * name, and getPictureViews hands out this same list.
     */
    private ArrayList<PictureSelectView> pictureViews = new ArrayList<>();
    /**
     * One-shot flag for onSearchSelectVisibilityChanged: set when a reported visibility differs
     * from the view's current one, then consumed by the next callback without further action.
     */
    private boolean ignoreChange = false;
    /**
     * Every search-select item in build order; only the first entry acts as the selection source
     * for business lookups, setSearchSelectValue and the intent restore in initForm.
     */
    private ArrayList<SearchSelectView> searchSelectViews = new ArrayList<>();
    /**
     * Last second-level select item built; used as the selection source whenever the first search
     * select is missing or hidden.
     */
    private SecondLevelSearchSelectView secondLevelSelect;
    /**
     * The final-user and partner values are read as three '|'-separated parts, and the third part
     * is used as the number passed to the contact and CRM pickers.
     */
    private JumpOtherActView finalUserView;
    private JumpOtherActView partnerView;
    /**
     * Every jump item in build order; package-visible and returned as the live list by
     * getJumpViews.
     */
    ArrayList<JumpOtherActView> jumpViews = new ArrayList<>();
    /**
     * Receive the result of request codes 116 and 117, but only while visible.
     */
    private ArrayList<JumpThreeSixActView> threeSixViews = new ArrayList<>();
    private ArrayList<JumpCustomerBusinessInfoActView> customerBusinessViews = new ArrayList<>();
    protected Context context;
    private CountNumHeaderView headerView;
    private TitleLay titleLay;
    private RelativeLayout rootLayout;
    /**
     * Set by the value-change listener and by results for request codes 100 and 101; nothing in
     * this class clears it again once set.
     */
    private boolean changed = false;
    /**
     * Default receivers (receive) and copy recipients (copy), each with a display title and a user
     * list; the copy list is replaced when request code 134 returns.
     */
    private ReceiveForwardUser receiveForwardUser;
    private SingleOptionView customerSelectLay;//客流选择
    private SingleOptionView reachIntentSelectLay;//拜访意向选择
    private ProblemFeedbackLay problemFeedbackLay;
    private ContentLay contentLay;
    /**
     * Last select item whose template has non-empty associated_values; commitPhase2 pushes the
     * phase it resolves into this selector.
     */
    private SingleOptionView associatedSelectLay;

    /**
     * Leaves hideSaveDraft false and receiveForwardUser null, so a report template built this way
     * shows the save-draft button and no default receivers.
     */
    public ReportFormLayout(Context context, TemplateData template, LinkedHashMap<String, FormItem> viewMap) {
        this.template = template;
        this.context = context;
        this.viewMap = viewMap;
    }

    /**
     * Used by Builder so every option set on the builder reaches the instance.
     */
    ReportFormLayout(Context context, TemplateData template, LinkedHashMap<String, FormItem> viewMap, boolean hideSaveDraft, ReceiveForwardUser receiveForwardUser) {
        this.template = template;
        this.context = context;
        this.viewMap = viewMap;
        this.hideSaveDraft = hideSaveDraft;
        this.receiveForwardUser = receiveForwardUser;
    }

    /**
     * Reads the current selection from the first search select when it exists and is visible,
     * otherwise from secondLevelSelect, and splits the value on '&' into first and last parts; for
     * example "A&B&C" gives first "A" and second "C". A value with one part, such as "A", still
     * yields a pair but with both parts left unset. When no visible source has a value it returns
     * null and, if isShowTip is true, shows the visit-object or generic object hint.
     */
    private StringPair getBusinessSelection(boolean isShowTip, boolean isVisitObjRequired) {
        StringPair pair = null;
        // With a hidden first search select the fallback is secondLevelSelect, which is null when
        // the template has no second-level select, and the null check on the next line then covers
        // that case.
        BaseLinearLayout finalUser = !searchSelectViews.isEmpty() && searchSelectViews.get(0).getVisibility() == View.VISIBLE ? searchSelectViews.get(0) : secondLevelSelect;
        if (finalUser != null && finalUser.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(finalUser.getValue())) {
            final String value = finalUser.getValue();
            final String[] split = value.split("&");
            pair = new StringPair();
            if (split.length >= 2) {
                pair.setFirst(split[0]);
                pair.setSecond(split[split.length - 1]);
            }
        } else if (isShowTip) {
            ToastUtils.showToastResId(context, isVisitObjRequired ? R.string.str_select_visit_object_hint : R.string.str_select_object_hint, false);
        }
        return pair;
    }

    /**
     * Returns the third '|' part of a visible final-user value, such as "123" for "n|x|123"; any
     * other part count or an empty value shows the object hint and returns "". A missing or hidden
     * view returns "" without a hint.
     */
    private String getFinalUserNo() {
        String partnerNo = "";
        if (finalUserView != null && finalUserView.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(finalUserView.value) && finalUserView.value.split("\\|").length == 3) {
                partnerNo = finalUserView.value.split("\\|")[2];
            } else {
                //错误情况下依然客户档案选择失败提醒
                ToastUtils.showToastResId(context, R.string.str_select_object_hint, false);
            }
        }
        return partnerNo;
    }

    /**
     * Same extraction as getFinalUserNo but from the partner view, so a value like "p|name|P7"
     * yields "P7"; callers combine both numbers and proceed when at least one is non-empty.
     */
    private String getPartnerNo() {
        String partnerNo = "";
        if (partnerView != null && partnerView.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(partnerView.value) && partnerView.value.split("\\|").length == 3) {
                partnerNo = partnerView.value.split("\\|")[2];
            } else {
                //错误情况下依然客户档案选择失败提醒
                ToastUtils.showToastResId(context, R.string.str_select_object_hint, false);
            }
        }
        return partnerNo;
    }

    /**
     * Opens the business picker for the given customer number with request code 135, whose result
     * onActivityResult hands to every business-select view; context must be an Activity or the
     * cast throws ClassCastException.
     */
    final void jumpToBusinessSelect(String finalCommercialNo) {
        RouterManager.getInstance()
                .build("/business/select")
                .withString("customerno", finalCommercialNo)
                .navigation((Activity) context, 135);
    }

    /**
     * Opens the contact picker with request code 136; onActivityResult delivers its result only to
     * visible contact-select views.
     */
    private void jumpToContactSelect(String partnerNo, String finalCommercialNo) {
        RouterManager.getInstance()
                .build("/workreport/contact")
                .withString("extra_crm_partner_no", partnerNo)
                .withString("customerno", finalCommercialNo)
                .navigation((Activity) context, 136);
    }

    /**
     * Opens the CRM business picker with request code 137; onActivityResult delivers its result
     * only to visible CRM business-select views.
     */
    private void jumpToCrmBusinessSelect(String partnerNo, String finalCommercialNo) {
        RouterManager.getInstance()
                .build("/workreport/businessCrmSelect")
                .withString("extra_crm_partner_no", partnerNo)
                .withString("customerno", finalCommercialNo)
                .navigation((Activity) context, 137);
    }

    /**
     * Static handler for the two-entry menu shown on a filled contact view: index 0 re-opens the
     * contact picker when the partner or final-user number is non-empty, and any other index
     * clears every visible contact-select view.
     */
    public static void handleContactSelect(ReportFormLayout layout,int index) {
        if (index == 0) {
            String partnerNo = layout.getPartnerNo(), finalNo = layout.getFinalUserNo();
            if (!TextUtils.isEmpty(partnerNo) || !TextUtils.isEmpty(finalNo)) {
                layout.jumpToContactSelect(partnerNo, finalNo);
            }
        } else {
            for (JumpOtherActView v : layout.jumpViews) {
                if (v instanceof JumpContactSelectActView && v.getVisibility() == View.VISIBLE) {
                    v.setValue(null);
                }
            }
        }
    }

    /**
     * Called when the first search select reports a visibility change. A pending flag is consumed
     * first; a report that differs from the view's current visibility sets the flag so the
     * following callback is skipped; otherwise, outside lite mode, the associated phase is
     * refreshed with "-1" when the view is hidden or with its current value when visible.
     */
    public static void onSearchSelectVisibilityChanged(ReportFormLayout layout, SearchSelectView searchSelectView, int visibility) {
        if (layout.ignoreChange) {
            layout.ignoreChange = false;
        } else if (visibility != searchSelectView.getVisibility()) {
            layout.ignoreChange = true;
        } else if(!AppConfigUtils.isLiteMode()) {
            String v = "-1";
            if (searchSelectView.getVisibility() == View.VISIBLE) {
                v = searchSelectView.getValue();
            }
            layout.commitPhase2(v);
        }
    }

    /**
     * Same menu handling as handleContactSelect but for CRM business views: index 0 re-opens the
     * CRM picker, any other index clears every visible CRM business-select view.
     */
    public static void handleCrmBusinessSelect(ReportFormLayout layout,int index) {
        if (index == 0) {
            String partnerNo = layout.getPartnerNo(), finalNo = layout.getFinalUserNo();
            if (!TextUtils.isEmpty(partnerNo) || !TextUtils.isEmpty(finalNo)) {
                layout.jumpToCrmBusinessSelect(partnerNo, finalNo);
            }
        } else {
            for (JumpOtherActView v : layout.jumpViews) {
                if (v instanceof JumpCrmBusinessSelectActView && v.getVisibility() == View.VISIBLE) {
                    v.setValue(null);
                }
            }
        }
    }

    /**
     * Resolves the phase shown by associatedSelectLay for a selected store and does nothing when
     * the value is empty or no associated selector exists. "-1" applies -1 directly without a
     * request. Otherwise the value is split on '&' and the third part is sent only when there are
     * exactly three parts, so "a&b&S01" sends "S01" while "a&S01" sends "". The request runs
     * through the host BaseActivity with a loading message.
     */
    private void commitPhase2(String storeValue) {
        if (!TextUtils.isEmpty(storeValue) && associatedSelectLay != null) {
            if ("-1".equals(storeValue)) {
                associatedSelectLay.applyAssociated(-1);
            } else {
                final String[] splitResult = storeValue.split("&");
                String finalStoreNo = splitResult.length == 3 ? splitResult[2] : "";
                WorkService workService = RetrofitManager.getInstance().createService(
                        ServerUrlConfig.getStorePieApiUrl(), WorkService.class);
                ((BaseActivity) context).doNetRequest(workService.commitPhase(finalStoreNo), R.string.loading,
                        new OblatixCallBack.IRequestResponse() {
                            @Override
                            public void onSuccess(Object res) {
                                // A successful response is read as a JSON object whose integer
                                // "commitPhase" is applied to the selector; a failed request
                                // applies -1 instead.
                                JSONObject sObj = (JSONObject) res;
                                int commitPhase = sObj.getInteger("commitPhase");
                                // Checked again inside the callback because the request finishes
                                // after this method has returned.
                                if (associatedSelectLay != null) {
                                    associatedSelectLay.applyAssociated(commitPhase);
                                }
                            }

                            @Override
                            public void onFail(String s, String s1, Object o) {
                                JSONObject resObj = (JSONObject) o;
                                if (associatedSelectLay != null) {
                                    associatedSelectLay.applyAssociated(-1);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Returns the business number of the first visible business-select view, or "" when none is
     * visible; buildItems builds every business-select item as JumpBusinessSelectActView, which
     * the cast below relies on.
     */
    public final String getBusinessNo2() {
        String businessNo = "";
        for (JumpOtherActView view : jumpViews) {
            if (view.getSingleTemplateItem().nativeId != null) {
                // 业务编号
                if (view.getSingleTemplateItem().nativeId.isBusinessSelect()) {
                    if (view.getVisibility() == View.VISIBLE) {
                        JumpBusinessSelectActView dest = (JumpBusinessSelectActView) view;
                        businessNo = dest.getBusinessNo();
                        break;
                    }
                }
            }

        }
        return businessNo;
    }

    /**
     * False when the template has no select item marked for reach intent; otherwise the selector
     * decides whether its marked value is chosen.
     */
    public final boolean isReachIntentSelected() {
        if (reachIntentSelectLay != null) {
            return reachIntentSelectLay.isMarkedValueSelected();
        }
        return false;
    }

    /**
     * Routes results of screens started from this form to the widgets that own them. Codes 100 and
     * 101 are handled whatever the result code, showing the saving state and marking the form
     * changed; every other code is handled only on RESULT_OK, and codes with no case are ignored.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100
                || requestCode == 101) {
            titleLay.showSaving();
            changed = true;
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 116:
                    // Every search select processes the result, and outside lite mode each
                    // returned selection also refreshes the associated phase through commitPhase2.
                    for (SearchSelectView searchSelectView : searchSelectViews) {
                        String storeSelect = searchSelectView.handleSearchResult(data);
                        if (!AppConfigUtils.isLiteMode()) {
                            commitPhase2(storeSelect);
                        }
                    }
                    if (threeSixViews != null && threeSixViews.size() > 0) {
                        for (JumpThreeSixActView threeSixActView : threeSixViews) {
                            if (threeSixActView.getVisibility() == View.VISIBLE) {
                                threeSixActView.setIntentValue(data);
                            }
                        }
                    }
                    if (customerBusinessViews != null && customerBusinessViews.size() > 0) {
                        for (JumpCustomerBusinessInfoActView customerBusiness : customerBusinessViews) {
                            if (customerBusiness.getVisibility() == View.VISIBLE) {
                                customerBusiness.setIntentValue(data);
                            }
                        }
                    }
                    break;
                case 117:
                    // The second-level select reads the result first; visible three-six views then
                    // take the same intent.
                    if (secondLevelSelect != null) {
                        secondLevelSelect.handleSearchResult(requestCode, data);
                    }
                    for (JumpThreeSixActView threeSixActView : threeSixViews) {
                        if (threeSixActView.getVisibility() == View.VISIBLE) {
                            threeSixActView.setIntentValue(data);
                        }
                    }
                    break;
                case 136:
                    for (JumpOtherActView jumpView : jumpViews) {
                        if (jumpView instanceof JumpContactSelectActView
                                && jumpView.getVisibility() == View.VISIBLE) {
                            jumpView.onActivityResult(requestCode, data);
                        }
                    }
                    break;
                // Unlike the contact and CRM cases, every business-select view receives this
                // result whether it is visible or not.
                case 135:
                    for (JumpOtherActView jumpView : jumpViews) {
                        if (jumpView instanceof JumpBusinessSelectActView) {
                            jumpView.onActivityResult(requestCode, data);
                        }
                    }
                    break;
                case 201:
                    // Assumes the template built a problem feedback item, since problemFeedbackLay
                    // is only assigned in buildItems.
                    problemFeedbackLay.handleActivityResult(requestCode, data);
                    break;
                case 137:
                    for (JumpOtherActView jumpView : jumpViews) {
                        if (jumpView instanceof JumpCrmBusinessSelectActView && jumpView.getVisibility() == View.VISIBLE) {
                            jumpView.onActivityResult(requestCode, data);
                        }
                    }
                    break;
                case 144:
                case 145:
                    //先清空联系人和业务选择
                    for (JumpOtherActView view : jumpViews) {
                        if (view instanceof JumpCrmBusinessSelectActView
                                || view instanceof JumpContactSelectActView) {
                            view.setValue(null);
                        }
                    }
                    // Every jump view receives the result here, with no filtering by view type.
                    for (JumpOtherActView view : jumpViews) {
                        view.onActivityResult(requestCode, data);
                    }
                    break;
                case 132:
                case 133:
                case 146:
                    // These three codes go to every jump view with no filtering by view type or
                    // visibility.
                    for (JumpOtherActView view : jumpViews) {
                        view.onActivityResult(requestCode, data);
                    }
                    break;
                case 134:
                    if (receiveForwardUser != null) {
                        // Replacing the copy list here is what makes getForwardUsers and the
                        // forwarder click return the newly chosen users.
                        receiveForwardUser.copy.userList = data.getParcelableArrayListExtra("result_data_select_list");
                    }
                    for (JumpOtherActView view : jumpViews) {
                        view.onActivityResult(requestCode, data);
                    }
                    break;
            }
        }
    }

    /**
     * Removes all widgets from the container and resets the picture, location and search-select
     * state; jumpViews, viewMap, relyItemMap and the other stored widget fields keep their
     * entries.
     */
    public final void clearViews() {
        contentContainer.removeAllViews();
        pictureViews.clear();
        locationView = null;
        searchSelectViews.clear();
    }

    /**
     * Restores the customer selector to its marked value before setting the first search select,
     * so the selector state matches the new selection; with no search select only the restore
     * happens.
     */
    public final void setSearchSelectValue(String value) {
        if (customerSelectLay != null) {
            customerSelectLay.restoreMarkedValue();
        }
        if (!searchSelectViews.isEmpty()) {
            searchSelectViews.get(0).setValue(value);
        }
    }

    //默认转发填充
    public final void setReceiveForwardUser(ReceiveForwardUser receiveForwardUser) {
        // Fills each receiver and forwarder view with the matching title; when such views exist,
        // receive or copy must be non-null or the field access throws NullPointerException.
        this.receiveForwardUser = receiveForwardUser;

        for (JumpOtherActView view : jumpViews) {
            if (view.getSingleTemplateItem().nativeId != null) {
                if (view.getSingleTemplateItem().nativeId.isReceiver()) {
                    view.setValue(receiveForwardUser.receive.title);
                } else if (view.getSingleTemplateItem().nativeId.isForwarder()) {
                    view.setValue(receiveForwardUser.copy.title);
                }
            }
        }
    }

    /**
     * 构建表单各项视图
     */
    protected void buildItems() {
        // The counting header appears only outside lite mode and when TemplateData.isNeedHeader
        // accepts the template type.
        boolean showHeader = !AppConfigUtils.isLiteMode() && TemplateData.isNeedHeader(template.temp_type);
        if (showHeader) {
            headerView = new CountNumHeaderView(context);
            headerView.updateNums(template.temp_type, null);
            contentContainer.addView(headerView);
        } else {
            //添加头部间距
            if (template.temp_type == 4) {
                LinearLayout view = new LinearLayout(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.default_margin), 0,
                        context.getResources().getDimensionPixelOffset(R.dimen.default_margin), (int) DensityUtil.dp2px(8));
                view.setLayoutParams(params);
                contentContainer.addView(view);
            }
        }
        // Walks groups, then sections, then items; group-level data itself adds nothing to the
        // screen.
        for (int i = 0; i < template.content.size(); i++) {
            for (int j = 0; j < template.content.get(i).content.size(); j++) {
                if (!TextUtils.isEmpty(template.content.get(i).content.get(j).title)) {
                    // The section weight is shown as the title view's value through string
                    // concatenation, so a weight of 30 appears as "30".
                    PerformSecondLevelTitleView titleView = new PerformSecondLevelTitleView(context);
                    SecondLevelData sData = template.content.get(i).content.get(j);
                    titleView.setTitle(sData.title);
                    titleView.setHint(sData.desc);
                    titleView.setValue(sData.weight + "");
                    contentContainer.addView(titleView.getViewGroup());
                }
                // A section with null content contributes only its title view.
                if (template.content.get(i).content.get(j).content != null)
                    for (int k = 0; k < template.content.get(i).content.get(j).content.size(); k++) {
                        // 首项不是定位时，内容区顶部留出间距
                        if (k == 0 && template.temp_type == 8 && template.content.get(i).content.get(j).content.get(k).type != SingleTemplateItem.LAYOUT_TYPE_POSITION) {
                            contentContainer.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.app_margin), 0, 0);
                        }
                        FormItem itemView = null;
                        SingleTemplateItem itemData = template.content.get(i).content.get(j).content.get(k);
                        // Position items are neither bound through bindRely nor given the
                        // value-change listener, and the last one built is what the listener
                        // checks for focus.
                        if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_POSITION) {
                            locationView = new LocationView(context);
                            locationView.setNormalBackground();
                            locationView.setUserVisibleType(itemData.user_type);
                            viewMap.put(itemData.name, locationView);
                            itemView = locationView;
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_SINGLE_TEXT || itemData.type == SingleTemplateItem.LAYOUT_TYPE_SINGLE_NUMBER) {
                            SignalInputLay signalInputLay = new SignalInputLay(context);
                            itemView = signalInputLay;
                            signalInputLay.setTitle(itemData.title);
                            signalInputLay.setHint(itemData.hint);
                            signalInputLay.setUnit(itemData.postfix);
                            signalInputLay.setSignleType(itemData.type);
                            signalInputLay.setRequired(itemData.is_require);
                            signalInputLay.setValueChangeListener(valueChangeListener);
                            signalInputLay.setUserVisibleType(itemData.user_type);

                            // 最小字数限制，默认为 0
                            int minWords = 0;
                            // Integer.parseInt throws NumberFormatException for null as well as
                            // non-numeric text, so a missing or "abc" wordsize leaves the limit at
                            // 0.
                            try {
                                minWords = Integer.parseInt(itemData.wordsize);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            signalInputLay.setMinWords(minWords);

                            bindRely(itemView, itemData);

                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_MULTI_LINE_TEXT) {
                            itemView = createMultiInput(itemData, false);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_SELECT) {
                            SingleOptionView optionLay = new SingleOptionView(context, itemData);
                            itemView = optionLay;
                            optionLay.setTitle(itemData.title);
                            optionLay.setRelyName(itemData.name);
                            optionLay.setVisibleRule(itemData.user_type);
                            optionLay.setCallback(valueChangeListener);
                            // With three or more options the first three titles fill the three
                            // slots and selectIndex is called in order for each checked option;
                            // options past the third are never given a title slot.
                            if (itemData.option.size() > 2) {
                                optionLay.setOptions(itemData.option.get(0).title, itemData.option.get(1).title,
                                        itemData.option.get(2).title);
                                for (int a = 0; a < itemData.option.size(); a++) {
                                    if (itemData.option.get(a).is_check == 1) {
                                        optionLay.selectIndex(a);
                                    }
                                }
                            } else {
                                // Two options fill the outer slots with an empty middle, so the
                                // selection is 0 when the first option is checked and 2 otherwise,
                                // even when neither is checked; the list needs at least two
                                // entries or get(1) throws.
                                optionLay.setOptions(itemData.option.get(0).title,
                                        "", itemData.option.get(1).title);
                                if (itemData.option.get(0).is_check == 1) {
                                    optionLay.selectIndex(0);
                                } else {
                                    optionLay.selectIndex(2);
                                }
                            }
                            bindRely(itemView, itemData);
                            // An item can be the customer selector or the reach-intent selector
                            // but not both, because the checks are exclusive.
                            if (itemData.mark != null && itemData.mark.isCustomerSelLay()) {
                                customerSelectLay = optionLay;
                            } else if (itemData.mark != null && itemData.mark.isReachIntent()) {
                                reachIntentSelectLay = optionLay;
                            }

                            // Independently of the mark, any select with associated values becomes
                            // the target of commitPhase2, and a later such item replaces an
                            // earlier one.
                            if (itemData.associated_values != null && itemData.associated_values.size() > 0) {
                                associatedSelectLay = optionLay;
                            }

                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_TIME_PICK) {
                            TimeSelectLay timeSelectLay = new TimeSelectLay(context);
                            itemView = timeSelectLay;
                            timeSelectLay.setValueChangeListener(valueChangeListener);
                            timeSelectLay.setUserVisibleType(itemData.user_type);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_UPLOAD_PIC) {
                            PictureSelectUploadReportView pictureSelectLay = new PictureSelectUploadReportView(context);
                            itemView = pictureSelectLay;
                            pictureSelectLay.setTitle(itemData.title);
                            pictureSelectLay.setHint(itemData.hint);
                            pictureSelectLay.setWidgetName(itemData.name);
                            pictureSelectLay.setRequired(itemData.is_require);
                            pictureSelectLay.setUserVisibleType(itemData.user_type);
                            pictureSelectLay.setValueChangeListener(valueChangeListener);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                            // Also kept in pictureViews so initForm can restore uploads by widget
                            // name.
                            pictureViews.add(pictureSelectLay);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_DATE_PICK) {
                            DateSelectView dateSelectView = new DateSelectView(context);
                            itemView = dateSelectView;
                            dateSelectView.setValueChangeListener(valueChangeListener);
                            dateSelectView.setTitle(itemData.title);
                            dateSelectView.setRequired(itemData.is_require);
                            dateSelectView.setUserVisibleType(itemData.user_type);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_SELECT_SEARCHE) {
                            SearchSelectView searchSelectView = new SearchSelectView(context, itemData);
                            itemView = searchSelectView;
                            searchSelectView.setTitle(itemData.title);
                            searchSelectView.setHint(context.getString(R.string.take_title));
                            searchSelectView.setRequired(itemData.is_require);
                            searchSelectView.setValueChangeListener(valueChangeListener);
                            searchSelectView.setUserVisibleType(itemData.user_type);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                            // Only the first search select added here is used as the selection
                            // source and gets the visibility binder.
                            searchSelectViews.add(searchSelectView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE
                                || itemData.type == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE) {//跳转三方
                            JumpOtherActView jumpOtherActView;
                            // The view class follows the first matching nativeId flag in this
                            // chain, so the order of checks decides the subclass for an item with
                            // several flags; store-record items and items with no nativeId get the
                            // plain JumpOtherActView.
                            if (itemData.nativeId != null && itemData.nativeId.isBusinessSelect()) {
                                jumpOtherActView = new JumpBusinessSelectActView(context, itemData);
                                itemView = jumpOtherActView;
                            } else if (itemData.nativeId != null && itemData.nativeId.isContact()) {
                                jumpOtherActView = new JumpContactSelectActView(context, itemData);
                                itemView = jumpOtherActView;
                            } else if (itemData.nativeId != null && itemData.nativeId.isUserBusiness()) {
                                jumpOtherActView = new JumpCrmBusinessSelectActView(context, itemData);
                                itemView = jumpOtherActView;
                            } else if (itemData.nativeId != null && itemData.nativeId.isJumpStoreRecord()) {
                                jumpOtherActView = new JumpOtherActView(context, itemData);
                                itemView = jumpOtherActView;
                            } else if (itemData.nativeId != null && itemData.nativeId.isProductStock()) {
                                jumpOtherActView = new JumpProductStockActView(context, itemData);
                                itemView = jumpOtherActView;
                            } else if (itemData.nativeId != null && itemData.nativeId.isProductPrice()) {
                                jumpOtherActView = new JumpProductPriceActView(context, itemData);
                                itemView = jumpOtherActView;
                            } else if (itemData.nativeId != null && itemData.nativeId.isBrand()) {
                                jumpOtherActView = new JumpProductBrandActView(context, itemData);
                                itemView = jumpOtherActView;
                            } else if (itemData.nativeId != null && itemData.nativeId.isThreeSix()) {
                                jumpOtherActView = new JumpThreeSixActView(context, itemData);
                                itemView = jumpOtherActView;
                                threeSixViews.add((JumpThreeSixActView) itemView);
                            } else if (itemData.nativeId != null && itemData.nativeId.isCustomerBusinessInfo()) {
                                jumpOtherActView = new JumpCustomerBusinessInfoActView(context, itemData);
                                itemView = jumpOtherActView;
                                customerBusinessViews.add((JumpCustomerBusinessInfoActView) itemView);
                            } else {
                                jumpOtherActView = new JumpOtherActView(context, itemData);
                                itemView = jumpOtherActView;
                            }
                            // For jump-to-template items only the problem feedback template
                            // receives a title here; jump-to-page items take the nativeId name
                            // when one is present.
                            if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE) {
                                if (itemData.isJumpQuesFeedBackTemp()) {
                                    jumpOtherActView.setTitle(context.getString(R.string.str_problem_feedback));
                                }
                            } else if (itemData.nativeId != null) {
                                jumpOtherActView.setTitle(itemData.nativeId.name);
                            }
                            jumpOtherActView.setRequired(itemData.is_require);
                            jumpOtherActView.setValueChangeListener(valueChangeListener);
                            jumpOtherActView.setUserVisibleType(itemData.user_type);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                            // The click target follows the nativeId: receiver and forwarder items
                            // use the dedicated listeners and middle ellipsis, partner and
                            // final-user items use their own listener objects and are remembered
                            // in partnerView and finalUserView, and every other jump item routes
                            // clicks to onClick in this class.
                            if (itemData.nativeId != null && itemData.nativeId.isReceiver()) {
                                jumpOtherActView.setOnClickListener(receiverClickListener);
                                jumpOtherActView.setValueEllipsize(TextUtils.TruncateAt.MIDDLE);
                                if (receiveForwardUser != null && receiveForwardUser.receive != null) {
                                    jumpOtherActView.setValue(receiveForwardUser.receive.title);
                                }
                            } else if (itemData.nativeId != null && itemData.nativeId.isForwarder()) {
                                jumpOtherActView.setOnClickListener(forwarderClickListener);
                                jumpOtherActView.setValueEllipsize(TextUtils.TruncateAt.MIDDLE);
                                if (receiveForwardUser != null && receiveForwardUser.copy != null) {
                                    jumpOtherActView.setValue(receiveForwardUser.copy.title);
                                }
                            } else if (itemData.nativeId != null && itemData.nativeId.isPartner()) {
                                jumpOtherActView.setOnClickListener(new ActionClickListener(this, itemView, 1));
                                partnerView = jumpOtherActView;
                            } else if (itemData.nativeId != null && itemData.nativeId.isFinalUser()) {
                                jumpOtherActView.setOnClickListener(new RouteClickListener(this, itemView, 0));
                                finalUserView = jumpOtherActView;
                            } else {
                                jumpOtherActView.setOnClickListener(this);
                            }
                            jumpViews.add(jumpOtherActView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_PROBLEM_FEEDBACK) {
                            // Only one problem feedback item is kept; a later one replaces the
                            // earlier one as the target of request code 201.
                            problemFeedbackLay = new ProblemFeedbackLay(context);
                            itemView = problemFeedbackLay;
                            problemFeedbackLay.setTitle(itemData.title);
                            problemFeedbackLay.setHint(itemData.hint);
                            problemFeedbackLay.setRequired(itemData.is_require);
                            problemFeedbackLay.setUserVisibleType(itemData.user_type);
                            problemFeedbackLay.setValueChangeListener(valueChangeListener);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_SECONDLEVEL_SELECT) {
                            // A later second-level select replaces the earlier one as the fallback
                            // selection source.
                            secondLevelSelect = new SecondLevelSearchSelectView(context, itemData);
                            itemView = secondLevelSelect;
                            secondLevelSelect.setTitle(itemData.title);
                            secondLevelSelect.setHint(context.getString(R.string.take_title));
                            secondLevelSelect.setRequired(itemData.is_require);
                            secondLevelSelect.setValueChangeListener(valueChangeListener);
                            secondLevelSelect.setUserVisibleType(itemData.user_type);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_SELECT_MULTIPLE) {//点击弹窗的多项选择单项目
                            SingleSelectItemLay optionLay = new SingleSelectItemLay(context, itemData);
                            itemView = optionLay;
                            optionLay.setRelyName(itemData.name);
                            optionLay.titleView.setText(itemData.title);
                            optionLay.setCallback(valueChangeListener);
                            optionLay.setVisibleRule(itemData.user_type);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_MULTSELECT_MULTIPLE) {
                            MultiManySelectLay multiMany = new MultiManySelectLay(context, itemData);
                            itemView = multiMany;
                            multiMany.setTitle(itemData.title);
                            multiMany.setValueChangeListener(valueChangeListener);
                            multiMany.setUserVisibleType(itemData.user_type);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_MATERIAL_INVENTORY) {
                            MaterialInventoryLay inventoryLay = new MaterialInventoryLay(context, itemData);
                            itemView = inventoryLay;
                            inventoryLay.setTitle(itemData.title);
                            inventoryLay.setValueChangeListener(valueChangeListener);
                            inventoryLay.setUserVisibleType(itemData.user_type);
                            inventoryLay.setRequired(itemData.is_require);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_CHECK_ITEM) {
                            CheckItemLay checkItemLay = new CheckItemLay(context);
                            itemView = checkItemLay;
                            checkItemLay.setTitle(itemData.title);
                            checkItemLay.setValueChangeListener(valueChangeListener);
                            checkItemLay.setUserVisibleType(itemData.user_type);
                            checkItemLay.setRequired(itemData.is_require);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_CLOCK) {
                            // Clock items skip bindRely and are restored in initForm from the
                            // keyClockIn and keyClockOut draft entries rather than by item name.
                            clockView = new ClockView(context);
                            itemView = clockView;
                            clockView.setValueChangeListener(valueChangeListener);
                            clockView.setUserVisibleType(itemData.user_type);
                            viewMap.put(itemData.name, itemView);
                        } else if (itemData.type == SingleTemplateItem.LAYOUT_TYPE_INFO_CELL) {
                            JumpInfoCellActView jumpInfoCellActView;
                            jumpInfoCellActView = new JumpInfoCellActView(context, itemData);
                            itemView = jumpInfoCellActView;
                            jumpInfoCellActView.setTitle(itemData.title);
                            jumpInfoCellActView.setRequired(itemData.is_require);
                            jumpInfoCellActView.setValueChangeListener(valueChangeListener);
                            jumpInfoCellActView.setUserVisibleType(itemData.user_type);
                            bindRely(itemView, itemData);
                            viewMap.put(itemData.name, itemView);
                        }


                        // Item types not matched above leave itemView null, so they are neither
                        // shown nor registered in viewMap.
                        if (itemView != null) {
                            contentContainer.addView(itemView.getViewGroup());
                        }
                    }
            }
        }
        // Runs after all widgets exist so a rely entry can name an item built later. For each rely
        // name that maps to a SingleOptionView, the dependent subscribes to it and is updated at
        // once with the selector's current display index, so its initial state matches the current
        // choice; names that are missing or map to other widget types are skipped.
        Iterator iter = relyItemMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Observer targetForm = (Observer) entry.getKey();
            SingleTemplateItem data = (SingleTemplateItem) entry.getValue();
            for (int k = 0; k < data.rely.size(); k++) {
                if (viewMap.get(data.rely.get(k).name) != null &&
                        viewMap.get(data.rely.get(k).name) instanceof SingleOptionView) {
                    ((SingleOptionView) viewMap.get(data.rely.get(k).name)).addObserver(targetForm);
                    targetForm.update((SingleOptionView) viewMap.get(data.rely.get(k).name),
                            ((SingleOptionView) viewMap.get(data.rely.get(k).name)).getDisplayIndex());
                }
            }
        }
    }

    /**
     * Builds nothing, not even the submit button, when the template or its content is null or
     * empty. Otherwise it builds the items, restores drafts by item name, applies the
     * search-select binder and intent value, restores pictures and the clock, appends the button
     * row and finally calls onViewsBuilt.
     */
    public final void initForm() {
        if (template != null && template.content != null && template.content.size() != 0) {
            buildItems();
            // Everything up to the clock restore depends on draftValues being non-null, including
            // the visibility binder on the first search select.
            if (draftValues != null) {
                Iterator<Map.Entry<String, FormItem>> it = viewMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, FormItem> entry = it.next();
                    if (draftValues.containsKey(entry.getKey())) {
                        entry.getValue().setValue(draftValues.get(entry.getKey()));
                    }
                }
                if (searchSelectViews.size() > 0) {
                    SearchSelectView searchSelectView = searchSelectViews.get(0);
                    searchSelectView.setOnVisibilityChangeListener(
                            new SearchSelectBinder(ReportFormLayout.this, searchSelectView));
                    // The intent extra is applied after the draft restore, so a non-empty extra
                    // replaces any drafted search-select value.
                    if (context != null && context instanceof ActivityFormSubmit) {
                        Intent dataIntent = ((ActivityFormSubmit) context).getIntent();
                        String storeSelectValue = dataIntent.getStringExtra("extra_search_selectvalue");
                        if (!TextUtils.isEmpty(storeSelectValue)) {
                            searchSelectView.setValue(storeSelectValue);
                        }
                    }
                }
                if (pictureViews != null && pictureViews.size() > 0) {
                    for (PictureSelectView pictureSelectView : pictureViews) {
                        // Pictures are restored a second time by widget name, and only when the
                        // draft value is non-empty, so an empty draft entry never clears an
                        // upload.
                        if (!TextUtils.isEmpty(draftValues.get(pictureSelectView.getWidgetName()))) {
                            pictureSelectView.setValue(draftValues.get(pictureSelectView.getWidgetName()));
                        }
                    }
                }
                if (clockView != null) {
                    clockView.restoreClockData(draftValues.get("keyClockIn"), draftValues.get("keyClockOut"));
                    if (template != null) {
                        clockView.setTempInfo(template.temp_type, template.temp_name);
                    }
                }
            }
            // Types 2 and 9 get a two-button row unless hideSaveDraft is set; every other type
            // gets one full-width submit button.
            boolean isReport = template.temp_type == 2 || template.temp_type == 9;
            View submitView;
            if (isReport && !hideSaveDraft) {
                LinearLayout actionsLay = new LinearLayout(context);
                submitView = actionsLay;
                // The row is 45dp high with the default margin on all four sides, the same box the
                // single submit button uses below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45f));
                params.setMargins((int) context.getResources().getDimension(R.dimen.default_margin),
                        (int) context.getResources().getDimension(R.dimen.default_margin),
                        (int) context.getResources().getDimension(R.dimen.default_margin),
                        (int) context.getResources().getDimension(R.dimen.default_margin));
                submitView.setLayoutParams(params);
                actionsLay.setOrientation(LinearLayout.HORIZONTAL);
                saveDraftButton = new TextView(context);
                LinearLayout.LayoutParams paramsSave = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                // Weights 2 and 3 split the row so save-draft takes two fifths of the width and
                // submit three fifths.
                paramsSave.weight = 2;
                saveDraftButton.setLayoutParams(paramsSave);
                saveDraftButton.setBackgroundResource(R.drawable.bg_save_draft);
                saveDraftButton.setText(R.string.str_save_draft);
                saveDraftButton.setTextColor(context.getResources().getColor(R.color.white));
                saveDraftButton.setGravity(Gravity.CENTER);
                saveDraftButton.setMaxLines(2);
                saveDraftButton.setEllipsize(TextUtils.TruncateAt.END);
                actionsLay.addView(saveDraftButton);

                submitButton = new TextView(context);
                LinearLayout.LayoutParams paramsSubmit = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsSubmit.weight = 3;
                submitButton.setLayoutParams(paramsSubmit);
                submitButton.setBackgroundResource(R.drawable.bg_commit_report);
                submitButton.setText(R.string.str_work_submit);
                submitButton.setTextColor(context.getResources().getColor(R.color.white));
                submitButton.setGravity(Gravity.CENTER);
                actionsLay.addView(submitButton);
            } else {
                TextView submitLay = new TextView(context);
                submitButton = submitLay;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45f));
                params.setMargins((int) context.getResources().getDimension(R.dimen.default_margin),
                        (int) context.getResources().getDimension(R.dimen.default_margin),
                        (int) context.getResources().getDimension(R.dimen.default_margin),
                        (int) context.getResources().getDimension(R.dimen.default_margin));
                submitButton.setLayoutParams(params);
                submitButton.setBackgroundResource(R.drawable.draw_btn_bg);
                submitButton.setText(R.string.str_work_submit);
                submitButton.setTextColor(context.getResources().getColor(R.color.white));
                submitButton.setGravity(Gravity.CENTER);
                submitView = submitButton;
            }
            contentContainer.addView(submitView);
            // Runs after the submit view is in the container, so an override can already read
            // submitButton and saveDraftButton.
            onViewsBuilt();
        }
    }

    /**
     * Empty hook for subclasses, called once at the end of a successful initForm.
     */
    protected void onViewsBuilt() {
    }

    /**
     * Builds a multi-line input with the item's hint, title, required flag, visibility rule,
     * minimum word count and optional dialog text, then binds its rely data and registers it under
     * the item name. With isOptional true a non-empty item value is pre-filled. The returned
     * widget is not added to the container; buildItems adds it itself.
     */
    public final FormItem createMultiInput(SingleTemplateItem itemData, boolean isOptional) {
        FormItem itemView;
        MultiInputLay multiLay = new MultiInputLay(context);
        itemView = multiLay;
        multiLay.setHint(itemData.hint);
        multiLay.setTitle(itemData.title);
        multiLay.setRequired(itemData.is_require);
        multiLay.setUserVisibleType(itemData.user_type);

        // Same fallback as the single-line input: a null or non-numeric wordsize gives a minimum
        // of 0.
        int minWords = 0;
        try {
            minWords = Integer.parseInt(itemData.wordsize);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        multiLay.setMinWords(minWords);

        multiLay.setValueChangeListener(valueChangeListener);

        if (itemData.show != null) {
            multiLay.setDialogArgs(itemData.show.title, itemData.show.content);
        }

        if (isOptional && !TextUtils.isEmpty(itemData.value)) {
            multiLay.setValue(itemData.value);
        }

        bindRely(itemView, itemData);

        viewMap.put(itemData.name, itemView);

        return itemView;
    }

    /**
     * Returns true when no visible business number is set. Otherwise the last part of the current
     * selection must equal the customer number of the first visible business-select view; for
     * example a selection "S1&X&C9" passes against customer "C9" and fails against "C8" with an
     * error toast. A missing selection also fails with that toast.
     */
    public final boolean checkBusinessSelected() {
        String businessNo = getBusinessNo2();
        if (TextUtils.isEmpty(businessNo)) {
            return true;
        }

        StringPair pair = getBusinessSelection(false, false);
        if (pair == null) {
            ToastUtils.showToastResId(context, R.string.business_select_error, true);
            return false;
        }

        String finalCommercialNo = pair.getSecond();
        String businessCustomer = "";
        Iterator<JumpOtherActView> iterator = jumpViews.iterator();
        while (iterator.hasNext()) {
            JumpOtherActView view = iterator.next();
            if (view.getSingleTemplateItem().nativeId != null) {
                // 业务编号
                if (view.getSingleTemplateItem().nativeId.isBusinessSelect()) {
                    if (view.getVisibility() == View.VISIBLE) {
                        JumpBusinessSelectActView v = (JumpBusinessSelectActView) view;
                        businessCustomer = v.getCustomerNo();
                        break;
                    }
                }
            }
        }

        // finalCommercialNo is null when the selection value had fewer than two parts, and the
        // check then fails.
        if (finalCommercialNo != null && finalCommercialNo.equals(businessCustomer)) {
            return true;
        }

        ToastUtils.showToastResId(context, R.string.business_select_error, true);
        return false;
    }

    /**
     * Handles clicks on jump items that use this class as their listener, choosing the action by
     * the view's class and, for plain jump views, by the nativeId of the clicked item.
     */
    @Override
    public void onClick(View view) {
        if (view instanceof JumpBusinessSelectActView) {
            // The business picker needs a search select or second-level select to exist; without
            // one the click does nothing.
            boolean hasBusinessPick = !searchSelectViews.isEmpty() || secondLevelSelect != null;
            if (hasBusinessPick) {
                JumpBusinessSelectActView businessSelectActView = (JumpBusinessSelectActView) view;
                // A filled view offers a two-entry menu (pick another, clear); an empty one goes
                // straight to the picker with the selection's last part, after
                // getBusinessSelection has shown a hint if nothing is selected.
                if (!TextUtils.isEmpty(businessSelectActView.getValue())) {
                    ArrayList<String> menuTitles = new ArrayList<>();
                    menuTitles.add(context.getResources().getString(R.string.business_select_other));
                    menuTitles.add(context.getResources().getString(R.string.business_select_clear));
                    Dialog dialog = new SelectDialog(context,
                            R.style.transparentFrameWindowStyle, new ItemClickListener(this), menuTitles);
                    int color = context.getResources().getColor(R.color.color_notification);
                    // The dialog is shown only while the host activity is not finishing.
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                } else {
                    StringPair pair = getBusinessSelection(true, false);
                    if (pair == null) return;
                    jumpToBusinessSelect(pair.getSecond());
                }
            }
        } else if (view instanceof JumpContactSelectActView) {
            // Contact picking needs a partner or final-user view; when both numbers come back
            // empty the click ends there, with any hint already shown by the getters.
            if (partnerView != null || finalUserView != null) {
                JumpContactSelectActView contactSelectView = (JumpContactSelectActView) view;
                if (!TextUtils.isEmpty(contactSelectView.getValue())) {
                    ArrayList<String> menuTitles = new ArrayList<>();
                    menuTitles.add(context.getResources().getString(R.string.contact_select_other));
                    menuTitles.add(context.getResources().getString(R.string.business_select_clear));
                    Dialog dialog = new SelectDialog(context,
                            R.style.transparentFrameWindowStyle, new androidx.camera.core.impl.v_2(this, 4), menuTitles);
                    int color = context.getResources().getColor(R.color.color_notification);
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                } else {
                    String partnerNo = getPartnerNo(), finalNo = getFinalUserNo();
                    if (TextUtils.isEmpty(partnerNo) && TextUtils.isEmpty(finalNo)) {
                    } else {
                        jumpToContactSelect(partnerNo, finalNo);
                    }
                }

            }
        } else if (view instanceof JumpCrmBusinessSelectActView) {
            // Follows the contact flow, but the menu and picker are the CRM business ones with
            // request code 137.
            if (partnerView != null || finalUserView != null) {
                JumpCrmBusinessSelectActView crmBusinessSelectActView = (JumpCrmBusinessSelectActView) view;
                if (!TextUtils.isEmpty(crmBusinessSelectActView.getValue())) {
                    ArrayList<String> menuTitles = new ArrayList<>();
                    menuTitles.add(context.getResources().getString(R.string.business_select_other));
                    menuTitles.add(context.getResources().getString(R.string.business_select_clear));
                    Dialog dialog = new SelectDialog(context,
                            R.style.transparentFrameWindowStyle, new ListenerForwarder(this, 8), menuTitles);
                    int color = context.getResources().getColor(R.color.color_notification);
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                } else {
                    String partnerNo = getPartnerNo(), finalNo = getFinalUserNo();
                    if (TextUtils.isEmpty(partnerNo) && TextUtils.isEmpty(finalNo)) {
                    } else {
                        jumpToCrmBusinessSelect(partnerNo, finalNo);
                    }
                }
            }
        } else if (view instanceof JumpProductPriceActView || view instanceof JumpProductStockActView
                || view instanceof JumpProductBrandActView) {//商品信息
            // Pass
        } else {
            // Finds the clicked view among jumpViews by identity; clicks from views not in that
            // list do nothing.
            for (JumpOtherActView v : jumpViews) {
                if (v == view) {
                    // Store selection works without a selection source: the third '|' part of the
                    // view's draft, such as "S9" for "a|b|S9", is passed as the network number,
                    // and a shorter draft passes "". The screen opens with source 3 and request
                    // code 146.
                    if (v.getSingleTemplateItem().nativeId != null && v.getSingleTemplateItem().nativeId.isStoreSelect()) {
                        String finalCommercialNo = "";
                        String value = v.getDraft();
                        if (value == null) {
                            value = "";
                        }
                        String[] split = value.split("\\|");
                        if (split.length >= 3) {
                            finalCommercialNo = split[2];
                        }
                        RouterManager.getInstance().build("/customer/storemanage")
                                .withInt("source", 3)
                                .withString("networkNo", finalCommercialNo)
                                .navigation((Activity) context, 146);
                        return;
                    }

                    // Every other jump needs a selection source; when nothing is selected
                    // getBusinessSelection has already shown a hint and the click ends.
                    boolean hasStoreSearch = !searchSelectViews.isEmpty() || secondLevelSelect != null;
                    if (hasStoreSearch) {
                        // Three-six items use the visit-object wording in that hint; all others
                        // use the generic object hint.
                        StringPair pair = getBusinessSelection(true, v.getSingleTemplateItem().nativeId != null
                                && v.getSingleTemplateItem().nativeId.isThreeSix());
                        if (pair == null) return;

                        if (v.getSingleTemplateItem().type == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE) {
                            if (v.getSingleTemplateItem().isJumpQuesFeedBackTemp()) {
                                // Problem feedback needs the first part of the selection as a shop
                                // code and starts with request code 132; other jump-to-template
                                // items do nothing.
                                if (TextUtils.isEmpty(pair.getFirst())) {
                                    ToastUtils.showToastResId(context, R.string.obj_relate_shopcode_error, false);
                                    return;
                                }
                                //跳转问题反馈
                                ActivityFormSubmit.startProblemFeedback(context, pair.getFirst(), 132);
                                return;
                            }
                        } else if (v.getSingleTemplateItem().nativeId != null) {
                            // 扫码
                            if (v.getSingleTemplateItem().nativeId.isJumpStoreRecord()) {
                                // Store-record scanning also needs the first part, but the screen
                                // is opened with the last part as the customer number and request
                                // code 133.
                                if (TextUtils.isEmpty(pair.getFirst())) {
                                    ToastUtils.showToastResId(context, R.string.obj_relate_shopcode_error, false);
                                    return;
                                }
                                RouterManager.getInstance().build("/customer/scanstorerecord")
                                        .withString("extra_customer_no", pair.getSecond())
                                        .navigation((Activity) context, 133);
                            } else if (v.getSingleTemplateItem().nativeId.isJumpOutStoreRecord()) {
                                // The out-store record follows the same rule as the in-store
                                // record and shares request code 133.
                                if (TextUtils.isEmpty(pair.getFirst())) {
                                    ToastUtils.showToastResId(context, R.string.obj_relate_shopcode_error, false);
                                    return;
                                }
                                RouterManager.getInstance().build("/customer/scanOutStoreRecord")
                                        .withString("extra_customer_no", pair.getSecond())
                                        .navigation((Activity) context, 133);
                            } else if (v.getSingleTemplateItem().nativeId.isThreeSix()) {
                                // Three-six and customer business info items open their own pages,
                                // and only when the view is of the matching subclass.
                                if (v instanceof JumpThreeSixActView) {
                                    ((JumpThreeSixActView) v).openDetailWeb();
                                }
                            } else if (v.getSingleTemplateItem().nativeId.isCustomerBusinessInfo()) {
                                if (v instanceof JumpCustomerBusinessInfoActView) {
                                    ((JumpCustomerBusinessInfoActView) v).openFillPage();
                                }
                                return;
                            } else {
                                // A nativeId not handled above shows the upgrade hint.
                                ToastUtils.showToastResId(context, R.string.upgrade_hint, false);
                            }
                        }
                    } else {
                        // Shown when the form has neither a search select nor a second-level
                        // select.
                        ToastUtils.showToastResId(context, R.string.str_select_object_hint, false);
                    }
                }
            }
        }
    }

    /**
     * Shared by the item widgets: while the location view has focus changes are ignored; otherwise
     * the form is marked changed and, when the widget asks for a draft save, the title bar shows
     * its saving state. titleLay comes from createRootView.
     */
    public OnValueChangedListener valueChangeListener = new OnValueChangedListener() {
        @Override
        public final void onValueChanged(boolean shouldSaveDraft) {
            if (locationView == null || !locationView.isFocused()) {
                if (shouldSaveDraft) {
                    titleLay.showSaving();
                }
                changed = true;
            }
        }
    };

    /**
     * A null rely list leaves the widget out of relyItemMap entirely; an empty list still records
     * it but skips setRely, and the wiring loop in buildItems then has nothing to subscribe.
     */
    public final void bindRely(FormItem itemView, SingleTemplateItem data) {
        if (data.rely == null) {
            return;
        }
        if (data.rely.size() > 0) {
            itemView.setRely(data.rely);
        }
        relyItemMap.put(itemView, data);
    }

    /**
     * Builds a full-size RelativeLayout holding a vertical column of the title bar above a
     * ContentLay, sets contentContainer to the ContentLay's content view and returns the root for
     * the activity to show. It must run before initForm, and calling it again replaces the title
     * bar and container fields.
     */
    public final ViewGroup createRootView(String actTitle) {
        rootLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(params);
        rootLayout.setFitsSystemWindows(true);

        formLayout = new LinearLayout(context);
        formLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formLayout.setBackgroundColor(context.getResources().getColor(R.color.C6));
        formLayout.setFitsSystemWindows(true);
        formLayout.setOnTouchListener(new ConsumeTouchListener());
        rootLayout.addView(formLayout);

        titleLay = new TitleLay(context);
        titleLay.setTitle(actTitle);
        formLayout.addView(titleLay.getViewGroup());

        contentLay = new ContentLay(context);
        formLayout.addView(contentLay);

        contentContainer = contentLay.getContentView();
        return rootLayout;
    }

    /**
     * Opens the copy-recipient picker with the current copy list and request code 134 so
     * onActivityResult can store the new list; area managers get
     * ReportSelectForwardActivity.start4, every other user type the shop forward screen with empty
     * report number and name. Without copy data the click does nothing.
     */
    private final View.OnClickListener forwarderClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (com.twitter.sdk.android.core.models.AppHelper.getUserType() == UserType.AREA_MANAGER) {
                if (receiveForwardUser == null || receiveForwardUser.copy == null) {
                    return;
                }
                ReportSelectForwardActivity.start4((Activity) context, ReportRecordTypeEnum.COPY_FOR.getValue(),
                        receiveForwardUser.copy.userList, 0, 134);
            } else {
                if (receiveForwardUser == null || receiveForwardUser.copy == null) {
                    return;
                }
                Intent intent = new Intent((Activity) context, ReportShopSelectForwardActivity.class);
                intent.putExtra("intent_report_no", "");
                intent.putExtra("intent_record_type", ReportRecordTypeEnum.COPY_FOR.getValue());
                intent.putExtra("intent_report_name", "");
                intent.putExtra("intent_request_code", 134);
                intent.putParcelableArrayListExtra("intent_select_list", receiveForwardUser.copy.userList);
                ((Activity) context).startActivityForResult(intent, 134);
            }
        }
    };

    /**
     * Shows the default receivers list without expecting a result, so receivers cannot be changed
     * from here; without receive data the click does nothing.
     */
    private final View.OnClickListener receiverClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (receiveForwardUser == null || receiveForwardUser.receive == null) {
                return;
            }
            Intent intent = new Intent(context, DefaultReceiverAct.class);
            intent.putParcelableArrayListExtra("extra_peoples", receiveForwardUser.receive.userList);
            context.startActivity(intent);
        }
    };

    /**
     * Static access to the selection that shows the generic object hint when nothing is selected.
     */
    static StringPair getBusinessSelectionWithTip(ReportFormLayout layout) {
        return layout.getBusinessSelection(true, false);
    }

    //默认转发-抄送方
    public final List<ForwardToUserBean.UserBean> getForwardUsers() {
        // Returns the copy user list held in receiveForwardUser only when a visible forwarder item
        // exists, and an empty immutable list otherwise.
        for (JumpOtherActView view : jumpViews) {
            if (view.getSingleTemplateItem().nativeId != null) {
                if (view.getSingleTemplateItem().nativeId.isForwarder() && view.getVisibility() == View.VISIBLE) {
                    if (receiveForwardUser != null && receiveForwardUser.copy != null
                            && receiveForwardUser.copy.userList != null) {
                        return receiveForwardUser.copy.userList;
                    } else {
                        return Collections.emptyList();
                    }
                }
            }
        }
        return Collections.emptyList();
    }

    //问题反馈选择
    public final List<ProblemFeedbackLay.ProblemItem> getProblemItems() {
        // A new empty list when the template has no problem feedback item.
        return problemFeedbackLay != null ? problemFeedbackLay.getDataList() : new ArrayList<>();
    }

    //默认转发-接收方
    public final List<PeopleItem> getReceiveUsers() {
        // Returns the receive user list held in receiveForwardUser when a visible receiver item
        // exists and receive data is set; in every other case an empty immutable list.
        for (JumpOtherActView view : jumpViews) {
            if (view.getSingleTemplateItem().nativeId != null) {
                if (view.getSingleTemplateItem().nativeId.isReceiver() && view.getVisibility() == View.VISIBLE) {
                    if (receiveForwardUser != null && receiveForwardUser.receive != null) {
                        return receiveForwardUser.receive.userList;
                    }
                }
            }
        }
        return Collections.emptyList();
    }

    public final TextView getSubmitButton() {
        return submitButton;
    }

    public final ArrayList<PictureSelectView> getPictureViews() {
        return pictureViews;
    }

    public final boolean isChanged() {
        return changed;
    }

    /**
     * Must be called before initForm, since drafts are applied only while the form is built.
     */
    public final void setDraftValues(HashMap<String, String> draftValues) {
        this.draftValues = draftValues;
    }

    /**
     * Affects only the next initForm; widgets already built stay as they are.
     */
    public final void setTemplate(TemplateData template) {
        this.template = template;
    }

    public final ClockView getClockView() {
        return clockView;
    }

    public final ContentLay getContentLay() {
        return contentLay;
    }

    public final ArrayList<JumpOtherActView> getJumpViews() {
        return jumpViews;
    }

    public final LocationView getLocationView() {
        return locationView;
    }

    public final TextView getSaveDraftButton() {
        return saveDraftButton;
    }

    /**
     * Collects the constructor arguments; setViewMap must be given a map because buildItems
     * registers every built widget in it, and a null map would throw at the first item.
     */
    public static final class Builder {
        private Context context;
        private TemplateData template;
        private LinkedHashMap<String, FormItem> viewMap;
        private boolean hideSaveDraft = false;
        private ReceiveForwardUser receiveForwardUser;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setViewMap(LinkedHashMap<String, FormItem> viewMap) {
            this.viewMap = viewMap;
            return this;
        }

        public final Builder setTemplate(TemplateData template) {
            this.template = template;
            return this;
        }

        public final Builder setReceiveForwardUser(ReceiveForwardUser receiveForwardUser) {
            this.receiveForwardUser = receiveForwardUser;
            return this;
        }

        /**
         * Wraps the options into a template of type 238 with one group holding one untitled
         * section, and replaces any template set before. Each element must be an
         * OptionTemplateItem or the cast throws. Names are set to title plus index so entries stay
         * distinct in viewMap; two options titled "Price" become "Price0" and "Price1". This
         * changes the name field of the passed items.
         */
        public final Builder fromOptions(ArrayList options) {
            TemplateData templateData = new TemplateData();
            templateData.temp_type = 238;
            ArrayList<FirstLevelData> content = new ArrayList<>();
            FirstLevelData firstLevelData = new FirstLevelData();
            ArrayList<SecondLevelData> secondList = new ArrayList<>();
            SecondLevelData secondLevelData = new SecondLevelData();
            ArrayList<SingleTemplateItem> templateItems = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                OptionTemplateItem item = (OptionTemplateItem) options.get(i);
                item.name = item.title + i;
                // The JSON round trip copies fields that share names between OptionTemplateItem
                // and SingleTemplateItem into a new item.
                templateItems.add(JSON.parseObject(JSON.toJSONString(item), SingleTemplateItem.class));
            }
            secondLevelData.content = templateItems;
            secondList.add(secondLevelData);
            firstLevelData.content = secondList;
            content.add(firstLevelData);
            templateData.content = content;
            this.template = templateData;
            return this;
        }

        public final Builder setHideSaveDraft(boolean hideSaveDraft) {
            this.hideSaveDraft = hideSaveDraft;
            return this;
        }

        /**
         * Passes the collected values to the package-private constructor; nothing is built until
         * createRootView and initForm are called.
         */
        public final ReportFormLayout build() {
            return new ReportFormLayout(context, template, viewMap, hideSaveDraft, receiveForwardUser);
        }
    }


}
