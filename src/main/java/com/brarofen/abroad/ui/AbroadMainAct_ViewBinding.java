/*
 * Binds the views of AbroadMainAct's layout into the activity's fields and wires seven
 * ConstraintLayouts to click listeners that call back into the activity. The constructor looks up
 * each required id in the given root view, casts it to the field's type and stores it. For each
 * clickable layout it also keeps the view in a private field of its own. unbind may succeed only
 * once per binding: it clears every activity field, detaches each listener and drops the stored
 * views, so the activity no longer holds references into the layout.
 */
package com.brarofen.abroad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarofen.abroad.R;

public class AbroadMainAct_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private AbroadMainAct target;

  /**
   * Each of the seven *ClickView fields keeps the layout that was given a listener, so unbind can
   * later pass null to setOnClickListener on exactly those views.
   */
  private View homeClickView;
  private View productClickView;
  private View installIncentiveClickView;
  private View messageClickView;
  private View workClickView;
  private View mineClickView;
  private View customerClickView;


  /**
   * Each clickable layout is found once and reused for both the field cast and the listener.
   * findRequiredView throws an IllegalStateException naming the field when an id is missing, and
   * castView does the same for a wrong view type. A broken layout therefore fails here at
   * construction rather than later as a null field.
   */
  public AbroadMainAct_ViewBinding(AbroadMainAct activity, View view) {
    this.target = activity;

    activity.ivHomeIcon = Utils.castView(Utils.findRequiredView(view, R.id.iv_home_icon, "field 'ivHomeIcon'"), R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    activity.ivHomeTab = Utils.castView(Utils.findRequiredView(view, R.id.iv_home_tab, "field 'ivHomeTab'"), R.id.iv_home_tab, "field 'ivHomeTab'", ImageView.class);
    // The description names both the field and the click method because this one view serves both;
    // the string only appears in the exception message.
    View layHomeView = Utils.findRequiredView(view, R.id.lay_home, "field 'layHome' and method 'homeClicked'");
    activity.layHome = Utils.castView(layHomeView, R.id.lay_home, "field 'layHome'", ConstraintLayout.class);
    homeClickView = layHomeView;
    // HomeClickListener extends ButterKnife's DebouncingOnClickListener, so a rapid repeat tap is
    // dropped and doClick calls homeClicked on the activity. The other six clickable layouts
    // follow the same pattern with their own listener class.
    layHomeView.setOnClickListener(new HomeClickListener(activity));
    View layProductView = Utils.findRequiredView(view, R.id.lay_product, "field 'layProduct' and method 'productClicked'");
    activity.layProduct = Utils.castView(layProductView, R.id.lay_product, "field 'layProduct'", ConstraintLayout.class);
    productClickView = layProductView;
    layProductView.setOnClickListener(new ProductClickListener(activity));
    View layInstallIncentiveView = Utils.findRequiredView(view, R.id.lay_install_incentive, "field 'layInstallIncentive' and method 'installIncentiveClicked'");
    activity.layInstallIncentive = Utils.castView(layInstallIncentiveView, R.id.lay_install_incentive, "field 'layInstallIncentive'", ConstraintLayout.class);
    installIncentiveClickView = layInstallIncentiveView;
    layInstallIncentiveView.setOnClickListener(new InstallIncentiveClickListener(activity));
    activity.ivProductTab = Utils.castView(Utils.findRequiredView(view, R.id.iv_product_tab, "field 'ivProductTab'"), R.id.iv_product_tab, "field 'ivProductTab'", ImageView.class);
    activity.ivMessageTab = Utils.castView(Utils.findRequiredView(view, R.id.iv_message_tab, "field 'ivMessageTab'"), R.id.iv_message_tab, "field 'ivMessageTab'", ImageView.class);
    View layMessageView = Utils.findRequiredView(view, R.id.lay_message, "field 'layMessage' and method 'messageClicked'");
    activity.layMessage = Utils.castView(layMessageView, R.id.lay_message, "field 'layMessage'", ConstraintLayout.class);
    messageClickView = layMessageView;
    layMessageView.setOnClickListener(new MessageClickListener(activity));
    activity.ivHomeWork = Utils.castView(Utils.findRequiredView(view, R.id.iv_home_work, "field 'ivHomeWork'"), R.id.iv_home_work, "field 'ivHomeWork'", ImageView.class);
    View layWorkView = Utils.findRequiredView(view, R.id.lay_work, "field 'layWork' and method 'workClicked'");
    activity.layWork = Utils.castView(layWorkView, R.id.lay_work, "field 'layWork'", ConstraintLayout.class);
    workClickView = layWorkView;
    layWorkView.setOnClickListener(new WorkClickListener(activity));
    activity.ivHomeMe = Utils.castView(Utils.findRequiredView(view, R.id.iv_home_me, "field 'ivHomeMe'"), R.id.iv_home_me, "field 'ivHomeMe'", ImageView.class);
    View layMineView = Utils.findRequiredView(view, R.id.lay_mine, "field 'layMine' and method 'mineClicked'");
    activity.layMine = Utils.castView(layMineView, R.id.lay_mine, "field 'layMine'", ConstraintLayout.class);
    mineClickView = layMineView;
    layMineView.setOnClickListener(new MineClickListener(activity));
    activity.tvHome = Utils.castView(Utils.findRequiredView(view, R.id.tv_home, "field 'tvHome'"), R.id.tv_home, "field 'tvHome'", TextView.class);
    activity.tvProduct = Utils.castView(Utils.findRequiredView(view, R.id.tv_product, "field 'tvProduct'"), R.id.tv_product, "field 'tvProduct'", TextView.class);
    activity.tvMessage = Utils.castView(Utils.findRequiredView(view, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'", TextView.class);
    activity.tvWork = Utils.castView(Utils.findRequiredView(view, R.id.tv_work, "field 'tvWork'"), R.id.tv_work, "field 'tvWork'", TextView.class);
    activity.tvMe = Utils.castView(Utils.findRequiredView(view, R.id.tv_me, "field 'tvMe'"), R.id.tv_me, "field 'tvMe'", TextView.class);
    activity.tvMyStar = Utils.castView(Utils.findRequiredView(view, R.id.tv_my_star, "field 'tvMyStar'"), R.id.tv_my_star, "field 'tvMyStar'", TextView.class);
    activity.ivCustomer = Utils.castView(Utils.findRequiredView(view, R.id.iv_customer, "field 'ivCustomer'"), R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
    activity.tvCustomer = Utils.castView(Utils.findRequiredView(view, R.id.tv_customer, "field 'tvCustomer'"), R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    View layCustomerView = Utils.findRequiredView(view, R.id.lay_customer, "field 'layCustomer' and method 'customerClicked'");
    activity.layCustomer = Utils.castView(layCustomerView, R.id.lay_customer, "field 'layCustomer'", ConstraintLayout.class);
    customerClickView = layCustomerView;
    layCustomerView.setOnClickListener(new CustomerClickListener(activity));
    // Bound like the other text views; the binding itself writes no text into it.
    activity.tvUnreadmsgNumb = Utils.castView(Utils.findRequiredView(view, R.id.tv_unreadmsg_numb, "field 'tvUnreadmsgNumb'"), R.id.tv_unreadmsg_numb, "field 'tvUnreadmsgNumb'", TextView.class);
    // The bottom bar is the container with id cl_bottom, bound only as a field, with no listener.
    activity.clBottomNavigationBar = Utils.castView(Utils.findRequiredView(view, R.id.cl_bottom, "field 'clBottomNavigationBar'"), R.id.cl_bottom, "field 'clBottomNavigationBar'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    // Copied to a local so the activity's fields can still be reset after this.target is nulled.
    AbroadMainAct activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared before anything else, so if a later step throws, a repeated unbind still reports
      // that the bindings were already cleared instead of running again.
      this.target = null;
      activity.ivHomeIcon = null;
      activity.ivHomeTab = null;
      activity.layHome = null;
      activity.layProduct = null;
      activity.layInstallIncentive = null;
      activity.ivProductTab = null;
      activity.ivMessageTab = null;
      activity.layMessage = null;
      activity.ivHomeWork = null;
      activity.layWork = null;
      activity.ivHomeMe = null;
      activity.layMine = null;
      activity.tvHome = null;
      activity.tvProduct = null;
      activity.tvMessage = null;
      activity.tvWork = null;
      activity.tvMe = null;
      activity.tvMyStar = null;
      activity.ivCustomer = null;
      activity.tvCustomer = null;
      activity.layCustomer = null;
      activity.tvUnreadmsgNumb = null;
      activity.clBottomNavigationBar = null;
      // Listeners are removed as well as the field references because each listener holds the
      // activity; leaving them attached would keep the activity reachable from any view that
      // outlives it.
      homeClickView.setOnClickListener(null);
      homeClickView = null;
      productClickView.setOnClickListener(null);
      productClickView = null;
      installIncentiveClickView.setOnClickListener(null);
      installIncentiveClickView = null;
      messageClickView.setOnClickListener(null);
      messageClickView = null;
      workClickView.setOnClickListener(null);
      workClickView = null;
      mineClickView.setOnClickListener(null);
      mineClickView = null;
      customerClickView.setOnClickListener(null);
      customerClickView = null;
    }
  }
}
