/*
 * Debounced click handler that forwards a tap on the profile header to
 * MineFragment.gotoPersonalAct.
 */
package com.brarofen.abroad.ui;

import app.binding.DebouncedClickListener;

final class MineFragment_ViewBinding$LayMineClickListener extends DebouncedClickListener {
  final MineFragment fragment;

  MineFragment_ViewBinding$LayMineClickListener(MineFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick() {
    this.fragment.gotoPersonalAct();
  }
}
