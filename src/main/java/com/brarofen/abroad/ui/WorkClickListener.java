package com.brarofen.abroad.ui;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click target for layWork; a() forwards to workClicked().
 */
final class WorkClickListener extends DebouncingClickListener {
  final AbroadMainAct activity;

  WorkClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    this.activity.workClicked();
  }
}
