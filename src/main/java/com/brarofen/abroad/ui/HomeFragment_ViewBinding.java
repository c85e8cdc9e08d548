/*
 * Looks up HomeFragment's title bar, header icons, list, refresh layout and draggable floating
 * view in the given root view and stores them in the fragment's fields. unbind clears them again.
 * No click listeners are attached, so unbinding only nulls references, and it can succeed once per
 * binding.
 */
package com.brarofen.abroad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brarofen.abroad.R;
import com.brarofen.abroad.widget.DraggableFloatingView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // mTitleRl is kept as a plain View, so no cast is done, but a missing rl_title still throws
    // from findRequiredView.
    target.mTitleRl = Utils.findRequiredView(source, R.id.rl_title, "field 'mTitleRl'");
    target.mScanTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_scan, "field 'mScanTv'"), R.id.tv_scan, "field 'mScanTv'", TextView.class);
    target.mInviteIv = Utils.castView(Utils.findRequiredView(source, R.id.iv_invite, "field 'mInviteIv'"), R.id.iv_invite, "field 'mInviteIv'", ImageView.class);
    // mSearchTv is bound and cast as an ImageView, and castView fails if the layout element is not
    // one.
    target.mSearchTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'mSearchTv'"), R.id.tv_search, "field 'mSearchTv'", ImageView.class);
    target.ivSign = Utils.castView(Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign'"), R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBgaRefresh = Utils.castView(Utils.findRequiredView(source, R.id.bga_refresh, "field 'mBgaRefresh'"), R.id.bga_refresh, "field 'mBgaRefresh'", BGARefreshLayout.class);
    target.draggableFloatingView = Utils.castView(Utils.findRequiredView(source, R.id.draggable_floating_view, "field 'draggableFloatingView'"), R.id.draggable_floating_view, "field 'draggableFloatingView'", DraggableFloatingView.class);
  }

  @Override
  public final void unbind() {
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulled before the fields so that a second unbind throws IllegalStateException instead of
      // clearing again.
      this.target = null;
      target.mTitleRl = null;
      target.mScanTv = null;
      target.mInviteIv = null;
      target.mSearchTv = null;
      target.ivSign = null;
      target.mRecyclerView = null;
      target.mBgaRefresh = null;
      target.draggableFloatingView = null;
    }
  }
}
