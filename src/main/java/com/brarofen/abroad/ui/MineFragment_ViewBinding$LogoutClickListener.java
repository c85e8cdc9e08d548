/*
 * Debounced click handler that forwards a tap on the logout row to MineFragment.logout.
 */
package com.brarofen.abroad.ui;

import app.binding.DebouncedClickListener;

final class MineFragment_ViewBinding$LogoutClickListener extends DebouncedClickListener {
  final MineFragment fragment;

  MineFragment_ViewBinding$LogoutClickListener(MineFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick() {
    this.fragment.logout();
  }
}
