/*
 * Shows a report form that is built at run time from a JSON template, and handles its draft
 * saving, validation and submission. The template comes from local storage, from the intent, or,
 * for problem feedback (type 8) when none is stored, from a question-list request. Widgets
 * register in widgetMap, and draft text is gathered into draftValues. Drafts are kept in SpUtil in
 * one of two places: a single per-template key (FormDraft.key) or a draft-box map under
 * InvoiceSavedEvent.draftKey keyed by timestamp. Which one is used depends on whether the screen
 * was opened from a draft-box entry. Submission validates the form, confirms in a dialog and sends
 * a multipart request; the static helpers take the activity explicitly and read its private state.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.StoreBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.event.ReportShareEvent;
import com.zenvarix.app.workreport.helper.WorkReportNetService;
import com.zenvarix.app.workreport.layout.ClockView;
import com.zenvarix.app.workreport.layout.FormItem;
import com.zenvarix.app.workreport.layout.JumpOtherActView;
import com.zenvarix.app.workreport.layout.LocationView;
import com.zenvarix.app.workreport.layout.PerformanceTemplateLay;
import com.zenvarix.app.workreport.layout.PictureSelectView;
import com.zenvarix.app.workreport.layout.ReportFormLayout;
import com.zenvarix.app.workreport.model.ClockBean;
import com.zenvarix.app.workreport.model.ReceiveForwardUser;
import com.zenvarix.app.workreport.model.TemplateData;
import com.zenvarix.app.workreport.model.VisitItem;
import com.zenvarix.app.workreport.model.VisitItemContent;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.LoadingDialog;
import com.zenvarix.event.ExitEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;

import app.api.ApiClientManager;
import app.util3.AppUtils;
import app.base.BaseActivity;
import app.common.CollectionUtil;
import app.config.AppConfigUtils;
import app.event.InvoiceSavedEvent;
import app.common.NumberFormatUtil;
import app.common.StringUtils;
import app.res5.ColorResourceIds;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.util.DateFormats;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the form state that the lifecycle callbacks, the click handler and the static submit and
 * draft helpers all share.
 */
public class ActivityFormSubmit extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null until initData builds either a generic ReportFormLayout or, for type 7, a
     * PerformanceTemplateLay.
     */
    ReportFormLayout formView;
    TemplateData template;
    private int templateType = 0;
    private String templateName;
    /**
     * Handed to the form layout when it is built, and then read here in insertion order for
     * validation, draft summaries and upload. Insertion order is what makes "form order"
     * meaningful in saveVisitDraft.
     */
    private LinkedHashMap<String, FormItem> widgetMap = new LinkedHashMap<>();
    /**
     * Maps widget names to draft strings, plus the extra keys repLongitude, repLatitude,
     * keyClockIn and keyClockOut. restoreDraft replaces the whole map whenever a stored draft
     * exists.
     */
    private HashMap<String, String> draftValues = new HashMap<>();

    private CommonTwoButtonDialog exitDialog;
    CommonTwoButtonDialog unuploadedImageDialog;
    private CommonTwoButtonDialog tipDialog;
    private CommonTwoButtonDialog submitDialog;
    /**
     * Part of the single-draft key, so check mode and plan mode keep separate drafts. For type 7
     * it also switches both validation and the confirm text.
     */
    private boolean isCheckMode = false;
    private StoreBean store;
    /**
     * A non-null value means the screen edits a draft-box entry: saves go to the draft box under
     * its timeStamp instead of the single draft key.
     */
    private VisitItem draftItem;
    private String shopCode;
    ReceiveForwardUser forwardUser;
    LoadingDialog loadingDialog4;
    /**
     * Set after a successful submit so that the later onPause or onSaveInstanceState does not
     * write back a draft that was just cleared; onActivityResult resets it.
     */
    private boolean draftSuppressed = false;


    @Override
    public final void onLocationPermissionDenied() {
        super.onLocationPermissionDenied();
        // The denied state is shown only when the location view's permission flag is not 1.
        if (formView != null && formView.getLocationView() != null && formView.getLocationView().getGpsPermissionFlag() != 1) {
            formView.getLocationView().showPermissionDeniedState();
        }
    }

    @Override
    public final void withLocationPermission() {
        super.withLocationPermission();
        if (formView.getLocationView() != null) {
            formView.getLocationView().startLocating();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The bus registration here pairs with the unregister in onDestroy; the clock events
        // arrive in onClockMessageEvent through it.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        templateName = getIntent().getStringExtra("extra_temp_name");
        store = getIntent().getParcelableExtra("extra_select_store_id");
        templateType = getIntent().getIntExtra("intent_template_type", 0);
        isCheckMode = getIntent().getBooleanExtra("intent_ischeck", false);
        draftItem = getIntent().getParcelableExtra("intent_draft");
        // An opened draft overrides the template name from the extras, so the template lookup and
        // the draft key both use the draft's template.
        if (draftItem != null) {
            templateName = draftItem.tempName;
        }
        // The forward-user cache key is "sp_receive_forward_user" followed by the current user id,
        // so each account keeps its own selection.
        forwardUser = SpUtil.getParcelable(StringUtils.newBuilder("sp_receive_forward_user").append(SessionManager.getInstance().getUserId()).toString(), ReceiveForwardUser.class);
        doNetRequest(ApiClientManager.getService().getHistoryForwardList(templateType), new ReceiveForwardUserCallback(this));
        String templateContent;
        // With get_data_fromintent set, the raw template JSON is taken from the intent; otherwise
        // it is looked up locally by type and name.
        if (!getIntent().getBooleanExtra("get_data_fromintent", false)) {
            templateContent = AppUtils.getTemplate(templateType, templateName);
        } else {
            templateContent = getIntent().getStringExtra("data_fromintent");
        }
        com.twitter.sdk.android.core.models.AppHelper.logI("ActivityFormSubmit", "template:==" + templateContent);
        try {
            template = JSON.parseObject(templateContent, TemplateData.class);
        } catch (Exception e) {
            template = null;
        }
        if (isProblemFeedback()) {//如果需要常见问题的提交记录
            // Read before any fetch, because buildQuestionParams sends shopCode as shop_code.
            shopCode = getIntent().getStringExtra("extra_shop_code");
        }
        if (template != null) {
            initData();
        } else {
            if (isProblemFeedback()) {
                // The question list comes from the abroad host through WorkReportNetService, or
                // from the default server through ApiService.post; both paths use the same
                // parameters and callback.
                if (AppConfigUtils.isAbroad()) {
                    doNetRequest(RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(),
                            WorkReportNetService.class).getQuestionList(buildQuestionParams()),
                            StringIds.str_common_committing, new FormSubmitTemplateCallback(this));
                } else {
                    doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getServerUrl(), ApiService.class)
                            .post(buildQuestionParams()), StringIds.str_common_committing, new FormSubmitTemplateCallback(this));
                }
            } else {
                // Any type other than 8 has no way to obtain a template, so the screen closes.
                finish();
            }
        }
    }


    private boolean isProblemFeedback() {
        // Type 8 is the problem-feedback form that startProblemFeedback opens.
        return (templateType == 8);
    }


    @Override
    protected final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the draft is applied again onto the form that initData built.
        restoreDraft();
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because formView stays null when no template could be built.
        if (formView != null) {
            persistDraft();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Each dialog that is still showing is dismissed so that none outlives the activity's
        // window.
        EventBus.getDefault().unregister(this);
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        if (unuploadedImageDialog != null && unuploadedImageDialog.isShowing()) {
            unuploadedImageDialog.dismiss();
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
    }


    @Override
    protected final void onPause() {
        super.onPause();
        if (template != null) {
            // Uses the same non-empty-content condition that initData needs before it builds
            // formView.
            if (template.content != null && template.content.size() != 0) {
                persistDraft();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results such as picked images are forwarded to the form widgets.
        formView.onActivityResult(requestCode, resultCode, data);
        // A return from another screen re-enables draft saving even after a submit had suppressed
        // it.
        draftSuppressed = false;
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        int color = ColorResourceIds.C1;
        NumberFormatUtil.applyBarColors(bar, color, color, true, true);
    }

    @Override
    protected final void onResume() {
        super.onResume();

    }

    final void initData() {
        // A template without content items produces only an error toast, and formView stays null.
        if (template == null || template.content == null || template.content.size() == 0) {
            showToastMessage(getString(StringIds.str_work_template_error), true);
        } else {
            if (templateType != 7) {
                ReportFormLayout.Builder builder = new ReportFormLayout.Builder(this);
                builder.setTemplate(template);
                builder.setViewMap(widgetMap);
                builder.setReceiveForwardUser(forwardUser);
                formView = builder.build();
            } else {
                // Type 7 builds the performance layout from the intent's return reason and
                // server-data flag instead of using the builder.
                String returnReason = getIntent().getStringExtra("intent_return_reason");
                boolean hasServerData = getIntent().getBooleanExtra("intent_has_serverdata", false);
                int id = getIntent().getIntExtra("extra_perfor_id", 0);
                formView = new PerformanceTemplateLay(this, template, widgetMap, isCheckMode, returnReason, hasServerData);
            }

            // The draft is applied before createRootView and initForm so the widgets start from
            // the restored values.
            restoreDraft();
            setContentView(formView.createRootView(getIntent().getStringExtra("extra_toptitle")));
            formView.initForm();
            // Runs after initForm so the jump views exist before store values are filled in.
            checkStoreList();

            bindLocationAndClock();
            // Only types 2 and 9 pre-fill the search selection and wire the save-draft button.
            if (templateType == 2 || templateType == 9) {
                String shopCodeName = getIntent().getStringExtra("extra_shop_code_name");
                if (!TextUtils.isEmpty(shopCodeName)) {
                    formView.setSearchSelectValue(shopCodeName);
                }
                if (formView.getSaveDraftButton() != null) {
                    formView.getSaveDraftButton().setOnClickListener(this);
                }
            }

            formView.getSubmitButton().setOnClickListener(this);
        }

    }

    private void checkStoreList() {
        // Fills in the selected store only when a store was passed and jump views exist.
        ArrayList<JumpOtherActView> lst = formView.getJumpViews();
        if (CollectionUtil.isEmpty(lst) || store == null) {
            return;
        }
        for (JumpOtherActView v : lst) {
            if (v == null || v.getSingleTemplateItem() == null || v.getSingleTemplateItem().nativeId == null)
                continue;
            // Only the first store-select widget that is still empty is filled, with code, network
            // name, partner name and network number; the break stops after it.
            if (v.getSingleTemplateItem().nativeId.isStoreSelect() && TextUtils.isEmpty(v.getValue())) {// 需要自动代入门店
                String value = JumpOtherActView.buildValue(v.getSingleTemplateItem().nativeId.code,
                        store.networkName,
                        store.partnerName,
                        store.networkNo);
                v.setValue(value);
                break;
            }
        }
    }

    private void bindLocationAndClock() {
        // A draft with a saved address pins the location view to that address and its stored
        // coordinates. The return then skips both the refresh listener and the clock restore
        // below.
        if (draftItem != null && !TextUtils.isEmpty(draftItem.address) && formView.getLocationView() != null) {
            formView.getLocationView().setAddressAndCoords(draftItem.address, draftValues.get("repLongitude"), draftValues.get("repLatitude"));
            return;
        } else {
            if (formView.getLocationView() != null) {
                // Without a fixed draft address, refreshing the location asks for location
                // permission first; withLocationPermission then starts locating.
                formView.getLocationView().setOnRefreshClickListener(new LocationView.OnRefreshClickListener() {
                    @Override
                    public void onRefreshClick() {
                        checkLocationPermission(StringIds.str_private_location_current_location);
                    }
                });
            }
        }
        // Clock times are restored only for a draft that has draft text, using the serialized
        // keyClockIn and keyClockOut values.
        if (draftItem != null && !TextUtils.isEmpty(draftItem.draft) && formView.getClockView() != null) {
            formView.getClockView().restoreClockData(draftValues.get("keyClockIn"), draftValues.get("keyClockOut"));
            formView.getClockView().setTimeStamp(draftItem.timeStamp);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == formView.getSubmitButton()) {
            // The unuploaded-image dialog is created lazily, once, and reused on later clicks.
            if (unuploadedImageDialog == null) {
                unuploadedImageDialog = new CommonTwoButtonDialog(ActivityFormSubmit.this, StyleRes.dialog_untran);
                unuploadedImageDialog.setListener(new FormSubmitDialogListener(ActivityFormSubmit.this));
                unuploadedImageDialog.setButtonTexts(StringIds.str_common_commit, StringIds.str_cancel);
                unuploadedImageDialog.setBodyText("还有未上传成功的图片，是否仍要提交报告？");
            }
            // The flag stays true unless a visible picture view holds an image with status 0 or 2.
            // The break leaves only the inner loop, but once cleared the flag cannot be set back.
            boolean hasUploadImages = true;
            for (PictureSelectView view : formView.getPictureViews()) {
                boolean visibility = view != null && view.getViewGroup().getVisibility() == View.VISIBLE;
                if (visibility) {
                    if (!view.getSelImageList().isEmpty()) {
                        for (ImageItem item : view.getSelImageList()) {
                            if (item.imgUploadStatus == 0 || item.imgUploadStatus == 2) {
                                hasUploadImages = false;
                                break;
                            }
                        }
                    }
                }
            }
            if (!hasUploadImages) {
                // Any not-yet-uploaded image sends the user to the dialog instead of validation;
                // what happens next is up to FormSubmitDialogListener.
                unuploadedImageDialog.show();
            } else {
                if (!validateForm()) {
                    return;
                }
                // confirmSubmit runs validateForm again itself, so any caller of it gets the same
                // checks.
                confirmSubmit();

            }
        } else if (v == formView.getSaveDraftButton()) {
            // Saving a draft needs a location value whenever the form has a location widget.
            if (formView.getLocationView() != null && formView.getLocationView().getValue() == null) {

                formView.getLocationView().showError();
                showToastResource(StringIds.str_work_location_null_save_hint_new, false);
                return;
            }
            // Fetches the server time first; the save itself continues in FormSubmitCallback.
            doNetRequest(ApiClientManager.getService().getServerTime(), 0, new FormSubmitCallback(this));
        }
    }

    /**
     * Runs every check before returning, so every empty required field gets marked, but only the
     * first toast is shown. The scroll target is the clock view if it failed, otherwise the
     * location view, otherwise the first empty visible widget.
     */
    private boolean validateForm() {
        boolean isValid = true;
        FormItem errorItem = null;
        boolean hasErrorToastShow = false;

        // A missing location value fails the form and shows the location toast.
        if (formView.getLocationView() != null && formView.getLocationView().getValue() == null) {
            isValid = false;
            showToastResource(StringIds.str_work_location_null_new, false);
            hasErrorToastShow = true;
            errorItem = formView.getLocationView();

        }

        if (formView.getClockView() != null) {
            // Both clock-in and clock-out times must be present.
            if (TextUtils.isEmpty(formView.getClockView().getClockInTime()) ||
                    TextUtils.isEmpty(formView.getClockView().getClockOutTime())) {
                isValid = false;
                showToastMessage("请先完成签到或签退", false);
                hasErrorToastShow = true;
                // Overwrites a location error target, so a clock problem takes priority for
                // scrolling.
                errorItem = formView.getClockView();
            }
        }

        for (Map.Entry<String, FormItem> item : widgetMap.entrySet()) {
            if ((item.getValue().getViewGroup().getVisibility() == View.VISIBLE)) {// 可见的需要验证
                if (item.getValue().getValue() == null) {// 先验证是否必填
                    // Clock views were already checked above through their in and out times, so a
                    // null value here is skipped.
                    if (item.getValue() instanceof ClockView) {
                        continue;
                    }
                    isValid = false;

                    // The location view gets no error mark here; its failure was already reported
                    // above.
                    if (!(item.getValue() instanceof LocationView)) {// 如果为必填字段标空
                        item.getValue().showError();
                    }
                    if (item.getValue().getErrorToastStr() != null && !hasErrorToastShow) {
                        hasErrorToastShow = true;
                        showToastMessage(item.getValue().getErrorToastStr(), false);

                    }
                    if (errorItem == null) {
                        errorItem = item.getValue();
                    }
                }
            }
        }
        if (!isValid) {//验证不通过
            if (errorItem != null && errorItem.getViewGroup() != null) {
                // Scrolls the content layout to the failing widget's position and gives it focus.
                formView.getContentLay().scrollTo((int) errorItem.getViewGroup().getX(), (int) errorItem.getViewGroup().getY());
                errorItem.getViewGroup().requestFocus();
            }
            return false;
        }
        // The business selection check runs only after every field check has passed.
        if (!formView.checkBusinessSelected()) {
            return false;
        }
        // In plan mode (not check mode), type 7 also needs validateAll, and the hint text is read
        // again on each failure.
        if (templateType == 7 &&
                !isCheckMode &&
                !((PerformanceTemplateLay) formView).validateAll()) {
            // The tip dialog is built once and reused.
            if (tipDialog == null) {
                tipDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
                tipDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.setCanceledOnTouchOutside(true);
                tipDialog.setOkText(StringIds.common_dialog_know);

            }
            tipDialog.setBodyText(((PerformanceTemplateLay) formView).getInvalidHint());

            tipDialog.show();
            return false;
        }
        return isValid;

    }

    /**
     * Adds or overwrites one entry per widget and leaves the other keys, such as location and
     * clock, untouched.
     */
    private void collectWidgetDrafts(Map<String, String> drafts) {
        for (Map.Entry<String, FormItem> items : widgetMap.entrySet()) {
            drafts.put(items.getKey(), items.getValue().getDraft());
        }
    }

    /**
     * Adds or replaces one draft-box entry under timestamp. The box is a JSON map keyed by
     * timestamp, so saving again with the same timestamp overwrites the entry in place. The entry
     * stores the full draft JSON plus summary fields for the list.
     */
    private void saveVisitDraft(String timestamp, String title, String value) {
        //存最新草稿至草稿箱
        String strValue = SpUtil.getString(InvoiceSavedEvent.draftKey(templateType));
        LinkedHashMap<String, VisitItem> items;
        if (!TextUtils.isEmpty(strValue)) {
            items = JSON.parseObject(strValue, LinkedHashMap.class);
        } else {
            items = new LinkedHashMap<>();
        }
        VisitItem item = new VisitItem();
        item.tempName = templateName;
        item.title = title;
        // Forms with a location view record the address and the "time" widget value. Forms with a
        // clock view instead record both addresses and an in~out time range.
        if (formView.getLocationView() != null) {
            item.address = formView.getLocationView().getValue();
            if (widgetMap.get("time") != null) {
                item.time = widgetMap.get("time").getValue();
            }
        } else if (formView.getClockView() != null) {
            item.signInAddress = formView.getClockView().getClockInAddress();
            item.signOutAddress = formView.getClockView().getClockOutAddress();
            if (!TextUtils.isEmpty(formView.getClockView().getClockInTime()) && !TextUtils.isEmpty(formView.getClockView().getClockOutTime())) {
                // Clock times are epoch seconds, multiplied by 1000 for Date. For example, "60"
                // becomes 60000 ms and is formatted with DATE_TIME_FORMAT.
                item.time = DateFormats.DATE_TIME_FORMAT.format(new Date(Long.parseLong(formView.getClockView().getClockInTime()) * 1000)) +
                        "~" + DateFormats.DATE_TIME_FORMAT.format(new Date(Long.parseLong(formView.getClockView().getClockOutTime()) * 1000));
            }
        }
        item.content = new ArrayList<>();
        item.draft = value;
        item.timeStamp = timestamp;
        // Only picture views that have selected images are stored, keyed by widget name.
        if (formView.getPictureViews() != null && formView.getPictureViews().size() > 0) {
            HashMap<String, ArrayList<ImageItem>> photos = new HashMap<>();
            for (PictureSelectView view : formView.getPictureViews()) {
                if (view.getSelImageList() != null && view.getSelImageList().size() > 0) {
                    photos.put(view.getWidgetName(), view.getSelImageList());
                }
            }
            item.visitImageItems = photos;
        }
        int current = 0;
        // With neither a location nor a clock view, the window keeps its defaults of 3 to 5.
        int from = 3;
        int to = 5;
        if (formView.getLocationView() != null) {
            from = 3;
            to = 5;
        } else if (formView.getClockView() != null) {
            from = 2;
            to = 4;
        }
        // Summary lines for the draft box come from a window over the visible, non-picture widgets
        // in form order (widgetMap is a LinkedHashMap). With a location view the 3rd to 5th count,
        // and with a clock view the 2nd to 4th. Hidden and picture widgets are skipped before
        // counting, so they never use up a slot. Example: widgets A, pic, B, hidden C, D, E, F
        // with location give summary lines for D, E and F.
        for (Map.Entry<String, FormItem> entry : widgetMap.entrySet()) {
            if (entry.getValue() instanceof PictureSelectView
                    || entry.getValue().getViewGroup().getVisibility() != View.VISIBLE) {
                continue;
            }
            current++;
            if (current > to) {
                break;
            }
            if (current < from) {
                continue;
            }
            VisitItemContent content = new VisitItemContent();
            content.label_title = entry.getValue().getTitle() + ":";
            content.label_value = entry.getValue().getDraft();
            content.label_draft = entry.getValue().getDraftValue();
            item.content.add(content);
        }
        items.put(timestamp, item);
        SpUtil.putString(InvoiceSavedEvent.draftKey(templateType), JSON.toJSONString(items));

        // From now on this entry counts as the open draft, so later saves go to the draft box
        // under the same timestamp.
        draftItem = item;
    }

    final void saveVisitDraftAndClear(String timestamp, String title) {
        // Gathers the widget, picture, location and clock values into draftValues before
        // serializing them.
        collectWidgetDrafts(draftValues);
        if (formView.getPictureViews() != null && formView.getPictureViews().size() > 0) {
            for (PictureSelectView view : formView.getPictureViews()) {
                draftValues.put(view.getWidgetName(), view.getDraft());
            }
        }
        //定位信息
        if (formView.getLocationView() != null) {
            // Coordinates are stored so that bindLocationAndClock can pin the address when the
            // draft is reopened.
            draftValues.put("repLongitude", formView.getLocationView().getRepLongitude());
            draftValues.put("repLatitude", formView.getLocationView().getRepLatitude());
        }
        //签到签退信息
        if (formView.getClockView() != null) {
            draftValues.put("keyClockIn", formView.getClockView().getClockInStr());
            draftValues.put("keyClockOut", formView.getClockView().getClockOutStr());

        }

        String value = JSON.toJSONString(draftValues);

        saveVisitDraft(timestamp, title, value);
        //草稿已经存入草稿箱 清空草稿
        SpUtil.remove(com.twitter.sdk.android.core.models.FormDraft.key(templateType, templateName, isCheckMode));
    }

    private void restoreDraft() {
        // An open draft-box entry takes priority; otherwise the single per-template draft is used.
        String draft = draftItem != null ? draftItem.draft : SpUtil.getString(com.twitter.sdk.android.core.models.FormDraft.key(templateType, templateName, isCheckMode));
        if (!TextUtils.isEmpty(draft)) {
            // Replaces draftValues only when a stored draft exists; otherwise the current map,
            // empty at first, is applied.
            draftValues = JSON.parseObject(draft, HashMap.class);
        }
        if (draftValues != null) {
            formView.setDraftValues(draftValues);
        }
    }


    private void persistDraft() {
        // Nothing is saved after a successful submit until onActivityResult clears the flag.
        if (draftSuppressed) {
            return;
        }
        if (draftItem != null) {
            // Draft-box drafts are saved every time, with no change check, under their original
            // timestamp and title.
            saveVisitDraftAndClear(draftItem.timeStamp, draftItem.title);
        } else {
            // A new form writes a single-key draft only when the layout reports a change and at
            // least one value was collected.
            if (!formView.isChanged()) {
                return;
            }
            collectWidgetDrafts(draftValues);
            if (formView.getPictureViews() != null && formView.getPictureViews().size() > 0) {
                for (PictureSelectView view : formView.getPictureViews()) {
                    draftValues.put(view.getWidgetName(), view.getDraft());
                }
            }

            if (formView.getClockView() != null) {
                draftValues.put("keyClockIn", formView.getClockView().getClockInStr());
                draftValues.put("keyClockOut", formView.getClockView().getClockOutStr());
            }
            if (draftValues.size() > 0) {
                String json = JSON.toJSONString(draftValues);
                SpUtil.putString(com.twitter.sdk.android.core.models.FormDraft.key(templateType, templateName, isCheckMode), json);

            }
        }
    }


    public static void startWithDraft(Context context, VisitItem draftItem, int requestcode, int templateType) {
        Intent intent = new Intent(context, ActivityFormSubmit.class);
        intent.putExtra("intent_template_type", templateType);
        if (draftItem != null) {
            // The title is the notice_send string followed by the draft's template name; with no
            // draft, no title extra is set.
            intent.putExtra("extra_toptitle", context.getResources().getString(StringIds.notice_send) + draftItem.tempName);
        }
        intent.putExtra("intent_draft", draftItem);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }

    //常见问题反馈
    public static void startProblemFeedback(final Context context, String shopCode, int requestCode) {
        Intent intent = new Intent(context, ActivityFormSubmit.class);
        intent.putExtra("intent_template_type", 8);//常见问题
        intent.putExtra("extra_toptitle", context.getString(StringIds.str_problem_feedback_add));
        // onCreate reads this shop code back only because the type is 8.
        intent.putExtra("extra_shop_code", shopCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    protected final Map<String, String> buildQuestionParams() {
        Map<String, String> params = new ReqHashMap<>();
        params.put("action", "getQuestionList");
        // The version sent is the default one for type 8, not the version of a stored template.
        String version = AppUtils.getTemplateDefault(8);
        params.put("temp_version", version);
        params.put("shop_code", shopCode);
        return params;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClockMessageEvent(ClockBean clockBean) {
        collectWidgetDrafts(draftValues);
        if (formView.getPictureViews() != null && formView.getPictureViews().size() > 0) {
            for (PictureSelectView view : formView.getPictureViews()) {
                draftValues.put(view.getWidgetName(), view.getDraft());
            }
        }

        // Status 1 stores the bean as keyClockIn and status 2 as keyClockOut; any other status
        // only refreshes the widget values.
        if (clockBean.clockStatus == 1) {
            draftValues.put("keyClockIn", JSON.toJSONString(clockBean));
        }
        if (clockBean.clockStatus == 2) {
            draftValues.put("keyClockOut", JSON.toJSONString(clockBean));

        }
        String json = JSON.toJSONString(draftValues);
        // An open draft updates its draft-box entry. A new form writes the single key, and only
        // when there are values.
        if (draftItem != null) {
            saveVisitDraft(draftItem.timeStamp, draftItem.title, json);
        } else {
            //将草稿存起来
            if (draftValues.size() > 0) {
                SpUtil.putString(com.twitter.sdk.android.core.models.FormDraft.key(templateType, templateName, isCheckMode), json);
            }
        }
    }

    static void showSubmitFailure(ActivityFormSubmit activity, String msg) {
        // The draft is saved before the failure dialog so the input survives a failed submit.
        activity.persistDraft();
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity, StyleRes.dialog_untran);
        dialog.setListener(new FormSubmitRetryListener(activity, dialog));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setBodyText(msg);

        dialog.setOkText(StringIds.common_dialog_know);
        dialog.show();
    }

    static void onSubmitSuccess(ActivityFormSubmit activity, JSONObject data) {
        // Blocks the draft save that would otherwise happen when the activity pauses while
        // finishing.
        activity.draftSuppressed = true;
        SpUtil.remove(com.twitter.sdk.android.core.models.FormDraft.key(activity.templateType, activity.templateName, activity.isCheckMode));
        if (activity.draftItem != null) {
            // 从草稿箱中删除
            String timeStamp = activity.draftItem.timeStamp;
            String strValue = SpUtil.getString(InvoiceSavedEvent.draftKey(activity.templateType));
            LinkedHashMap<String, VisitItem> items;
            if (!TextUtils.isEmpty(strValue)) {
                items = JSON.parseObject(strValue, LinkedHashMap.class);
            } else {
                items = new LinkedHashMap<>();
            }
            items.remove(timeStamp);
            SpUtil.putString(InvoiceSavedEvent.draftKey(activity.templateType), JSON.toJSONString(items));
            EventBus.getDefault().post(new ReportShareEvent());
        }
        EventBus.getDefault().post(new ExitEvent());
        // Type 7 stays open behind a dialog whose text depends on check mode; closing is left to
        // FormSubmitExitListener.
        boolean needBossReview = activity.templateType == 7;

        if (needBossReview) {
            CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity, StyleRes.dialog_untran);
            dialog.setListener(new FormSubmitExitListener(activity, dialog));
            dialog.setCanceledOnTouchOutside(true);
            if (activity.isCheckMode) {
                dialog.setBodyText(StringIds.str_work_perfor_check_committed);
            } else {
                dialog.setBodyText(StringIds.str_work_perfor_plan_committed);
            }
            dialog.setOkText(StringIds.common_dialog_know);
            dialog.show();
        } else {
            activity.showToastResource(StringIds.str_common_committed, false);
            if (activity.isProblemFeedback()) {
                // Problem feedback returns the server's work_id as extra_otheract_value, and sets
                // a result only when data is present.
                if (data != null) {
                    String postId = data.getString("work_id");
                    activity.setResult(RESULT_OK, new Intent().putExtra("extra_otheract_value", postId));
                }
            } else {
                // A type 2 submission with the reach-intent option selected returns
                // extra_addcustomer_dig=true.
                if (activity.templateType == 2 && activity.formView.isReachIntentSelected()) {
                    activity.setResult(RESULT_OK, new Intent().putExtra("extra_addcustomer_dig", true));
                } else {
                    // Types 4, 5 and 6 also post ReportCopyEvent before returning RESULT_OK.
                    if (activity.templateType == 4 || activity.templateType == 5 || activity.templateType == 6) {
                        //月、周、日报提交成功
                        EventBus.getDefault().post(new ReportCopyEvent());
                    }
                    activity.setResult(RESULT_OK);
                }
            }
            activity.finish();
        }
    }

    /**
     * Builds every request field as a string in one map and sends it as multipart parts with no
     * file parts. Images go only as the ids the server returned earlier.
     */
    static void uploadReport(final ActivityFormSubmit activity) {
        final Map<String, List<String>> imgs = new HashMap<>();
        if (activity.formView.getPictureViews() != null && activity.formView.getPictureViews().size() > 0) {
            List<String> upImgs;
            for (PictureSelectView view : activity.formView.getPictureViews()) {
                // Only visible picture views count. A view with images but none uploaded still
                // gets an entry, with an empty list.
                boolean visibility = view != null && view.getViewGroup().getVisibility() == View.VISIBLE;
                if (visibility) {
                    if (view.getSelImageList().size() > 0) {
                        upImgs = new ArrayList<>();
                        for (ImageItem item : view.getSelImageList()) {
                            // Only images with status 1 and a non-empty upload id are sent.
                            if (item.imgUploadStatus == 1) {
                                if (!TextUtils.isEmpty(item.imgUploadId)) {
                                    upImgs.add(item.imgUploadId);
                                }

                            }
                        }
                        imgs.put(view.getWidgetName(), upImgs);
                    }
                }
            }
        }
        Map<String, String> top = new HashMap<>();
        top.put("tempType", activity.templateType + "");
        String version = AppUtils.getTemplateVersion(activity.templateType, activity.templateName);
        top.put("tempVersion", version);
        top.put("tempName", activity.templateName);
        if (activity.isProblemFeedback()) {//常见问题反馈
            top.put("shop_code", activity.shopCode);
        }
        if (imgs.size() > 0) {
            // imgData is left out entirely when no visible picture view had images.
            top.put("imgData", JSON.toJSONString(imgs));
        }
        //提交当前标准字段上报数据
        Map<String, String> content = new HashMap<>(12);
        for (Map.Entry<String, FormItem> item : activity.widgetMap.entrySet()) {
            // Hidden widgets and widgets with null values are left out of content.
            boolean visibility = item.getValue().getViewGroup().getVisibility() == View.VISIBLE;
            if (!visibility)
                continue;
            if (item.getValue().getValue() != null) {
                if (item.getValue() instanceof PictureSelectView) {
                    // Picture widgets send an empty value here, because their images travel in
                    // imgData.
                    content.put(item.getKey(), "");
                } else {
                    content.put(item.getKey(), item.getValue().getValue());
                }
            }
        }


        if (activity.formView.getLocationView() != null) {
            top.put("repLongitude", activity.formView.getLocationView().getRepLongitude());
            top.put("repLatitude", activity.formView.getLocationView().getRepLatitude());
        }
        if (activity.formView.getClockView() != null) {
            top.put("signInTime", activity.formView.getClockView().getClockInTime());
            top.put("signOutTime", activity.formView.getClockView().getClockOutTime());
            top.put("signInAddress", activity.formView.getClockView().getClockInAddress());
            top.put("signOutAddress", activity.formView.getClockView().getClockOutAddress());

            top.put("signInLatitude", activity.formView.getClockView().getClockInLat());
            top.put("signOutLatitude", activity.formView.getClockView().getClockOutLat());
            top.put("signInLongitude", activity.formView.getClockView().getClockInLongitude());
            top.put("signOutLongitude", activity.formView.getClockView().getClockOutLongitude());
        }

        if (activity.draftItem != null) {
            top.put("draftTimeStamp", activity.draftItem.timeStamp);
        }
        // content, the receivers, the forward users and the problem items are each sent as a
        // nested JSON string field.
        top.put("content", JSON.toJSONString(content));
        top.put("receiveUser", JSON.toJSONString(activity.formView.getReceiveUsers()));
        top.put("copyUser", JSON.toJSONString(activity.formView.getForwardUsers()));
        top.put("problemList", JSON.toJSONString(activity.formView.getProblemItems()));
        top.put("businessNo", activity.formView.getBusinessNo2());
        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("EXTRA_MEETING_NO"))) {
            top.put("meetingNo", activity.getIntent().getStringExtra("EXTRA_MEETING_NO"));
        }
        FormSubmitCallback2 callback = new FormSubmitCallback2(activity);

        // 显示提交状态对话框
        if (activity.loadingDialog4 == null) {
            activity.loadingDialog4 = new LoadingDialog(activity, StyleRes.OblatixDialog);
        } else if (activity.loadingDialog4.isShowing()) {
            activity.loadingDialog4.dismiss();
        }
        activity.loadingDialog4.show();
        activity.loadingDialog4.showMessage(StringIds.str_common_committing);
        FileUploadManager.createServiceWithTokenCheck(ApiClientManager.getBaseUrl(), WorkService.class)
                .saveReportNew(MultPartUtil.getParts(top, new ArrayList<>())).enqueue(callback);
    }

    /**
     * Indexed by templateType - 1: type 1 maps to index 0 (promotion), type 2 to index 1 (visit),
     * and type 10 to index 9 (train).
     */
    private static int[] submitTitleIds = {
            StringIds.str_work_submit_promotion,
            StringIds.str_work_submit_visit,
            StringIds.str_work_submit_metting,
            StringIds.str_work_submit_daily_report,
            StringIds.str_work_submit_weekly_report,
            StringIds.str_work_submit_monthly_report,
            StringIds.str_work_submit_monthly_performance,
            StringIds.str_work_submit_monthly_feedback,
            StringIds.str_work_submit_store,
            StringIds.str_work_submit_train,
    };

    final void confirmSubmit() {
        if (!validateForm()) {
            return;
        }
        // Built once; confirming dismisses the dialog and starts uploadReport, and cancelling only
        // dismisses it.
        if (submitDialog == null) {
            submitDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
            submitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    submitDialog.dismiss();
                    uploadReport(ActivityFormSubmit.this);
                }

                @Override
                public void onCancelClick() {
                    submitDialog.dismiss();
                }

            });
            submitDialog.setButtonTexts(StringIds.str_common_commit, StringIds.str_cancel);
        }
        // In check mode, type 7 takes the message from the performance layout. All other types
        // always use the table entry.
        if (templateType == 7) {
            if (!isCheckMode) {
                // In plan mode, type 7 reads index 6, the monthly-performance text.
                submitDialog.setBodyText(submitTitleIds[templateType - 1]);
            } else {
                submitDialog.setBodyText(((PerformanceTemplateLay) formView).getScoreHint());
            }
        } else {
            submitDialog.setBodyText(submitTitleIds[templateType - 1]);
        }
        submitDialog.show();
    }


    /**
     * The message is set only when the dialog is first created, so later calls show that first
     * text again. Confirming finishes the activity.
     */
    public final void showExitDialog(String msg) {
        if (exitDialog == null) {
            exitDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
            exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    ActivityFormSubmit.this.exitDialog.dismiss();
                    ActivityFormSubmit.this.finish();
                }

                @Override
                public void onCancelClick() {
                }

            });
            exitDialog.setOkText(StringIds.str_ok);
            // Touching outside does not close it, so leaving needs an explicit button.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setOkOnly(false);
            exitDialog.setBodyText(msg);
        }
        exitDialog.show();
    }

    static void onTemplateLoaded(ActivityFormSubmit activity, String template) {
        // An empty template is ignored; this method only stores and parses, and leaves the view
        // rebuild to refreshViews.
        if (!TextUtils.isEmpty(template)) {
            // The raw template is cached under the activity's type and name, while the version is
            // saved under the temp_name read from the template itself.
            AppUtils.saveTemplate(activity.templateType, activity.templateName, template);//保存模板
            activity.template = JSON.parseObject(template, TemplateData.class);
            if (activity.template != null) {
                AppUtils.saveTemplateVersion(activity.templateType, activity.template.temp_name, activity.template.temp_version);
            }
        }
    }

    /**
     * Rebuilds the form in place after a new template arrives, which needs formView to already
     * exist.
     */
    static void refreshViews(ActivityFormSubmit activity) {
        activity.formView.clearViews();
        // The old widgets are cleared first so that widgetMap holds only the new template's
        // widgets.
        activity.widgetMap.clear();
        // The draft is restored before initForm, in the same order as initData, so that restored
        // values reach the new widgets.
        activity.restoreDraft();
        activity.formView.setTemplate(activity.template);
        activity.formView.initForm();
        activity.bindLocationAndClock();
        activity.formView.getSubmitButton().setOnClickListener(activity);
        if (activity.templateType == 2 || activity.templateType == 9) {
            if (activity.formView.getSaveDraftButton() != null) {
                activity.formView.getSaveDraftButton().setOnClickListener(activity);
            }
        }
    }

}
