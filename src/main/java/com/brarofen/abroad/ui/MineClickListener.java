package com.brarofen.abroad.ui;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click target for layMine; a() forwards to mineClicked().
 */
final class MineClickListener extends DebouncingClickListener {
  final AbroadMainAct activity;

  MineClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    this.activity.mineClicked();
  }
}
