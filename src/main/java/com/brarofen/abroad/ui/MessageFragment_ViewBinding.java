/*
 * Binds the views of the MessageFragment layout into the fragment's fields by resource id when
 * constructed, and clears those fields again on unbind. The constructor must run before unbind,
 * and unbind may run only once, because a second call finds target null and throws.
 */
package com.brarofen.abroad.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brarofen.abroad.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.msgRecycler = Utils.findRequiredViewAsType(source, R.id.msg_recycler, "field 'msgRecycler'", RecyclerView.class);
    target.bgaRefresh =
        Utils.findRequiredViewAsType(source, R.id.bga_refresh, "field 'bgaRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the check above instead of
    // running again.
    this.target = null;

    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.title = null;
    target.msgRecycler = null;
    target.bgaRefresh = null;
  }
}
