/*
 * Debounced click handler that forwards a tap on the invitation row to
 * MineFragment.gotoInvitationCodeAct.
 */
package com.brarofen.abroad.ui;

import app.binding.DebouncedClickListener;

final class MineFragment_ViewBinding$InvitationClickListener extends DebouncedClickListener {
  final MineFragment fragment;

  MineFragment_ViewBinding$InvitationClickListener(MineFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick() {
    this.fragment.gotoInvitationCodeAct();
  }
}
