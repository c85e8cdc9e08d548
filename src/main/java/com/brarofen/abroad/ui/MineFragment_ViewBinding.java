/*
 * Fills MineFragment's view fields from an inflated layout and wires five click targets to
 * debounced listeners that call the fragment's handlers. The constructor looks up each id as a
 * required view and casts it to the field's type. unbind nulls every field, detaches the listeners
 * and drops the target; calling it a second time throws.
 */
package com.brarofen.abroad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brarofen.abroad.R;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;
  /**
   * Click-target views are kept so unbind can clear their listeners. The settings and logout rows
   * are stored only here, never in a fragment field.
   */
  private View layMineView;
  private View versionView;
  private View invitationView;
  private View settingView;
  private View logoutView;

  public MineFragment_ViewBinding(MineFragment mineTab, View view) {
    this.target = mineTab;
    // findRequiredView throws with this description when the id is missing, so the layout must
    // contain every id bound below.
    View mineLay = Utils.findRequiredView(view, R.id.lay_mine, "field 'layMine' and method 'gotoPersonalAct'");
    mineTab.layMine = Utils.castView(mineLay, R.id.lay_mine, "field 'layMine'", ConstraintLayout.class);
    layMineView = mineLay;
    mineLay.setOnClickListener(new MineFragment_ViewBinding$LayMineClickListener(mineTab));
    mineTab.imgHeadView = Utils.castView(Utils.findRequiredView(view, R.id.img_headView, "field 'imgHeadView'"), R.id.img_headView, "field 'imgHeadView'", ImageView.class);
    mineTab.tvName = Utils.castView(Utils.findRequiredView(view, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    mineTab.tvUserTag = Utils.castView(Utils.findRequiredView(view, R.id.tv_user_tag, "field 'tvUserTag'"), R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
    mineTab.layDynamic = Utils.castView(Utils.findRequiredView(view, R.id.lay_dynamic, "field 'layDynamic'"), R.id.lay_dynamic, "field 'layDynamic'", ConstraintLayout.class);
    mineTab.layDynamicWrap = Utils.castView(Utils.findRequiredView(view, R.id.lay_dynamic_wrap, "field 'layDynamicWrap'"), R.id.lay_dynamic_wrap, "field 'layDynamicWrap'", LinearLayout.class);
    mineTab.tvSetting = Utils.castView(Utils.findRequiredView(view, R.id.tv_setting, "field 'tvSetting'"), R.id.tv_setting, "field 'tvSetting'", TextView.class);
    View versionLay = Utils.findRequiredView(view, R.id.tv_version, "field 'tvVersion' and method 'onVersionClick'");
    mineTab.tvVersion = Utils.castView(versionLay, R.id.tv_version, "field 'tvVersion'", TextView.class);
    versionView = versionLay;
    versionLay.setOnClickListener(new MineFragment_ViewBinding$VersionClickListener(mineTab));
    mineTab.tvVersionTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_version_title, "field 'tvVersionTitle'"), R.id.tv_version_title, "field 'tvVersionTitle'", TextView.class);
    mineTab.ivRedDot = Utils.castView(Utils.findRequiredView(view, R.id.iv_red_dot, "field 'ivRedDot'"), R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    mineTab.tvLogout = Utils.castView(Utils.findRequiredView(view, R.id.tv_logout, "field 'tvLogout'"), R.id.tv_logout, "field 'tvLogout'", TextView.class);
    View invitationLay = Utils.findRequiredView(view, R.id.invitation_lay, "field 'invitationLay' and method 'gotoInvitationCodeAct'");
    mineTab.invitationLay = Utils.castView(invitationLay, R.id.invitation_lay, "field 'invitationLay'", ConstraintLayout.class);
    this.invitationView = invitationLay;
    invitationLay.setOnClickListener(new MineFragment_ViewBinding$InvitationClickListener(mineTab));
    mineTab.invitationLayPointNum = Utils.castView(Utils.findRequiredView(view, R.id.invitation_lay_point_num, "field 'invitationLayPointNum'"), R.id.invitation_lay_point_num, "field 'invitationLayPointNum'", TextView.class);
    // The settings and logout rows get only a click listener, with no field.
    View settingLay = Utils.findRequiredView(view, R.id.tv_setting_layout, "method 'onSettingClick'");
    this.settingView = settingLay;
    settingLay.setOnClickListener(new MineFragment_ViewBinding$SettingClickListener(mineTab));
    View logoutLay = Utils.findRequiredView(view, R.id.tv_logout_layout, "method 'logout'");
    this.logoutView = logoutLay;
    logoutLay.setOnClickListener(new MineFragment_ViewBinding$LogoutClickListener(mineTab));
  }

  @Override
  public final void unbind() {
    MineFragment mineTab = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // passing silently.
    if (mineTab == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      mineTab.layMine = null;
      mineTab.imgHeadView = null;
      mineTab.tvName = null;
      mineTab.tvUserTag = null;
      mineTab.layDynamic = null;
      mineTab.layDynamicWrap = null;
      mineTab.tvSetting = null;
      mineTab.tvVersion = null;
      mineTab.tvVersionTitle = null;
      mineTab.ivRedDot = null;
      mineTab.tvLogout = null;
      mineTab.invitationLay = null;
      mineTab.invitationLayPointNum = null;
      // Clearing each listener drops that listener's reference to the fragment.
      this.layMineView.setOnClickListener((View.OnClickListener) null);
      this.layMineView = null;
      this.versionView.setOnClickListener((View.OnClickListener) null);
      this.versionView = null;
      this.invitationView.setOnClickListener((View.OnClickListener) null);
      this.invitationView = null;
      this.settingView.setOnClickListener((View.OnClickListener) null);
      this.settingView = null;
      this.logoutView.setOnClickListener((View.OnClickListener) null);
      this.logoutView = null;
    }
  }
}
