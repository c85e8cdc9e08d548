/*
 * Debounced click handler that forwards a tap on the version text to MineFragment.onVersionClick.
 */
package com.brarofen.abroad.ui;

import app.binding.DebouncedClickListener;

final class MineFragment_ViewBinding$VersionClickListener extends DebouncedClickListener {
  final MineFragment fragment;

  MineFragment_ViewBinding$VersionClickListener(MineFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick() {
    this.fragment.onVersionClick();
  }
}
