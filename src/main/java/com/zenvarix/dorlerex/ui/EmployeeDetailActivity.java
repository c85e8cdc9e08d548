/*
 * Shows one employee's details from the EmployeeBean in the intent and offers actions: call, copy
 * email, remind to activate, appoint admin, edit, delete and invite again. onCreate reads the
 * extras, binds views, records default colors and visibilities, then calls loadData. loadData runs
 * again on each EmployeeUpdateEvent. Dialogs are built once and kept in fields.
 * AppointAdminListener and AppointAdminCallback reach into the package-private fields. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, where it also
 * dismisses any dialog still showing.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarofen.abroad.R;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.EmployeeBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CallBuyerDialog;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.form.abroad.TextInfoDisplayComponentView;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.zenvarix.uicomp.widget.CharacterImageView;
import com.lzy.imagepicker.bean.ImageItem;
import com.twitter.sdk.android.core.models.AppHelper;

import app.base.ImmersionActivity;
import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.zenvarix.network.ApiClient;
import event.EmployeeUpdateEvent;
import event.InviteAgainEvent;
import event.RefreshEmployeeEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import camera.control.ForwardingCallbackHandler;

public class EmployeeDetailActivity extends ImmersionActivity implements View.OnClickListener {
    /**
     * From is_show_more, default true. startWithTagType passes false, which leaves the more button
     * without an icon or listener.
     */
    private boolean showMore;
    private boolean isAdmin;
    /**
     * From tag_type, default 0. Values 1 and 2 mark invitation entries: deleting uses
     * inviteDelete, and loadData shows extra layouts for them.
     */
    private int tagType;
    /**
     * Sent with the transfer-admin request by AppointAdminListener. Only startWithPartnerCode
     * supplies it.
     */
    String partnerCode;
    private TextView leftView;
    private TextView titleView;
    /**
     * Package-private so AppointAdminCallback can hide it after a successful appointment.
     */
    TextView rightView;
    TextView nameView;
    TextView nameLabelView;
    private TextView telView;
    ImageView callIcon;
    private TextView statusView;
    private TextView statusHintView;
    private TextView remindView;
    private ImageView copyEmailIcon;
    private CharacterImageView avatarView;
    private TextInfoDisplayComponentView emailInfoView;
    private TextInfoDisplayComponentView positionInfoView;
    private LinearLayout noCardLayout;
    private TextView noCardView;
    private MultiImagesUploadComponentView cardImagesView;
    private LinearLayout telLayout;
    private RelativeLayout statusLayout;
    private LinearLayout rejectJoinLayout;
    /**
     * Must be non-null from onCreate on, because loadData and every action read it. An
     * EmployeeUpdateEvent with a new bean replaces it.
     */
    EmployeeBean employee;
    private SelectDialog actionSheet;
    CommonTwoButtonDialog appointAdminDialog;
    private CommonTwoButtonDialog deleteDialog;
    private TextView operateView;
    private Button deleteButton;
    CommonTwoButtonDialog remindDialog;
    /**
     * Snapshot taken in onCreate before the first loadData. The non-written-off branch restores
     * these so a recycled render undoes the grey state.
     */
    private ColorStateList statusDefaultColors;
    private int rightDefaultVisibility;
    private int remindDefaultVisibility;
    private int statusHintDefaultVisibility;

    /**
     * Removes the invitation by its did. UnregisterCallback receives the reply.
     */
    static void deleteInvite(EmployeeDetailActivity activity) {
        activity.doNetRequest(ApiClient.getApi().inviteDelete(activity.employee.did), StringResources.loading, new UnregisterCallback(activity));
    }

    /**
     * The dialog is built only on the first call. Its body text, built from nameView, and its
     * listener's finishAfter value stay fixed for every later call.
     */
    private void showAppointAdminDialog(boolean finishAfter) {
        if (this.appointAdminDialog == null) {
            this.appointAdminDialog = new CommonTwoButtonDialog(this);
            this.appointAdminDialog.setBodyText(getString(StringResources.customer_employee_detail_appoint_admin_confirm, com.airbnb.lottie.parser.moshi.FieldText.of(this.nameView)));
            this.appointAdminDialog.setButtonTexts(getString(StringResources.common_save), getString(StringResources.str_cancel));
            this.appointAdminDialog.setListener(new AppointAdminListener(this, finishAfter));
        }
        this.appointAdminDialog.show();
    }

    /**
     * Built once and cached like the appoint dialog, so the body text reflects the name at first
     * use.
     */
    private void showDeleteDialog() {
        if (this.deleteDialog == null) {
            this.deleteDialog = new CommonTwoButtonDialog(this);
            this.deleteDialog.setBodyText(getString(StringResources.customer_employee_detail_unregister_account_confirm, com.airbnb.lottie.parser.moshi.FieldText.of(this.nameView)));
            this.deleteDialog.setButtonTexts(getString(StringResources.str_delete), getString(StringResources.str_cancel));
            this.deleteDialog.setOkTextRed();
            this.deleteDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
                public final void onConfirmClick() {
                    // Invitation entries (tagType 1 or 2) delete the invite; any other entry
                    // deletes the staff account by username.
                    if (EmployeeDetailActivity.this.tagType == 1 || EmployeeDetailActivity.this.tagType == 2) {
                        EmployeeDetailActivity.deleteInvite(EmployeeDetailActivity.this);
                    } else {
                        EmployeeDetailActivity.this.deleteAccount();
                    }
                    EmployeeDetailActivity.this.deleteDialog.dismiss();
                }

                @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
                public final void onCancelClick() {
                    EmployeeDetailActivity.this.deleteDialog.dismiss();
                }
            });
        }
        this.deleteDialog.show();
    }

    /**
     * Opens the screen for an invitation-type entry: the more menu is off and no partner code is
     * set.
     */
    public static void startWithTagType(Context context, EmployeeBean employeeBean, int tagType) {
        Intent intent = new Intent(context, EmployeeDetailActivity.class);
        intent.putExtra("data", employeeBean);
        intent.putExtra("is_show_more", false);
        intent.putExtra("tag_type", tagType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with the more menu on by default and tag_type 0, so deletion goes through
     * deleteAccount.
     */
    public static void startWithPartnerCode(Context context, EmployeeBean employeeBean, String str) {
        Intent intent = new Intent(context, EmployeeDetailActivity.class);
        intent.putExtra("data", employeeBean);
        intent.putExtra("partner_code", str);
        context.startActivity(intent);
    }

    /**
     * Runs again on every EmployeeUpdateEvent, so each branch sets visibility and colors
     * explicitly instead of relying on layout defaults.
     */
    private void loadData() {
        this.nameView.setText(this.employee.nickname);
        this.avatarView.showInitialsAvatar(CommonUtils.getPersonAvatarUrl(this.employee.username, false), this.employee.nickname);
        if (!TextUtils.isEmpty(this.employee.mobile)) {
            this.telView.setText(this.employee.mobile);
            this.telLayout.setVisibility(View.VISIBLE);
            this.callIcon.setVisibility(View.VISIBLE);
        } else {
            // Admins without a phone get 9 ems for the name, since the call icon is hidden.
            if (this.isAdmin) {
                this.nameView.setMaxEms(9);
            }
            this.telLayout.setVisibility(View.GONE);
            this.callIcon.setVisibility(View.GONE);
        }
        // The status row appears only when there is review status text. The branches below may
        // override that.
        if (!TextUtils.isEmpty(this.employee.reviewStatus)) {
            this.statusView.setText(this.employee.reviewStatus);
            this.statusLayout.setVisibility(View.VISIBLE);
        } else {
            this.statusLayout.setVisibility(View.GONE);
        }
        // An empty email leaves the previous content in place, so an update with no email keeps
        // the older one.
        if (!TextUtils.isEmpty(this.employee.email)) {
            this.emailInfoView.setContent(this.employee.email);
        }
        this.positionInfoView.setContent(this.employee.staffPosition);
        // The card view is display-only and holds at most one image, the card path.
        this.cardImagesView.setMaxSelectCount(1);
        this.cardImagesView.setDisplayMode(true);
        if (!TextUtils.isEmpty(this.employee.card)) {
            this.noCardLayout.setVisibility(View.GONE);
            ArrayList<ImageItem> arrayList = new ArrayList<>(1);
            ImageItem imageItem = new ImageItem();
            imageItem.path = this.employee.card;
            arrayList.add(imageItem);
            this.cardImagesView.setDefaultData(arrayList);
            this.cardImagesView.setVisibility(View.VISIBLE);
        } else {
            this.noCardLayout.setVisibility(View.VISIBLE);
            this.cardImagesView.setVisibility(View.GONE);
        }
        // Written-off account (accountStatus -1): the status shows in red and the other texts turn
        // grey. The menu, remind and hint views are hidden, and the method returns before the
        // tagType handling.
        if (this.employee.accountStatus == -1) {
            this.rightView.setVisibility(View.GONE);
            this.statusLayout.setVisibility(View.VISIBLE);
            this.remindView.setVisibility(View.GONE);
            this.statusHintView.setVisibility(View.GONE);
            this.statusView.setTextColor(ContextCompat.getColor(this, ColorRes.C_FF5C5C));
            this.statusView.setText(StringResources.customer_employee_detail_account_written_off);
            this.nameView.setTextColor(ContextCompat.getColor(this, ColorRes.C_999999));
            this.nameLabelView.setTextColor(ContextCompat.getColor(this, ColorRes.C_999999));
            this.telView.setTextColor(ContextCompat.getColor(this, ColorRes.C_999999));
            this.emailInfoView.setContentTextColor(ContextCompat.getColor(this, ColorRes.C_999999));
            this.positionInfoView.setContentTextColor(ContextCompat.getColor(this, ColorRes.C_999999));
            this.noCardView.setTextColor(ContextCompat.getColor(this, ColorRes.C_999999));
            this.cardImagesView.setLeftTitleColor(ContextCompat.getColor(this, ColorRes.C_999999));
            // For a written-off account, the delete button shows only for shopType 1 or 2.
            if (SessionManager.getInstance().getInitInfo().shopType == 1 || SessionManager.getInstance().getInitInfo().shopType == 2) {
                this.deleteButton.setVisibility(View.VISIBLE);
                return;
            } else {
                this.deleteButton.setVisibility(View.GONE);
                return;
            }
        }
        // Restores the views hidden or recolored by an earlier written-off render.
        this.rightView.setVisibility(this.rightDefaultVisibility);
        this.remindView.setVisibility(this.remindDefaultVisibility);
        this.statusHintView.setVisibility(this.statusHintDefaultVisibility);
        this.statusView.setTextColor(this.statusDefaultColors);
        this.nameView.setTextColor(ContextCompat.getColor(this, ColorRes.C_333333));
        this.nameLabelView.setTextColor(ContextCompat.getColor(this, ColorRes.C_666666));
        this.telView.setTextColor(ContextCompat.getColor(this, ColorRes.C_333333));
        this.emailInfoView.setContentTextColor(ContextCompat.getColor(this, ColorRes.C_333333));
        this.positionInfoView.setContentTextColor(ContextCompat.getColor(this, ColorRes.C_333333));
        this.noCardView.setTextColor(ContextCompat.getColor(this, ColorRes.C_666666));
        this.cardImagesView.setLeftTitleColor(ContextCompat.getColor(this, ColorRes.C_666666));
        // A rejected invitation (tagType 2) shows the reject layout instead of the status row.
        // Delete is shown only for shopType 1 or 2.
        if (this.tagType == 2) {
            this.rejectJoinLayout.setVisibility(View.VISIBLE);
            this.statusLayout.setVisibility(View.GONE);
            if (SessionManager.getInstance().getInitInfo().shopType == 1 || SessionManager.getInstance().getInitInfo().shopType == 2) {
                this.deleteButton.setVisibility(View.VISIBLE);
                return;
            } else {
                this.deleteButton.setVisibility(View.GONE);
                return;
            }
        } else if (this.tagType == 1) {
            this.rejectJoinLayout.setVisibility(View.GONE);
            this.statusLayout.setVisibility(View.VISIBLE);
            if (SessionManager.getInstance().getInitInfo().shopType == 1 || SessionManager.getInstance().getInitInfo().shopType == 2) {
                this.deleteButton.setVisibility(View.VISIBLE);
                return;
            } else {
                this.deleteButton.setVisibility(View.GONE);
                return;
            }
        } else {
            // Regular staff entries that are not written off never show the delete button.
            this.deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Positions must match the list built in onClick. When AppHelper.isAbroadLoggedIn() is true, the only item is
     * appoint admin at 0, and the screen stays open afterwards. Otherwise 0 is edit (page type 4),
     * 1 is appoint admin followed by finish, and 2 is delete.
     */
    public static void handleActionSheetClick(EmployeeDetailActivity activity, int position) {
        if (AppHelper.isAbroadLoggedIn()) {
            if (position == 0) {
                activity.showAppointAdminDialog(false);
            }
        } else if (position == 0) {
            EmployeeBean employeeBean = activity.employee;
            Intent intent = new Intent(activity, EmployeeInfoActivity.class);
            intent.putExtra("extra_page_type", 4);
            intent.putExtra("extra_data", employeeBean);
            activity.startActivity(intent);
        } else if (position == 1) {
            activity.showAppointAdminDialog(true);
        } else if (position == 2) {
            activity.showDeleteDialog();
        }
    }

    @Override
    public void onClick(View view) {
        // Each clickable view is matched by reference; the first match handles the tap and ends
        // the method.
        if (view == this.leftView) {
            onBackPressed();
            return;
        }
        if (view == this.rightView) {
            // The sheet is built on first open. Its items are fixed by the value of AppHelper.isAbroadLoggedIn() at
            // that moment.
            if (this.actionSheet == null) {
                ArrayList<String> arrayList = new ArrayList<>(2);
                if (AppHelper.isAbroadLoggedIn()) {
                    arrayList.add(getString(StringResources.customer_employee_detail_appoint_admin));
                } else {
                    arrayList.add(getString(StringResources.str_edit));
                    arrayList.add(getString(StringResources.customer_employee_detail_appoint_admin));
                    arrayList.add(getString(StringResources.str_delete));
                }
                SelectDialog selectDialog = new SelectDialog(this, StyleRes.transparentFrameWindowStyle, null, arrayList);
                this.actionSheet = selectDialog;
                ContextCompat.getColor(this, ColorRes.C_333333);
                ContextCompat.getColor(this, ColorRes.C_333333);
                this.actionSheet.setDeleteTextColor(ContextCompat.getColor(this, ColorRes.red));
                this.actionSheet.setItemSelectListener(new ForwardingCallbackHandler(this, 3));
            }
            this.actionSheet.show();
            return;
        }
        if (view == this.callIcon) {
            // A new call dialog is built on each tap with the current mobile number.
            // DialPhoneListener receives the number and the dialog.
            String mobile = this.employee.mobile;
            CallBuyerDialog callDialog = new CallBuyerDialog(this, StyleRes.OblatixDialog_Bottom);
            callDialog.setListener(new DialPhoneListener(this, mobile, callDialog));
            if (callDialog.isShowing()) {
                callDialog.dismiss();
            }
            callDialog.setMessage(mobile);
            callDialog.show();
            return;
        }
        if (view == this.remindView) {
            String str = this.employee.email;
            // Built once, so the email in the body text and in ActivateAccountListener is the one
            // present at the first tap.
            if (this.remindDialog == null) {
                this.remindDialog = new CommonTwoButtonDialog(this);
                this.remindDialog.setBodyText(getString(StringResources.customer_employee_detail_remind_activate, str));
                this.remindDialog.setButtonTexts(getString(StringResources.chatting_send), getString(StringResources.str_cancel));
                this.remindDialog.setListener(new ActivateAccountListener(this, str));
            }
            this.remindDialog.show();
        } else if (view == this.copyEmailIcon) {
            // The copied text is read from the email view and trimmed, not from the employee bean.
            CommonUtils.copyToClipboard(this.emailInfoView.getContentText().toString().trim(), this);
            showToastResource(StringResources.customer_employee_detail_copy_to_clipboard, false);
        } else if (view == this.deleteButton) {
            // A written-off account is deleted at once with no confirmation; other accounts go
            // through the delete dialog.
            if (this.employee.accountStatus == -1) {
                deleteAccount();
            } else {
                showDeleteDialog();
            }
        } else if (view == this.operateView) {
            // Posts InviteAgainEvent with the invite's did, then leaves this screen.
            EventBus.getDefault().post(new InviteAgainEvent(this.employee.did));
            onBackPressed();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_employee_detail);
        // Registered before loadData so no EmployeeUpdateEvent is missed once the screen exists.
        // onDestroy balances this.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        this.employee = (EmployeeBean) intent.getParcelableExtra("data");
        this.isAdmin = intent.getBooleanExtra("is_admin", false);
        // Defaults to true, so callers that omit the extra, such as startWithPartnerCode, get the
        // more menu.
        this.showMore = intent.getBooleanExtra("is_show_more", true);
        this.partnerCode = intent.getStringExtra("partner_code");
        this.tagType = intent.getIntExtra("tag_type", 0);
        this.leftView = findViewById(ResourceIds.tv_left);
        this.titleView = findViewById(ResourceIds.tv_middle);
        this.rightView = findViewById(ResourceIds.tv_right);
        this.nameView = findViewById(ResourceIds.tv_name);
        this.nameLabelView = findViewById(ResourceIds.tv_name_label);
        this.telView = findViewById(ResourceIds.tv_tel_num);
        this.callIcon = findViewById(ResourceIds.iv_call);
        this.statusView = findViewById(ResourceIds.tv_status);
        this.statusHintView = findViewById(ResourceIds.tv_status_hint);
        this.remindView = findViewById(ResourceIds.tv_remind);
        this.copyEmailIcon = findViewById(ResourceIds.iv_email_copy);
        this.avatarView = findViewById(ResourceIds.civ_avatar);
        this.emailInfoView = findViewById(ResourceIds.tid_email);
        this.positionInfoView = findViewById(ResourceIds.tid_position);
        this.noCardLayout = findViewById(ResourceIds.ll_no_business_card);
        this.noCardView = findViewById(ResourceIds.tv_no_business_card);
        this.cardImagesView = findViewById(ResourceIds.miu_business_card);
        this.telLayout = findViewById(ResourceIds.layout_tel);
        this.statusLayout = findViewById(ResourceIds.layout_status);
        this.rejectJoinLayout = findViewById(ResourceIds.ll_reject_join);
        LinearLayout linearLayout = findViewById(ResourceIds.layout_email);
        this.operateView = findViewById(ResourceIds.tv_operate);
        this.deleteButton = findViewById(ResourceIds.btn_delete);
        this.leftView.setOnClickListener(this);
        // Without showMore, rightView gets no listener, so tapping it does nothing.
        if (this.showMore) {
            this.rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icons_more_black, 0);
            this.rightView.setText(R.string.tap_more);
            this.rightView.setOnClickListener(this);
        }
        // For an admin, the name label is shown and the menu hidden. Other employees get up to 64
        // ems for the name.
        if (this.isAdmin) {
            this.nameLabelView.setVisibility(View.VISIBLE);
            this.rightView.setVisibility(View.GONE);
        } else {
            this.nameView.setMaxEms(64);
        }
        this.callIcon.setOnClickListener(this);
        this.remindView.setOnClickListener(this);
        this.copyEmailIcon.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.operateView.setOnClickListener(this);
        // Taken after the showMore and isAdmin changes, so loadData restores this state. An
        // admin's menu therefore stays hidden.
        this.statusDefaultColors = this.statusView.getTextColors();
        this.rightDefaultVisibility = this.rightView.getVisibility();
        this.remindDefaultVisibility = this.remindView.getVisibility();
        this.statusHintDefaultVisibility = this.statusHintView.getVisibility();
        loadData();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity. Dismissing showing dialogs
        // keeps their windows from outliving the activity.
        EventBus.getDefault().unregister(this);
        SelectDialog selectDialog = this.actionSheet;
        if (selectDialog != null && selectDialog.isShowing()) {
            this.actionSheet.dismiss();
        }
        CommonTwoButtonDialog commonTwoButtonDialog = this.appointAdminDialog;
        if (commonTwoButtonDialog != null && commonTwoButtonDialog.isShowing()) {
            this.appointAdminDialog.dismiss();
        }
        CommonTwoButtonDialog commonTwoButtonDialog2 = this.deleteDialog;
        if (commonTwoButtonDialog2 != null && commonTwoButtonDialog2.isShowing()) {
            this.deleteDialog.dismiss();
        }
        CommonTwoButtonDialog commonTwoButtonDialog3 = this.remindDialog;
        if (commonTwoButtonDialog3 != null && commonTwoButtonDialog3.isShowing()) {
            this.remindDialog.dismiss();
        }
    }

    /**
     * Runs on the main thread because loadData touches views. A null employee in the event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmployeeUpdateEvent employeeUpdateEvent) {
        EmployeeBean employeeBean = employeeUpdateEvent.employee;
        if (employeeBean != null) {
            this.employee = employeeBean;
            loadData();
        }
    }

    /**
     * Deletes the staff account by username. On success it shows a toast with the nickname, posts
     * RefreshEmployeeEvent and closes the screen unless it is already finishing. Failures are not
     * handled here.
     */
    private void deleteAccount() {
        doNetRequest(ApiClient.getApi().deleteStaff(this.employee.username), StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
            public final void onFail(String str, String str2, Object obj) {
                JSONObject jSONObject = (JSONObject) obj;
            }

            @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
            public final void onSuccess(Object obj) {
                JSONObject jSONObject = (JSONObject) obj;
                EmployeeDetailActivity.this.showToastMessage(EmployeeDetailActivity.this.getString(StringResources.customer_employee_detail_unregister_account_success, EmployeeDetailActivity.this.employee.nickname), false);
                if (!EmployeeDetailActivity.this.isFinishing()) {
                    EventBus.getDefault().post(new RefreshEmployeeEvent());
                    EmployeeDetailActivity.this.finish();
                }
            }
        });
    }
}
