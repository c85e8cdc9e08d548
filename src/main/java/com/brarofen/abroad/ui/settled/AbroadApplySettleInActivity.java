/*
 * Shows the user's partner settle-in state and lets them apply, follow a review or answer a
 * company invitation. onCreate hides every panel and fetches the status. The response becomes
 * inviteBean and syncs the install-incentive switch into the stored user config; dispatchStatus
 * then picks the review-result panel, the invite or role-selection panel, or the Flutter points
 * route. LoginVisibleEvent and AccountRefreshEvent both trigger a refetch, and the second also
 * sets applyChanged.
 */
package com.brarofen.abroad.ui.settled;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.dorlerex.ui.ApplyCompanySettleInActivity;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.event.AccountRefreshEvent;
import com.zenvarix.event.LoginVisibleEvent;
import com.zenvarix.model.UserConfig;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadInvSettInBean;
import com.brarofen.abroad.ui.EnterInvitationCodeActivity;
import com.brarofen.abroad.ui.scan.AbroadDeviceQueryActivity;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.config.UserConfigFetcher;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import holder.InstallIncentiveEvent;
import app.router.RouterManager;
import app.abroad.settlein.ApplySettleInCheckedListener;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/abroad/apply/SettleIn")
public class AbroadApplySettleInActivity extends ImmersionActivity implements View.OnClickListener {
    /**
     * Built lazily on the first disagree click, reused afterwards, and dismissed in onDestroy if
     * it is still showing.
     */
    CommonTwoButtonDialog confirmDialog;
    private View gradientBg;
    private Group invitedGroup;
    private TextView inviteSourceText;
    private CheckBox protocolCheckBox;
    private TextView protocolText;
    private ImageView installerClosedButton;
    private TextView backView;
    private NestedScrollView scrollView;
    private Group statusGroup;
    private ImageView statusImage;
    private TextView statusText;
    private TextView descText;
    private View statusOperateLayout;
    private Button reapplyButton;
    private Button cancelApplyButton;
    private Group selectStatusGroup;
    private Group installerClosedGroup;
    private Group installerGroup;
    private Button installerApplyButton;
    private Button dealerApplyButton;
    private Button joinCompanyButton;
    private Button btnDisagree;
    private View deviceSearchBg;
    private Button agreeButton;
    /**
     * Holds the latest parsed status response; it stays null until the first successful fetch,
     * which the fail handler and several click paths check.
     */
    AbroadInvSettInBean inviteBean;
    /**
     * Set when an AccountRefreshEvent arrives and never cleared; while true, a pending or rejected
     * application goes to the invite panel instead of the result panel.
     */
    private boolean applyChanged = false;

    /**
     * Picks a panel from partnerApplyStatus, applyBecomePartnerType, applyChanged and the
     * session's incentive flag. Example: status -1, type 2, no refresh and incentives off reach
     * the fourth branch and show the rejected result. Status 1 and type 2 under the same
     * conditions fall to the last branch and show the invite state.
     */
    private void dispatchStatus() {
        if (inviteBean == null) {
            showToastResource(R.string.str_error_parse, false);
        } else if (applyChanged || (inviteBean.partnerApplyStatus != 1 && inviteBean.partnerApplyStatus != -1)) {
            if (inviteBean.applyBecomePartnerType == 1 && inviteBean.partnerApplyStatus == 2) {
                showApplyResult();
            } else {
                showInviteState();
            }
        } else if (SessionManager.getInstance().getUserConfig().installIncentiveEnable) {
            // With incentives on, a pending type-2 applicant goes straight to the Flutter route;
            // finish() closes this screen, and return skips the result panel below.
            if (inviteBean.partnerApplyStatus == 1 && inviteBean.applyBecomePartnerType == 2) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("path", "pointsInstallActivity");
                RouterManager.getInstance().build("/flutter/enter").withString("route", jsonObject.toJSONString()).navigation();
                finish();
                return;
            }
            showApplyResult();
        } else if (inviteBean.partnerApplyStatus != 1 || inviteBean.applyBecomePartnerType != 2) {
            showApplyResult();
        } else {
            showInviteState();
        }
    }

    /**
     * Expects a non-null inviteBean. inviteStatus 0 shows the role-selection panel, and any other
     * value shows the invitation panel with the inviter, the company and styled agreement text.
     */
    final void showInviteState() {
        if (inviteBean.inviteStatus == 0) {
            ViewHelper.setVisible(selectStatusGroup, gradientBg);
            ViewHelper.setGone(statusGroup, invitedGroup);
            // Incentives on shows the installer entry. With incentives off, a pending type-2
            // application instead shows the closed-activity notice, unless this user dismissed it
            // earlier.
            if (SessionManager.getInstance().getUserConfig().installIncentiveEnable) {
                ViewHelper.show(installerGroup);
                ViewHelper.hide(installerClosedGroup);
            } else {
                ViewHelper.hide(installerGroup);
                if (inviteBean.partnerApplyStatus != 1 || inviteBean.applyBecomePartnerType != 2) {
                    ViewHelper.hide(installerClosedGroup);
                } else if (SpUtil.getBoolean(new StringBuilder("sp_hide_installer_activity_closed_tips").append(SessionManager.getInstance().getUserId()).toString(), false)) {
                    ViewHelper.hide(installerClosedGroup);
                } else {
                    ViewHelper.show(installerClosedGroup);
                }
            }
        } else {
            ViewHelper.show(invitedGroup);
            ViewHelper.setGone(statusGroup, selectStatusGroup, installerClosedGroup, installerGroup, gradientBg);
            // The title resource takes two arguments in this order: inviter, then inviting
            // company.
            inviteSourceText.setText(String.format(getString(R.string.abroad_invite_join_company_activity_title), new Object[]{inviteBean.inviter, inviteBean.invitingCompany}));
            String string = getString(R.string.str_read_and_agree);
            String string2 = getString(R.string.str_english_protocol_name);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string + string2);
            ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.C_999999));
            // Only the lead-in text, from 0 to its length, turns grey at the FONT_12 size; the
            // protocol name after it keeps the TextView's own style.
            spannableStringBuilder.setSpan(new TextAppearanceSpan("sans", 0, getResources().getDimensionPixelSize(R.dimen.FONT_12), valueOf, valueOf), 0, string.length(), 18);
            protocolText.setText(spannableStringBuilder);
        }
    }

    /**
     * Sends nothing while no status is loaded; otherwise it asks the server to refuse the
     * invitation with this inviteDid and shows the loading text meanwhile.
     */
    static void refuseInvite(AbroadApplySettleInActivity activity) {
        if (activity.inviteBean != null) {
            activity.doNetRequest(ApiClient.getService().refuseActive(activity.inviteBean.inviteDid), R.string.loading,
                    new RefuseActiveCallback());
        }
    }

    /**
     * Shows only the status panel and fills it from partnerApplyStatus: -1 is rejected, with the
     * reason and the reapply/cancel buttons; 1 is under review; 2 is passed. Any other value only
     * swaps panels, and the status views keep what they showed before.
     */
    private void showApplyResult() {
        ViewHelper.show(statusGroup);
        ViewHelper.setGone(selectStatusGroup, installerClosedGroup, installerGroup, gradientBg, invitedGroup);
        int partnerApplyStatus = inviteBean.partnerApplyStatus;
        if (partnerApplyStatus == -1) {
            statusImage.setImageResource(R.drawable.apply_settle_in_fail);
            statusText.setText(getString(R.string.str_dealer_entry_review_failed));
            statusText.setTextColor(ContextCompat.getColor(this, R.color.C_FA5151));
            descText.setText(inviteBean.partnerApplyFailReason);
            ViewHelper.show(statusOperateLayout);
        } else if (partnerApplyStatus == 1) {
            statusImage.setImageResource(R.drawable.apply_settle_in_under_review);
            statusText.setText(getString(R.string.str_dealer_entry_review_in_progress));
            statusText.setTextColor(ContextCompat.getColor(this, R.color.C_181818));
            descText.setText(R.string.str_abroad_apply_review_hint);
            ViewHelper.hide(statusOperateLayout);
        } else if (partnerApplyStatus == 2) {
            statusImage.setImageResource(R.drawable.apply_settle_in_succeed);
            statusText.setText(getString(R.string.str_dealer_entry_review_passed));
            statusText.setTextColor(ContextCompat.getColor(this, R.color.C_181818));
            descText.setText(inviteBean.partnerApplyFailReason);
            ViewHelper.hide(statusOperateLayout);
            // A passed review triggers fetchVersionInfo, whose callback posts a LoginVisibleEvent
            // that this activity also receives.
            fetchVersionInfo();
        }
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The scroll view is the title bar, so ImmersionBar offsets it below the status bar;
        // status-bar text and navigation icons are dark.
        immersionBar.titleBar(this.scrollView);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(R.color.C11);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_abroad_apply_settle_in);
        // Registered before the first fetch so that login and account events arriving during it
        // are delivered; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        this.scrollView = findViewById(R.id.scroll_view);
        this.backView = findViewById(R.id.tv_left);
        this.gradientBg = findViewById(R.id.view_gradient_bg);
        this.statusGroup = findViewById(R.id.group_apply_settle_in_status);
        this.statusImage = findViewById(R.id.iv_status);
        this.statusText = findViewById(R.id.tv_status);
        this.descText = findViewById(R.id.tv_desc);
        this.statusOperateLayout = findViewById(R.id.lay_status_operate);
        this.reapplyButton = findViewById(R.id.btn_reapply);
        this.cancelApplyButton = findViewById(R.id.btn_cancel_apply);
        this.selectStatusGroup = findViewById(R.id.group_select_settlement_status);
        this.installerClosedGroup = findViewById(R.id.group_select_settlement_status_installer_activity_closed);
        this.installerGroup = findViewById(R.id.group_select_settlement_status_installer);
        this.installerClosedButton = findViewById(R.id.iv_installer_activity_closed_btn);
        this.installerApplyButton = findViewById(R.id.btn_installer_apply);
        this.dealerApplyButton = findViewById(R.id.btn_dealer_apply);
        this.joinCompanyButton = findViewById(R.id.btn_join_company_apply);
        this.deviceSearchBg = findViewById(R.id.view_device_search_bg);
        this.invitedGroup = findViewById(R.id.group_be_invited_to_join_company);
        this.inviteSourceText = findViewById(R.id.tv_invite_source);
        this.protocolCheckBox = findViewById(R.id.cb_protocol);
        this.protocolText = findViewById(R.id.tv_protocol);
        this.agreeButton = findViewById(R.id.btn_agree);
        this.btnDisagree = findViewById(R.id.btn_disagree);
        this.backView.setOnClickListener(this);
        this.reapplyButton.setOnClickListener(this);
        this.cancelApplyButton.setOnClickListener(this);
        this.installerClosedButton.setOnClickListener(this);
        this.installerApplyButton.setOnClickListener(this);
        this.dealerApplyButton.setOnClickListener(this);
        this.joinCompanyButton.setOnClickListener(this);
        this.deviceSearchBg.setOnClickListener(this);
        this.protocolCheckBox.setOnCheckedChangeListener(new ApplySettleInCheckedListener(this));
        this.protocolText.setOnClickListener(this);
        this.agreeButton.setOnClickListener(this);
        this.btnDisagree.setOnClickListener(this);
        // Every panel stays hidden until a status response decides which one to show.
        ViewHelper.setGone(this.statusGroup, this.selectStatusGroup, this.installerClosedGroup, this.installerGroup, this.gradientBg, this.invitedGroup);
        fetchBecomeStatus();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A dialog still showing is dismissed here so it does not outlive the activity's window.
        Dialog dialog = this.confirmDialog;
        if (dialog != null && dialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
    }

    final void fetchVersionInfo() {
        // The version request passes fixed platform arguments, and InitInfoCallback stores and
        // applies its response; the user config is refetched at the same time.
        doNetRequest(ApiClient.getService().getVersion("android", "phone", "1"), new InitInfoCallback());
        new UserConfigFetcher().fetchUserConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginVisibleEvent loginVisibleEvent) {
        // A visible-login event reloads the status; any other value closes the screen.
        if (loginVisibleEvent.visible) {
            fetchBecomeStatus();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountRefreshEvent accountRefreshEvent) {
        // Marks the account as changed, so dispatchStatus takes its first branch from now on, and
        // then reloads.
        this.applyChanged = true;
        fetchBecomeStatus();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AbroadApplySettleInActivity.class));
    }

    /**
     * The agree click handler never reads the protocol checkbox, so whether activation can be sent
     * depends on this enabled state.
     */
    public static void setAgreeEnabled(AbroadApplySettleInActivity activity, boolean enabled) {
        activity.agreeButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view identity; each request shows the loading text and passes its result
        // to a callback built with this activity.
        if (view == this.backView) {
            onBackPressed();
        } else if (view == this.reapplyButton) {
            doNetRequest(ApiClient.getService().getLastApplyDetail(), R.string.loading, new SettleInDetailCallback(this));
        } else if (view == this.cancelApplyButton) {
            doNetRequest(ApiClient.getService().cancelApply(), R.string.loading, new SettleInSuccessCallback(this));
        } else if (view == this.installerClosedButton) {
            // The dismissal is stored for this user before hiding, so showInviteState keeps the
            // notice hidden on later visits.
            SpUtil.putBoolean(new StringBuilder("sp_hide_installer_activity_closed_tips").append(SessionManager.getInstance().getUserId()).toString(), Boolean.TRUE);
            ViewHelper.hide(this.installerClosedGroup);
        } else if (view == this.installerApplyButton) {
            Intent intent = new Intent(this, ApplyCompanySettleInActivity.class);
            // Both application buttons open the same form; only the page type value passed with it
            // differs.
            intent.putExtra("extra_page_type", 5);
            startActivity(intent);
        } else if (view == this.dealerApplyButton) {
            Intent intent2 = new Intent(this, ApplyCompanySettleInActivity.class);
            intent2.putExtra("extra_page_type", 3);
            startActivity(intent2);
        } else if (view == this.joinCompanyButton) {
            startActivity(new Intent(this, EnterInvitationCodeActivity.class));
        } else if (view == this.deviceSearchBg) {
            startActivity(new Intent(this, AbroadDeviceQueryActivity.class));
        } else if (view == this.protocolText) {
            Intent intent3 = new Intent(this, ActivityWeb.class);
            intent3.putExtra("intent_web_url", "https://m.vendor.example/legal/terms-and-conditions-of-service-partner");
            startActivity(intent3);
        } else if (view == this.agreeButton) {
            // Nothing is sent before a status has loaded, because inviteDid comes from that
            // response.
            if (this.inviteBean != null) {
                doNetRequest(ApiClient.getService().activateAccount(this.inviteBean.inviteDid), R.string.loading, new SettleInRefreshCallback(this));
            }
        } else if (view == this.btnDisagree) {
            // The dialog is configured once; its listener receives this activity so it can act on
            // the chosen button.
            if (this.confirmDialog == null) {
                this.confirmDialog = new CommonTwoButtonDialog(this);
                this.confirmDialog.setBodyText(R.string.str_abroad_if_not_refuse_join_company);
                this.confirmDialog.setBodyGravity(Gravity.CENTER);
                this.confirmDialog.setButtonTexts(R.string.appeal_reject, R.string.str_cancel);
                this.confirmDialog.setListener(new SettleInConfirmListener(this));
            }
            this.confirmDialog.show();
        }
    }

    private void fetchBecomeStatus() {
        // Requests the identity status with a loading indicator. The success path drops late or
        // empty responses, stores inviteBean, syncs the incentive flag and then dispatches.
        doNetRequest(ApiClient.getService().getBecomeIdentityStatus(), R.string.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public final void onSuccess(Object obj) {
                JSONObject response = (JSONObject) obj;
                if (!AbroadApplySettleInActivity.this.isFinishing() && response != null) {
                    AbroadApplySettleInActivity.this.inviteBean = JSON.toJavaObject(response, AbroadInvSettInBean.class);
                    // The containsKey check stops a response without the field from overwriting
                    // the stored flag with the bean's default value.
                    if (AbroadApplySettleInActivity.this.inviteBean != null && response.containsKey("installIncentiveEnable") && AbroadApplySettleInActivity.this.inviteBean.installIncentiveEnable != SessionManager.getInstance().getUserConfig().installIncentiveEnable) {
                        EventBus.getDefault().post(new InstallIncentiveEvent());
                        UserConfig userConfig = SessionManager.getInstance().getUserConfig();
                        userConfig.installIncentiveEnable = AbroadApplySettleInActivity.this.inviteBean.installIncentiveEnable;
                        // The whole session config, including the new flag, is saved back as JSON
                        // under the user-config preference key.
                        SpUtil.putString("pref_user_config_data", JSON.toJSONString(userConfig));
                    }
                    // Runs after the session sync, so dispatchStatus and showInviteState read the
                    // incentive flag that this response carried.
                    AbroadApplySettleInActivity.this.dispatchStatus();
                }
            }

            @Override
            public final void onFail(String code, String msg, Object obj) {
                JSONObject response = (JSONObject) obj;
                // With no status loaded yet the screen would stay blank, so it closes and can be
                // reopened.
                if (AbroadApplySettleInActivity.this.inviteBean == null) {
                    AbroadApplySettleInActivity.this.finish();
                }
            }
        });
    }
}
