/*
 * Debounced click handler that forwards a tap on the settings row to MineFragment.onSettingClick.
 */
package com.brarofen.abroad.ui;

import app.binding.DebouncedClickListener;

final class MineFragment_ViewBinding$SettingClickListener extends DebouncedClickListener {
  final MineFragment fragment;

  MineFragment_ViewBinding$SettingClickListener(MineFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick() {
    this.fragment.onSettingClick();
  }
}
