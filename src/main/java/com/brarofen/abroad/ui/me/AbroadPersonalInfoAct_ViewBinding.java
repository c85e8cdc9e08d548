/*
 * Connects AbroadPersonalInfoAct to its layout. The constructor looks up each required view by id
 * in source, casts it into the matching activity field, and gives the clickable rows a
 * DebouncedClickListener that calls the activity's handler for that row. It keeps a reference to
 * each clickable view so that unbind can later remove those listeners and null every field it set.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brarofen.abroad.R;

import app.binding.DebouncedClickListener;
import butterknife.internal.Utils;

public class AbroadPersonalInfoAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared.
   */
  private AbroadPersonalInfoAct target;

  /**
   * The clickable views are kept here, apart from the target's fields, because unbind nulls those
   * fields before it detaches the listeners.
   */
  private View viewTvLeft;

  private View viewLayEmail;

  private View viewLayPhone;

  private View viewLayCompany;

  private View viewLayAuthStatus;

  private View viewLayExportPersonalInfo;

  private View viewLayUnregisterAccount;

  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here at bind
   * time; the text argument names the field and method for the error message.
   */
  public AbroadPersonalInfoAct_ViewBinding(final AbroadPersonalInfoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    // castView checks that the found view has the expected class before it is stored, so a wrong
    // widget type in the layout is reported at bind time as well.
    target.layoutAll = Utils.castView(view, R.id.layout_all, "field 'layoutAll'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'backClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // Each click goes through DebouncedClickListener, which calls doClick, and only then the
    // activity's @OnClick method.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick() {
        target.backClicked();
      }
    });
    // Views with no click handler are only cast and assigned, and they need no saved reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
    target.tvMiddle = Utils.castView(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_username, "field 'layUsername'");
    target.layUsername = Utils.castView(view, R.id.lay_username, "field 'layUsername'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_email, "field 'layEmail' and method 'emailClicked'");
    target.layEmail = Utils.castView(view, R.id.lay_email, "field 'layEmail'", ConstraintLayout.class);
    viewLayEmail = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick() {
        target.emailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'layPhone' and method 'phoneClicked'");
    target.layPhone = Utils.castView(view, R.id.lay_phone, "field 'layPhone'", ConstraintLayout.class);
    viewLayPhone = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick() {
        target.phoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_status, "field 'tvCompanyStatus'");
    target.tvCompanyStatus = Utils.castView(view, R.id.tv_company_status, "field 'tvCompanyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_company, "field 'layCompany' and method 'companyClicked'");
    target.layCompany = Utils.castView(view, R.id.lay_company, "field 'layCompany'", ConstraintLayout.class);
    viewLayCompany = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick() {
        target.companyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_auth_status, "field 'layAuthStatus' and method 'authStatusClicked'");
    target.layAuthStatus = Utils.castView(view, R.id.lay_auth_status, "field 'layAuthStatus'", ConstraintLayout.class);
    viewLayAuthStatus = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick() {
        target.authStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus'");
    target.tvAuthStatus = Utils.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_auth_status_arrow, "field 'ivAuthStatusArrow'");
    target.ivAuthStatusArrow = Utils.castView(view, R.id.iv_auth_status_arrow, "field 'ivAuthStatusArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_export_personal_info, "field 'layExportPersonalInfo' and method 'exportClicked'");
    target.layExportPersonalInfo = Utils.castView(view, R.id.lay_export_personal_info, "field 'layExportPersonalInfo'", ConstraintLayout.class);
    viewLayExportPersonalInfo = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick() {
        target.exportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_unregister_account, "field 'layUnregisterAccount' and method 'unregisterClicked'");
    target.layUnregisterAccount = Utils.castView(view, R.id.lay_unregister_account, "field 'layUnregisterAccount'", ConstraintLayout.class);
    viewLayUnregisterAccount = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick() {
        target.unregisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbroadPersonalInfoAct target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call sees null and throws.
    this.target = null;

    target.layoutAll = null;
    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvUsername = null;
    target.layUsername = null;
    target.layEmail = null;
    target.tvEmail = null;
    target.layPhone = null;
    target.tvPhone = null;
    target.tvCompanyStatus = null;
    target.layCompany = null;
    target.layAuthStatus = null;
    target.tvAuthStatus = null;
    target.ivAuthStatusArrow = null;
    target.tvName = null;
    target.layExportPersonalInfo = null;
    target.layUnregisterAccount = null;

    // Removing the listeners drops their references to the activity, which they captured as
    // target, so the views no longer keep it reachable through them.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewLayEmail.setOnClickListener(null);
    viewLayEmail = null;
    viewLayPhone.setOnClickListener(null);
    viewLayPhone = null;
    viewLayCompany.setOnClickListener(null);
    viewLayCompany = null;
    viewLayAuthStatus.setOnClickListener(null);
    viewLayAuthStatus = null;
    viewLayExportPersonalInfo.setOnClickListener(null);
    viewLayExportPersonalInfo = null;
    viewLayUnregisterAccount.setOnClickListener(null);
    viewLayUnregisterAccount = null;
  }
}
