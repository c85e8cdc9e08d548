/*
 * Runs one form for three jobs, chosen by the integer page type in the launching intent: 3 joins a
 * company from an invitation, 4 edits an existing employee, and any other value creates one, with
 * types 1 and 4 also requiring and sending an email. onCreate reads the page type and, for 3 or 4,
 * the parcelable data, then shows or hides fields to match. A submit or save click runs
 * validateInputs and then uploadAndSubmit. That method builds the request fields and an optional
 * single business-card file, and hands them, sometimes after a download or compression step, to
 * submitRequest, which picks the endpoint from the page type. Back presses go through a
 * confirmation dialog whose wording depends on the mode.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.EmployeeBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.dorlerex.bean.InviteInfoBean;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.lzy.imagepicker.bean.ImageItem;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.config.UserConfigFetcher;
import app.core.ImageUtils;
import event.EmployeeUpdateEvent;
import event.JoinCompanyEvent;
import event.RefreshEmployeeEvent;
import org.greenrobot.eventbus.EventBus;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.InputUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 员工创建/编辑/申请加入公司
 */
public class EmployeeInfoActivity extends ImmersionActivity implements View.OnClickListener {

    /**
     * Page type used when the intent carries none; like every value other than 3 and 4, it runs
     * the create flow.
     */
    public static final int DEFAULT_PAGE_TYPE = 0;

    private TextView backView;
    private TextView titleView;
    private TextView rightView;
    private ScrollView scrollView;
    private TextView skipReviewView;
    private TextView submitView;

    private SingleLineInputComponentView emailInput;
    private SingleLineInputComponentView nameInput;
    private SingleLineInputComponentView positionInput;
    private SingleLineInputComponentView telInput;
    private MultiImagesUploadComponentView cardUpload;
    /**
     * Set only in edit mode from the intent's extra_data. Its fields prefill the form and are
     * overwritten by fillEmployeeFromInputs after a successful save.
     */
    private EmployeeBean employee;
    /**
     * Set only in join mode from extra_data. It is read when building the join fields and in the
     * confirm and success messages, which name inviteCompany.
     */
    private InviteInfoBean inviteInfo;
    private String inviteCode;
    private int pageType;
    /**
     * Time of the last accepted submit click, used to drop a second tap that comes within 500 ms.
     */
    private long lastClickTime;

    /**
     * Each dialog is created on first use, reused after that, and dismissed in onDestroy if still
     * showing.
     */
    CommonTwoButtonDialog createExitDialog;
    CommonTwoButtonDialog joinConfirmDialog;
    CommonTwoButtonDialog editExitDialog;

    /**
     * Collects the trimmed form text as request fields. Email is sent for page types 1 and 4, the
     * edited employee's username only for 4, and the invitation fields for 3 when inviteInfo
     * exists. Name, position and mobile are sent in every mode, while the card image travels
     * separately as a file part.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new ReqHashMap<>();
        if (pageType == 1) {
            params.put("email", emailInput.getInputText().toString().trim());
        }
        if (pageType == 4) {
            params.put("staffUsername", employee.username);
            params.put("email", emailInput.getInputText().toString().trim());
        }
        if (pageType == 3 && inviteInfo != null) {
            params.put("partnerCode", inviteInfo.partnerCode);
            params.put("inviteCompany", inviteInfo.inviteCompany);
            params.put("inviteUsername", inviteInfo.inviteUsername);
            params.put("inviteNickname", inviteInfo.inviteNickname);
            params.put("inviteCode", inviteCode);
        }
        params.put("nickname", nameInput.getInputText().toString().trim());
        params.put("staffPosition", positionInput.getInputText().toString().trim());
        params.put("mobile", telInput.getInputText().toString().trim());
        return params;
    }

    /**
     * Puts only the page type into the intent. The join and edit modes also read extra_data, and
     * join reads an invitation code, none of which this method adds.
     */
    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, EmployeeInfoActivity.class);
        intent.putExtra("extra_page_type", pageType);
        context.startActivity(intent);
    }

    /**
     * position works as a flag: it starts at 1 and drops to 0 at the first invalid field, after
     * which later blank fields still show their error but keep the first view and message. For
     * example, with a valid email and both name and position blank, both fields are marked, the
     * toast names the name field, the scroll targets nameInput, and the result is false. Email is
     * checked only for page types 1 and 4, and mobile is never checked.
     */
    final boolean validateInputs() {
        int position = 1;
        SingleLineInputComponentView view = null;
        String message = "";
        if (pageType == 1 || pageType == 4) {
            if (android.support.v4.media.RouterTextHelper.isBlank(emailInput.getInputEt())) {
                emailInput.showError();
                view = emailInput;
                position = 0;
                message = getString(StringResources.customer_store_info_please_input, emailInput
                    .getTitleText().toString());
            } else if (!InputUtils.isEmail(emailInput.getInputText().toString().trim())) {
                emailInput.showError();
                view = emailInput;
                position = 0;
                message = getString(StringResources.customer_store_info_pls_input_correct_email);
            }
        }
        if (android.support.v4.media.RouterTextHelper.isBlank(nameInput.getInputEt())) {
            nameInput.showError();
            if (position != 0) {
                view = nameInput;
                message = getString(StringResources.customer_store_info_please_input, nameInput.getTitleText()
                    .toString());
                position = 0;
            }
        }
        if (android.support.v4.media.RouterTextHelper.isBlank(positionInput.getInputEt())) {
            positionInput.showError();
            if (position != 0) {
                view = positionInput;
                message = getString(StringResources.customer_store_info_please_choose, positionInput
                    .getTitleText().toString());
                position = 0;
            }
        }
        if (position == 0) {
            showToastMessage(message, false);
            // view is non-null here because position only becomes 0 together with an assignment to
            // view. The scroll places the field about one field height below the top.
            scrollView.scrollTo(0, view.getTop() - view.getHeight());
            view.requestInputFocus();
        }
        return position != 0;
    }

    /**
     * Sends the fields and optional file list as multipart parts to one of three endpoints, chosen
     * by page type. Every success and failure callback dismisses the progress dialog that
     * uploadAndSubmit opened. A failure does nothing else, so the form stays filled for another
     * try.
     */
    final void submitRequest(Map<String, String> params, ArrayList<FileUploadManager.FileInfoBean> list) {
        if (pageType == 3) {
            FileUploadManager.createServiceWithTokenCheck(
                EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                .joinCompany(MultPartUtil.getParts(params, list))
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject t) {
                        dismissProgressDialog();
                        // A response can arrive after the screen has started closing; once
                        // finishing, the toast, events and finish are skipped.
                        if (isFinishing()) {
                            return;
                        }
                        showToastMessage(getString(StringResources.customer_employee_info_join_company_success, inviteInfo.inviteCompany), false);
                        // After joining, the version and init info are requested again and the
                        // user config is refetched, then JoinCompanyEvent is posted on the default
                        // EventBus before the screen closes.
                        doNetRequest(ApiClient.getService().getVersion("android", "phone", "1"), new InitInfoCallBack());
                        new UserConfigFetcher().fetchUserConfig();
                        EventBus.getDefault().post(new JoinCompanyEvent());
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, JSONObject data) {
                        dismissProgressDialog();
                    }
                });
        } else if (pageType == 4) {
            FileUploadManager.createServiceWithTokenCheck(
                EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                .modifyStaffInfo(MultPartUtil.getParts(params, list))
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject t) {
                        dismissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        showToastResource(StringResources.customer_save_success, false);
                        // employee is updated from the form before it is posted, so
                        // EmployeeUpdateEvent carries the saved values.
                        fillEmployeeFromInputs(EmployeeInfoActivity.this);
                        EventBus.getDefault().post(new EmployeeUpdateEvent(employee));
                        EventBus.getDefault().post(new RefreshEmployeeEvent());
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, JSONObject data) {
                        dismissProgressDialog();
                    }
                });
        }else {
            FileUploadManager.createServiceWithTokenCheck(
                EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                .createStaff(MultPartUtil.getParts(params, list))
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject t) {
                        dismissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        showToastResource(StringResources.customer_employee_info_create_success, false);
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, JSONObject data) {
                        dismissProgressDialog();
                    }
                });
        }
    }

    /**
     * Opens the progress dialog first. Each path ends in submitRequest, either directly or through
     * the download or compression callbacks, and its callbacks dismiss the dialog. Only the first
     * image in cardUpload is sent, under the part name card.
     */
    final void uploadAndSubmit() {
        showProgressDialog(false);
        ArrayList<FileUploadManager.FileInfoBean> list = new ArrayList<>();
        FileUploadManager.FileInfoBean fileInfoBean;
        if (!cardUpload.getImageList().isEmpty()) {
            fileInfoBean = new FileUploadManager.FileInfoBean("card",
                cardUpload.getImageList().get(0).path);
            list.add(fileInfoBean);
        } else {
            // null marks that no card was chosen, which leads to a request with fields only.
            list = null;
        }

        if (list != null) {
            Map<String, String> params = buildParams();
            if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).getPathUrl())) {
                // An http path is a remote card, such as the one prefilled in edit mode. It goes
                // through a Glide request typed to File, with ImageDownloadCallback getting list and
                // params. Local paths are compressed before upload.
                if (list.get(0).getPathUrl().startsWith("http")) {
                    com.bumptech.glide.RequestBuilder<File> requestBuilder = com.bumptech.glide.Glide.with(this).asFile();
                    requestBuilder.load(list.get(0).getPathUrl());
                    requestBuilder.listener(new ImageDownloadCallback(this, list, params));
                    requestBuilder.submit();
                } else {
                    ImageUtils.compressAndUpload(list, new EmployeeInfoUploadListener(this, params));
                }
            } else {
                // A chosen image whose path is empty is submitted without a file.
                submitRequest(params, null);
            }
        } else {
            submitRequest(buildParams(), null);
        }
    }

    /**
     * Copies the trimmed text of each input into employee, including the hidden email input that
     * edit mode prefilled. The card becomes the first image's path, or an empty string when there
     * is none. It needs employee to be set, which onCreate does only in edit mode.
     */
    static void fillEmployeeFromInputs(EmployeeInfoActivity activity) {
        activity.employee.email = androidx.appcompat.widget.FormTextHelper.trimmed(activity.emailInput.getInputEt());
        activity.employee.nickname = androidx.appcompat.widget.FormTextHelper.trimmed(activity.nameInput.getInputEt());
        activity.employee.staffPosition = androidx.appcompat.widget.FormTextHelper.trimmed(activity.positionInput.getInputEt());
        activity.employee.mobile = androidx.appcompat.widget.FormTextHelper.trimmed(activity.telInput.getInputEt());
        if (activity.cardUpload.getImageList() != null && activity.cardUpload.getImageList().size() > 0) {
            activity.employee.card = activity.cardUpload.getImageList().get(0).path;
        } else {
            activity.employee.card = "";
        }
    }

    /** Leaves the page without the exit dialog (its cancel button). */
    final void leavePage() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // In edit mode the dialog offers save or cancel. In other modes it warns that unsubmitted
        // input is lost and offers to continue editing or exit.
        if (pageType == 4) {
            if (editExitDialog == null) {
                editExitDialog = new CommonTwoButtonDialog(this);
                editExitDialog.setBodyText(getString(StringResources.str_save_edit_hint));
                editExitDialog.setButtonTexts(getString(StringResources.common_save), getString(StringResources.str_cancel));
                editExitDialog.setListener(new EmployeeInfoDialogListener(this));
            }
            editExitDialog.show();
        } else {
            if (createExitDialog == null) {
                createExitDialog = new CommonTwoButtonDialog(this);
                createExitDialog.setBodyText(getString(StringResources.str_will_not_save_without_submit));
                createExitDialog.setButtonTexts(getString(StringResources.str_continue_edit),
                    getString(StringResources.str_exit));
                createExitDialog.setListener(new EmployeeInfoDismissListener(this));
            }
            createExitDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            onBackPressed();
        } else if (v == rightView) {
            // rightView gets this listener only in edit mode, so this branch runs only there, and
            // it has no double-tap check.
            if (validateInputs()) {
                uploadAndSubmit();
            }
        } else if (v == submitView) {
            // Drops a tap that comes within 500 ms of the last accepted one, so a double tap
            // cannot start two validations or two requests.
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (validateInputs()) {
                // Joining first asks for confirmation in a dialog whose text names the inviting
                // company, so inviteInfo must be present; its listener receives this activity.
                if (pageType == 3) {
                    if (joinConfirmDialog == null) {
                        joinConfirmDialog = new CommonTwoButtonDialog(this);
                        joinConfirmDialog.setBodyText(getString(StringResources.customer_employee_info_join_company_confirm, inviteInfo.inviteCompany));
                        joinConfirmDialog.setButtonTexts(getString(StringResources.str_ok), getString(StringResources.str_cancel));
                        joinConfirmDialog.setListener(new EmployeeInfoRetryListener(this));
                    }
                    joinConfirmDialog.show();
                } else {
                    uploadAndSubmit();
                }
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_employee_info);

        // Falls back to DEFAULT_PAGE_TYPE when the extra is absent, which selects the create flow.
        pageType = getIntent().getIntExtra("extra_page_type", DEFAULT_PAGE_TYPE);

        backView = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);
        rightView = findViewById(ResourceIds.tv_right);
        submitView = findViewById(ResourceIds.tv_submit);
        scrollView = findViewById(ResourceIds.scroll_view);
        emailInput = findViewById(ResourceIds.tid_email);
        skipReviewView = findViewById(ResourceIds.tv_email_skip_review);
        nameInput = findViewById(ResourceIds.tid_name);
        positionInput =  findViewById(ResourceIds.tid_position);
        telInput = findViewById(ResourceIds.tid_tel);
        cardUpload = findViewById(ResourceIds.miu_business_card);
        // Email is hidden in join mode, matching buildParams and validateInputs, which do not use
        // it for type 3.
        if (pageType == 3) {
            titleView.setText(getString(StringResources.customer_employee_info_info_fill_in));
            emailInput.setVisibility(View.GONE);
            skipReviewView.setVisibility(View.GONE);
            inviteInfo = getIntent().getParcelableExtra("extra_data");
            inviteCode = getIntent().getStringExtra("extra_invitation_code");
        } else if (pageType == 4) {
            titleView.setText(getString(StringResources.customer_employee_info_edit_employee));
            rightView.setText(getString(StringResources.common_save));
            rightView.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorRes.C_3072F6));
            rightView.setOnClickListener(this);
            emailInput.setVisibility(View.GONE);
            skipReviewView.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            employee = getIntent().getParcelableExtra("extra_data");
            // Email stays hidden but is prefilled, so the type 4 check in validateInputs runs
            // against the stored address and buildParams sends it back.
            emailInput.setInput(employee.email);
            nameInput.setInput(employee.nickname);
            positionInput.setInput(employee.staffPosition);
            telInput.setInput(employee.mobile);
            // An existing card is shown as the single default image. If its path starts with http,
            // uploadAndSubmit downloads it before sending it again.
            if (!TextUtils.isEmpty(employee.card)) {
                ArrayList<ImageItem> images = new ArrayList(1);
                ImageItem item = new ImageItem();
                item.path = employee.card;
                images.add(item);
                cardUpload.setDefaultData(images);
            }
        } else {
            titleView.setText(getString(StringResources.customer_employee_info_create_employee));
        }
        // Marks the same three fields that validateInputs checks; email is checked only for types
        // 1 and 4.
        emailInput.setRequired(true);
        nameInput.setRequired(true);
        positionInput.setRequired(true);
        backView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        // Allows one card image, matching uploadAndSubmit, which sends only the first.
        cardUpload.setMaxSelectCount(1);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so that none outlives the activity's window.
        if (createExitDialog != null && createExitDialog.isShowing()) {
            createExitDialog.dismiss();
        }
        if (joinConfirmDialog != null && joinConfirmDialog.isShowing()) {
            joinConfirmDialog.dismiss();
        }
        if (editExitDialog != null && editExitDialog.isShowing()) {
            editExitDialog.dismiss();
        }
    }


}
