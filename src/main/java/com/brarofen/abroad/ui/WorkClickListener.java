package com.brarofen.abroad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click target for layWork; doClick forwards to workClicked().
 */
final class WorkClickListener extends DebouncingOnClickListener {
  final AbroadMainAct activity;

  WorkClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.workClicked();
  }
}
