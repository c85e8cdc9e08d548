package com.brarofen.abroad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click target for layMine; doClick forwards to mineClicked().
 */
final class MineClickListener extends DebouncingOnClickListener {
  final AbroadMainAct activity;

  MineClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.mineClicked();
  }
}
