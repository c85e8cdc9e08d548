/*
 * Shows the signed-in user's "mine" tab: the name, a user-type tag, the app version with an update
 * dot, an optional invitation-code row and a server-driven list of menu rows. When the view is
 * created it restores the last profile JSON cached for the user id, renders it at once, and then
 * requests fresh data. Each successful response is cached again and re-rendered through
 * refreshViews. Later fetches come from becoming shown, resuming, cache-clear and switch events,
 * or refresh(); showing and resuming are gated by a 20-second throttle on lastRefreshTime. Click
 * handlers open settings, personal info, the invitation screen, an update check or a logout
 * confirmation.
 */
package com.brarofen.abroad.ui;

import app.util.ToastUtils;
import app.util.NetworkHelper;
import app.util.DensityUtil;
import app.base.ImmersionFragment;
import app.core.RouterHelper;
import app.logging.MarsLogger;
import app.common.StringUtils;
import com.zenvarix.network.ApiClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.event.CacheClearEvent;
import com.zenvarix.event.SwitchEvent;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.login.UserType;
import com.zenvarix.model.InitInfo;
import com.zenvarix.model.MineConfigItem;
import com.zenvarix.ui.ActivityUpdateManager;
import com.zenvarix.wedgit.TextEnterLay;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadMineInfo;
import com.brarofen.abroad.ui.me.AbroadAppSettingAct;
import com.brarofen.abroad.ui.me.AbroadInvitationCodeAct;
import com.brarofen.abroad.ui.me.AbroadPersonalInfoAct;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends ImmersionFragment {
  @BindView(R.id.img_headView)
  ImageView imgHeadView;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_user_tag)
  TextView tvUserTag;
  @BindView(R.id.lay_dynamic)
  ConstraintLayout layDynamic;
  @BindView(R.id.lay_dynamic_wrap)
  LinearLayout layDynamicWrap;
  @BindView(R.id.tv_setting)
  TextView tvSetting;
  @BindView(R.id.tv_version)
  TextView tvVersion;
  @BindView(R.id.tv_version_title)
  TextView tvVersionTitle;
  @BindView(R.id.iv_red_dot)
  ImageView ivRedDot;
  @BindView(R.id.tv_logout)
  TextView tvLogout;
  @BindView(R.id.lay_mine)
  ConstraintLayout layMine;
  @BindView(R.id.invitation_lay)
  ConstraintLayout invitationLay;
  @BindView(R.id.invitation_lay_point_num)
  TextView invitationLayPointNum;

  /**
   * Set in onCreateView and released in onDestroyView; once unbound, the view fields are null,
   * which is why callbacks check tvVersion before touching views.
   */
  Unbinder unbinder;
  /**
   * Created on the first logout click and reused after that; dismissed in onDestroy if it is still
   * showing.
   */
  CommonTwoButtonDialog logoutDialog;
  /**
   * Holds the profile from the per-user cache or from the latest successful response; it can be
   * null, and every render path handles that.
   */
  private AbroadMineInfo mineInfo;
  /**
   * Holds the rows built for the current config_info; it is cleared and rebuilt on each
   * refreshViews.
   */
  private ArrayList<TextEnterLay> menuLays = new ArrayList<>();

  /**
   * Compares the installed version code with the init info. Below minVersion it opens the update
   * screen as forced (update_type true); below currentVersion it opens it as optional (false). It
   * returns true whenever the screen was launched. E.g. installed 5 with min 6 gives forced;
   * installed 5 with min 4 and current 7 gives optional; installed 7 gives false. The version name
   * extra is read from the session's init info, not from the argument.
   */
  final boolean checkAppUpdate(InitInfo initInfo) {
    if (initInfo == null) {
      return false;
    }
    if (initInfo.minVersion > NetworkHelper.getInstance(getActivity()).getVersionCode()) {
      Intent intent = new Intent(getActivity(), ActivityUpdateManager.class);
      intent.putExtra("update_type", true);
      intent.putExtra("update_version_name", SessionManager.getInstance().getInitInfo().versionName);
      startActivity(intent);
      return true;
    } else if (initInfo.currentVersion > NetworkHelper.getInstance(getActivity()).getVersionCode()) {
      Intent intent = new Intent(getActivity(), ActivityUpdateManager.class);
      intent.putExtra("update_type", false);
      intent.putExtra("update_version_name", SessionManager.getInstance().getInitInfo().versionName);
      startActivity(intent);
      return true;
    }
    return false;
  }

  /**
   * Shows the dot only when the session's currentVersion is above the installed version code; the
   * tvVersion check skips the work after the views are unbound.
   */
  private void updateVersionRedDot() {
    if (tvVersion == null) {
      return;
    }
    if (SessionManager.getInstance().getInitInfo().currentVersion > NetworkHelper.getInstance(getActivity()).getVersionCode()) {
      ivRedDot.setVisibility(View.VISIBLE);
    } else {
      ivRedDot.setVisibility(View.GONE);
    }

  }

  /**
   * Renders every view from mineInfo and session state and touches bound fields unchecked, so it
   * must run only while views are bound. A null mineInfo leaves the name as laid out and hides
   * both the invitation row and the dynamic menu.
   */
  private void refreshViews() {
    tvVersion.setText(NetworkHelper.getInstance(getActivity()).getVersionName());
    tvVersion.setVisibility(View.VISIBLE);
    if (mineInfo != null && !TextUtils.isEmpty(mineInfo.contact_name)) {
      tvName.setText(mineInfo.contact_name);
    }

    // The points shown come from the user config, not from mineInfo.
    int fillInvitationCodePoints = SessionManager.getInstance().getUserConfig().fillInvitationCodePoints;
    // The row appears only when the server sets inviteCanFill to exactly 1.
    if (mineInfo != null && mineInfo.inviteCanFill == 1) {
      ViewHelper.show(invitationLay);
      invitationLayPointNum.setText(String.valueOf(fillInvitationCodePoints));
    } else {
      ViewHelper.hide(invitationLay);
    }

    boolean isNormalUser = com.twitter.sdk.android.core.models.AppHelper.getUserType() == UserType.NORMAL_USER;
    boolean isRetailerWithTag = com.twitter.sdk.android.core.models.AppHelper.getUserType() == UserType.RETAILER_USER && !TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().userTag);
    // A user that is neither normal nor a retailer with a non-empty tag gets no tag. The header is
    // fixed at 86dp, and the name is pinned to the parent bottom with no top margin.
    if (!isNormalUser && !isRetailerWithTag) {
      ViewGroup.LayoutParams lp = layMine.getLayoutParams();
      lp.height = DensityUtil.dp2px(getActivity(), 86);
      layMine.setLayoutParams(lp);

      ConstraintSet cs = new ConstraintSet();
      cs.clone(layMine);
      // attach the name's bottom to the parent's bottom
      cs.connect(tvName.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
      cs.applyTo(layMine);

      ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
      lp2.topMargin = 0;
      tvName.setLayoutParams(lp2);

      tvUserTag.setVisibility(View.GONE);
    } else {
      // This branch undoes each change of the other one (wrap height, 18dp top margin, bottom
      // constraint unset), so a user type that changes between refreshes still lays out correctly.
      ViewGroup.LayoutParams lp = layMine.getLayoutParams();
      lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
      layMine.setLayoutParams(lp);

      ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
      lp2.topMargin = DensityUtil.dp2px(getActivity(), 18);
      lp2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
      tvName.setLayoutParams(lp2);

      tvUserTag.setVisibility(View.VISIBLE);
      // Normal users get a red unauthorized label; retailers get the init-info tag in grey.
      if (isNormalUser) {
        tvUserTag.setText(R.string.str_unauthorized);
        tvUserTag.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_FF5C5C));
        tvUserTag.setBackgroundResource(R.drawable.bg_corner_4_ff5c5c_translucent);
      } else if (isRetailerWithTag) {
        tvUserTag.setText(SessionManager.getInstance().getInitInfo().userTag);
        tvUserTag.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
        tvUserTag.setBackgroundResource(R.drawable.bg_textbtn_white);
      }

    }

    this.updateVersionRedDot();

    // Clearing both the container and the list before rebuilding keeps rows from piling up across
    // refreshes.
    layDynamicWrap.removeAllViews();
    menuLays.clear();
    if (mineInfo == null || mineInfo.config_info == null || mineInfo.config_info.size() == 0) {
      layDynamic.setVisibility(View.GONE);
    } else {
      layDynamic.setVisibility(View.VISIBLE);
      // Every group's sub_list items become rows in one flat column, and groups with a null
      // sub_list are skipped. If every group is skipped, the section stays visible but empty.
      for (int titleIndex = 0; titleIndex < mineInfo.config_info.size(); titleIndex++) {
        if (mineInfo.config_info.get(titleIndex).sub_list == null) {
          continue;
        }
        for (MineConfigItem item : mineInfo.config_info.get(titleIndex).sub_list) {
          TextEnterLay l = new TextEnterLay(getContext());
          l.setTitle(item.config_name);
          l.setIconUri(item.config_icon_url);
          l.setValue(item.num_show);
          l.setOnClickListener(itemClickListener);
          // The click listener reads this item back to choose where to go.
          l.setData(item);
          l.hideBottomLine();
          menuLays.add(l);
          layDynamicWrap.addView(l);
        }
      }
    }
  }

  /**
   * A non-empty config_url wins and opens a web page. Otherwise a non-empty androidUrl is routed
   * to a native page, with a toast when the route is lost or the path is rejected. Rows with
   * neither do nothing.
   */
  private View.OnClickListener itemClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      MineConfigItem item = (MineConfigItem) ((TextEnterLay) v).getData();
      if (!TextUtils.isEmpty(item.config_url)) {
        // 跳h5
        ActivityWeb.start3(getActivity(), item.config_url);
      } else if (!TextUtils.isEmpty(item.androidUrl)) {
        // 跳原生
        try {
          RouterHelper.toPostcard(item.androidUrl).navigation(MineFragment.this.getContext(), new NavCallback() {
            @Override
            public final void onArrival(Postcard postcard) {
            }

            @Override
            public final void onLost(Postcard postcard) {
              super.onLost(postcard);
              ToastUtils.showToastResId(MineFragment.this.getContext(), R.string.route_failed_hint, false);
            }
          });
        } catch (RouterPathException e) {
          e.printStackTrace();
          ToastUtils.showToastResId(MineFragment.this.getContext(), R.string.route_failed_hint, false);
        }
      }
    }
  };

  /**
   * Requests the profile for the current user id, passing a loading-message resource only when
   * showLoading is true (0 means none). On success it ignores the result if the fragment is
   * detached or has no activity; otherwise it stamps lastRefreshTime, caches the raw JSON under
   * "mineInfo" plus the user id, and re-renders if the views are still bound. A failure changes no
   * state, so a later show or resume can retry.
   */
  private void fetchMineInfo(boolean showLoading) {
    doNetRequest(ApiClient.getService().getMineInfo(SessionManager.getInstance().getUserId()),
        showLoading ? R.string.loading : 0, new OblatixCallBack.IRequestResponse() {
          @Override
          public final void onSuccess(Object result1) {
            JSON result = (JSONObject) result1;
            if (isDetached() || result == null || getActivity() == null) {
              return;
            }
            lastRefreshTime = Calendar.getInstance().getTimeInMillis();
            AbroadMineInfo abroadMineInfo = JSON.toJavaObject(result, AbroadMineInfo.class);
            if (abroadMineInfo != null) {
              SpUtil.putString(StringUtils.newBuilder("mineInfo").append(SessionManager.getInstance().getUserId()).toString(), result.toJSONString());
            }
            // A response that parses to null is not cached but still replaces mineInfo, which
            // hides the menu and the invitation row.
            mineInfo = abroadMineInfo;
            if (tvVersion != null) {
              refreshViews();
            }
          }

          @Override
          public final void onFail(String errcode, String errmsg, Object result2) {
            JSONObject result = (JSONObject) result2;
          }
        });
  }

  /**
   * Light status bar with dark text and dark navigation icons, with the content fitted to the
   * system windows.
   */
  @Override
  protected final void initImmersionBar() {
    ImmersionBar with = ImmersionBar.with(this);
    with.statusBarColor(R.color.C_F8F8F8);
    with.statusBarDarkFont(true);
    with.navigationBarColor(R.color.C11);
    with.navigationBarDarkIcon(true);
    with.fitsSystemWindows(true);
    with.init();
  }

  /**
   * Dismisses the reused dialog if it is already showing, then resets its texts and shows it
   * again; the button result goes to LogoutDialogListener.
   */
  @OnClick(R.id.tv_logout_layout)
  public void logout() {
    if (logoutDialog == null) {
      logoutDialog = new CommonTwoButtonDialog(getActivity(), R.style.dialog_untran);
      logoutDialog.setListener(new LogoutDialogListener(this));
    }
    if (logoutDialog.isShowing()) {
      logoutDialog.dismiss();
    }
    logoutDialog.setTitle(R.string.str_logout_hint);
    logoutDialog.hideBody();
    logoutDialog.setButtonTexts(R.string.str_ok, R.string.str_cancel);
    logoutDialog.show();
  }

  /**
   * Binding and event registration here are undone in onDestroyView, so each view lifecycle pairs
   * them. The cached profile is rendered before the request so the screen fills at once; the
   * loading hint shows only when the cache gave no profile.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_abroad_mine, container, false);
    unbinder = ButterKnife.bind(this, inflate);
    EventBus.getDefault().register(this);
    mineInfo = JSON.parseObject(SpUtil.getString(StringUtils.newBuilder("mineInfo").append(SessionManager.getInstance().getUserId()).toString()), AbroadMineInfo.class);
    refreshViews();
    fetchMineInfo(mineInfo == null);
    return inflate;
  }

  /**
   * The dialog is dismissed when the fragment is destroyed, not when its view is.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (logoutDialog != null && logoutDialog.isShowing()) {
      logoutDialog.dismiss();
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  /**
   * z true means hidden. On becoming shown, the red dot updates at once and the profile is
   * re-fetched if the throttle allows.
   */
  @Override
  public final void onHiddenChanged(boolean z) {
    super.onHiddenChanged(z);
    if (!z) {
      this.updateVersionRedDot();
      if (needsRefresh()) {
        fetchMineInfo(false);
      }
    }
  }

  /**
   * A cache clear always re-fetches, bypassing the throttle.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CacheClearEvent cacheClearEvent) {
    fetchMineInfo(false);
  }

  /**
   * Starts at 0 so the first check passes; only successful fetches update it.
   */
  private long lastRefreshTime = 0;

  /**
   * True when more than 20,000 ms have passed since the last successful fetch: 15 s later gives
   * false, 21 s later gives true.
   */
  private boolean needsRefresh() {
    return Calendar.getInstance().getTimeInMillis() - lastRefreshTime > 20 * 1000;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // A hidden fragment is not visible, so a hidden tab skips this; onHiddenChanged fetches when
    // the tab is shown.
    if (this.isVisible() && needsRefresh()) {
      fetchMineInfo(false);
    }
  }

  @OnClick(R.id.tv_setting_layout)
  public void onSettingClick() {
    Context activity = getActivity();
    activity.startActivity(new Intent(activity, AbroadAppSettingAct.class));
  }

  /**
   * If the local init info already calls for an update, the update screen opens. Otherwise the
   * version is requested from the server and handled by InitInfoCallback.
   */
  @OnClick(R.id.tv_version)
  public void onVersionClick() {
    MarsLogger.info("MineFragment", "Version Click");
    if (checkAppUpdate(SessionManager.getInstance().getInitInfo())) {
      return;
    }
    doNetRequest(ApiClient.getService().getVersion("android", "phone", "1"), new InitInfoCallback(this));
  }

  /**
   * Only a switch-on event triggers a fetch.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(SwitchEvent switchEvent) {
    if (switchEvent.switchOn) {
      fetchMineInfo(false);
    }
  }

  /**
   * Passes the avatar URLs when a profile is known, and empty strings otherwise.
   */
  @OnClick(R.id.lay_mine)
  public void gotoPersonalAct() {
    if (mineInfo == null) {
      AbroadPersonalInfoAct.launch(getActivity(), "", "");
    } else {
      AbroadPersonalInfoAct.launch(getActivity(), mineInfo.avatar_url, mineInfo.big_avatar_url);
    }
  }

  /**
   * Started through the activity with request code 10001, so the result reaches the activity's
   * onActivityResult. The extras carry source 1 and the points from the user config.
   */
  @OnClick(R.id.invitation_lay)
  public void gotoInvitationCodeAct() {
    ComponentActivity activity = getActivity();
    int invitationPoint = SessionManager.getInstance().getUserConfig().fillInvitationCodePoints;
    if (activity != null) {
      Intent intent = new Intent(activity, AbroadInvitationCodeAct.class);
      intent.putExtra("key_invitation_from", 1);
      intent.putExtra("key_invitation_point", invitationPoint);
      activity.startActivityForResult(intent, 10001);
    }
  }

  /**
   * Always fetches, without a loading hint and without the throttle.
   */
  public final void refresh() {
    fetchMineInfo(false);
  }

}
