/*
 * Shows the signed-in user's profile rows and routes taps on them to other screens. onCreate binds
 * the views and then fills them from SessionManager and AppHelper through updateUserInfo, and each
 * onResume sends a version request whose result goes to PersonalInfoCallback. The email, phone and
 * unregister rows first refresh the session id from the server and only then navigate, so the next
 * screen sees the new ssid and area data. The export row asks for confirmation and storage
 * permission, then draws the whole page into a bitmap and saves it to the gallery.
 */
package com.brarofen.abroad.ui.me;

import app.base.ImmersionActivity;
import app.common.StringUtils;
import app.core.ImageUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.TokenManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.login.UserType;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.RefreshSsidModel;
import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.Objects;

import app.router.RouterManager;
import com.zenvarix.network.ApiClient;
import app.logging.MarsLogger;

@Route(path = "/abroad/personalinfo")
public class AbroadPersonalInfoAct extends ImmersionActivity {

    /**
     * Starts this screen with the small and big head image URLs stored as intent extras under the
     * two keys below.
     */
    public static void launch(Context context, String url_small, String url_big) {
        Intent in = new Intent(context, AbroadPersonalInfoAct.class);
        in.putExtra("extra_head_url_small", url_small);
        in.putExtra("extra_head_url_big", url_big);
        context.startActivity(in);
    }

    @BindView(R.id.layout_all)
    ConstraintLayout layoutAll;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.lay_username)
    ConstraintLayout layUsername;
    @BindView(R.id.lay_email)
    ConstraintLayout layEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.lay_phone)
    ConstraintLayout layPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_company_status)
    TextView tvCompanyStatus;
    @BindView(R.id.lay_company)
    ConstraintLayout layCompany;
    @BindView(R.id.lay_auth_status)
    ConstraintLayout layAuthStatus;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.iv_auth_status_arrow)
    ImageView ivAuthStatusArrow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lay_export_personal_info)
    ConstraintLayout layExportPersonalInfo;
    @BindView(R.id.lay_unregister_account)
    ConstraintLayout layUnregisterAccount;
    /**
     * While true, onResume passes R.string.loading to doNetRequest so the request shows loading
     * text; when false it passes 0 instead of a string id.
     */
    boolean showLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_personal);
        // Binding must come before updateUserInfo, because every @BindView field stays null until
        // it runs.
        ButterKnife.bind(this);
        updateUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from another screen sends the
        // request again.
        doNetRequest(ApiClient.getService().getVersion("android", "phone", "1"),
                showLoading ? R.string.loading : 0, new PersonalInfoCallback(this));
    }

    /**
     * Renders only from SessionManager and AppHelper (the current user) and makes no network call. It can be called
     * again to redraw all rows.
     */
    final void updateUserInfo() {
        // When there is no nickname (null or empty), the username is shown in its place, so the
        // name row is never left blank for a user who has a username.
        tvMiddle.setText(R.string.str_common_personal);
        String name = TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().nickname) ? SessionManager.getInstance().getUsername() : SessionManager.getInstance().getInitInfo().nickname;
        tvName.setText(name);
        tvUsername.setText(SessionManager.getInstance().getUsername());
        // The display rows use desEmail and desMobile, while refreshSsidAndNavigate picks its
        // branch from the separate email and mobile fields.
        String email = SessionManager.getInstance().getInitInfo().desEmail;
        if (!TextUtils.isEmpty(email)) {
            tvEmail.setText(email);
            // A bound value is drawn in C_999999; the "not bound" text gets the lighter C_CCCCCC,
            // so the colour has to be set in both branches or a redraw keeps the old one.
            tvEmail.setTextColor(ContextCompat.getColor(this, R.color.C_999999));
        } else {
            tvEmail.setText(R.string.str_abroad_not_bind);
            tvEmail.setTextColor(ContextCompat.getColor(this, R.color.C_CCCCCC));
        }
        String phone = SessionManager.getInstance().getInitInfo().desMobile;
        if (!TextUtils.isEmpty(phone)) {
            // The stored number has no plus sign; for example "441234" is shown as "+441234".
            tvPhone.setText("+" + phone);
            tvPhone.setTextColor(ContextCompat.getColor(this, R.color.C_999999));
        } else {
            tvPhone.setText(R.string.str_abroad_not_bind);
            tvPhone.setTextColor(ContextCompat.getColor(this, R.color.C_CCCCCC));
        }
        // The company row is shown only for RETAILER_USER and hidden for every other type.
        if (UserType.RETAILER_USER != AppHelper.getUserType()) {
            layCompany.setVisibility(View.GONE);
        } else {
            layCompany.setVisibility(View.VISIBLE);
        }
        // The auth row is shown for NORMAL_USER (unauthorized, red, arrow shown) and RETAILER_USER
        // (authorized, green, with a leading icon, arrow hidden); any other type hides it.
        if (UserType.NORMAL_USER == AppHelper.getUserType() ||
                UserType.RETAILER_USER == AppHelper.getUserType()) {
            layAuthStatus.setVisibility(View.VISIBLE);
            if (UserType.NORMAL_USER == AppHelper.getUserType()) {
                tvAuthStatus.setText(R.string.str_unauthorized);
                tvAuthStatus.setTextColor(ContextCompat.getColor(this, R.color.C_FF5C5C));
                tvAuthStatus.setBackgroundResource(R.drawable.bg_corner_4_ff5c5c_translucent);
                // Clearing the compound drawables undoes the icon set by the authorized branch if
                // this method runs again on the same view.
                tvAuthStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ivAuthStatusArrow.setVisibility(View.VISIBLE);
            } else {
                tvAuthStatus.setText(R.string.str_authorized);
                tvAuthStatus.setTextColor(ContextCompat.getColor(this, R.color.C_18C796));
                tvAuthStatus.setBackgroundResource(R.drawable.bg_corner_4_18c796_translucent);
                tvAuthStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_authentication, 0, 0, 0);
                ivAuthStatusArrow.setVisibility(View.GONE);
            }
        } else {
            layAuthStatus.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tv_left)
    public void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.lay_email)
    public void emailClicked() {
        refreshSsidAndNavigate(R.id.lay_email);
    }

    @OnClick(R.id.lay_phone)
    public void phoneClicked() {
        refreshSsidAndNavigate(R.id.lay_phone);
    }

    @OnClick(R.id.lay_company)
    public void companyClicked() {
        // The target route is passed as a JSON string such as
        // {"path":"customerInfo","partnerCode":...} in the "route" extra.
        JSONObject jsonData = new JSONObject();
        jsonData.put("path", "customerInfo");
        jsonData.put("partnerCode", SessionManager.getInstance().getInitInfo().partnerCode);
        RouterManager.getRouter().build("/flutter/enter").withString("route", jsonData.toJSONString()).navigation();
    }

    @OnClick(R.id.lay_auth_status)
    public void authStatusClicked() {
        // Only NORMAL_USER is sent to the settle-in page; for a retailer the row is visible but a
        // tap does nothing.
        if (UserType.NORMAL_USER == AppHelper.getUserType()) {
            RouterManager.getRouter().build("/abroad/apply/SettleIn").navigation(this);
        }
    }

    @OnClick(R.id.lay_export_personal_info)
    public void exportClicked() {
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this);
        dialog.setBodyText(R.string.str_abroad_export_personal_info_hint);
        dialog.setButtonTexts(R.string.common_save, R.string.str_cancel);
        dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {

            @Override
            public void onConfirmClick() {
                // The dialog closes before storage permission is requested with the storage
                // rationale string.
                dialog.dismiss();
                checkStoragePermission(R.string.str_permission_storage);
            }

            @Override
            public void onCancelClick() {

            }
        });
        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    // Refreshes the session id first, then opens the page belonging to the clicked row
    private void refreshSsidAndNavigate(final int id) {
        doNetRequest(ApiClient.getService().refreshSsid(), R.string.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object o) {
                JSONObject jsonData = (JSONObject) o;
                // The reply can arrive after the user has left the page; in that case nothing is
                // stored and no screen is opened.
                if (isFinishing()) {
                    return;
                }
                // A null body or a body that does not convert to RefreshSsidModel only shows a
                // parse error toast and stops before any state changes.
                if (jsonData == null) {
                    showToastResource(R.string.str_error_parse, false);
                    return;
                }
                RefreshSsidModel model = JSON.toJavaObject(jsonData, RefreshSsidModel.class);
                if (model == null) {
                    showToastResource(R.string.str_error_parse, false);
                    return;
                }
                // The new ssid and area id are saved before navigating, so the next screen and the
                // unregister URL below use the fresh values.
                TokenManager.getInstance().setSsid(model.ssid);
                SpUtil.putInt("pref_area_id", model.area_id);
                if (!TextUtils.isEmpty(model.areaDomain)) {
                    EnvironmentCnf environmentCnf = EnvironmentCnf.getInstance();
                    String authHostUrl = StringUtils.newBuilder("https://").append(model.areaDomain).append("/").toString();
                    Objects.requireNonNull(environmentCnf);
                    SpUtil.putString("sp_abroad_auth_host_url", authHostUrl);
                }
                if (id == R.id.lay_email) {
                    // Email row: an existing email opens AbroadSendSmsActivity with (4, 0, 0), no
                    // email with (2, 1, 0); the phone row below uses (4, 1, 1) and (2, 0, 1) on
                    // the same test of mobile.
                    if (!TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().email)) {
                        AbroadSendSmsActivity.start(AbroadPersonalInfoAct.this, 4, 0, 0);
                    } else {
                        AbroadSendSmsActivity.start(AbroadPersonalInfoAct.this, 2, 1, 0);
                    }
                } else if (id == R.id.lay_phone) {
                    if (!TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().mobile)) {
                        AbroadSendSmsActivity.start(AbroadPersonalInfoAct.this, 4, 1, 1);
                    } else {
                        AbroadSendSmsActivity.start(AbroadPersonalInfoAct.this, 2, 0, 1);
                    }
                } else if (id == R.id.lay_unregister_account) {
                    // String.valueOf turns a null cancellation URL into the text "null"; the query
                    // values are appended as they are, with no encoding.
                    StringBuilder builder = new StringBuilder(String.valueOf(SessionManager.getInstance().getInitInfo().cancellatioyUrl));
                    builder.append("?username=").append(SessionManager.getInstance().getUsername());
                    builder.append("&ssid=").append(TokenManager.getInstance().getSsid());
                    builder.append("&appkey=mobile");
                    builder.append("&email=").append(SessionManager.getInstance().getInitInfo().email);
                    builder.append("&mobile=").append(SessionManager.getInstance().getInitInfo().mobile);
                    RouterManager.getRouter().build("/comp/web").withString("intent_web_url", builder.toString()).navigation();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Object o) {
                JSONObject jsonData = (JSONObject) o;
            }
        });
    }

    @OnClick(R.id.lay_unregister_account)
    public void unregisterClicked() {
        refreshSsidAndNavigate(R.id.lay_unregister_account);
        // The log line is written after the ssid request has been started.
        MarsLogger.info("AbroadPersonalInfoAct", "Click Unregister Account");
    }

    @Override
    public void withStoragePermission() {
        super.withStoragePermission();
        // Draw the whole page onto a white bitmap and save it to the gallery
        if (!layoutAll.isDrawingCacheEnabled()) {
            layoutAll.setDrawingCacheEnabled(true);
        }
        layoutAll.buildDrawingCache();
        // The copy is RGB_565 and mutable so a Canvas can draw onto it; there is no alpha channel,
        // so the page is first filled with white and then drawn again on top.
        Bitmap viewBitmap = layoutAll.getDrawingCache().copy(Bitmap.Config.RGB_565, true);
        if (viewBitmap != null) {
            Canvas canvas = new Canvas();
            canvas.setBitmap(viewBitmap);
            canvas.drawColor(Color.WHITE);
            layoutAll.draw(canvas);
        }
        layoutAll.setDrawingCacheEnabled(false);
        String saveUrl = ImageUtils.saveBitmapToGallery(getBaseContext(), viewBitmap);
        // An empty result from saveBitmapToGallery shows no toast, so the user only gets feedback
        // when the save succeeds.
        if (!TextUtils.isEmpty(saveUrl)) {
            showToastResource(R.string.common_save_tophone_success, true);
        }
    }
}
