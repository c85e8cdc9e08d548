/*
 * Binds NoticeListAct's views by resource id and wires clicks on the tv_left view to backClicked,
 * then undoes both on unbind. The tv_left view is also kept in tvLeftView so that unbind can
 * remove its listener. unbind throws if called a second time.
 */
package com.brarofen.abroad.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brarofen.abroad.R;

public class NoticeListAct_ViewBinding implements Unbinder {
  private NoticeListAct target;

  /**
   * Kept only so unbind can detach the click listener, since the activity's own tvLeft field is
   * nulled separately.
   */
  private View tvLeftView;

  public NoticeListAct_ViewBinding(final NoticeListAct target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the tvLeft field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'backClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls backClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.backClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bgaRefresh =
        Utils.findRequiredViewAsType(source, R.id.bga_refresh, "field 'bgaRefresh'", BGARefreshLayout.class);
    target.layNoneNotice =
        Utils.findRequiredViewAsType(source, R.id.lay_none_notice, "field 'layNoneNotice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeListAct target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvMiddle = null;
    target.recyclerView = null;
    target.bgaRefresh = null;
    target.layNoneNotice = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
