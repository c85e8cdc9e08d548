package com.brarofen.abroad.ui;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click target for layHome; a() forwards to homeClicked().
 */
final class HomeClickListener extends DebouncingClickListener {
  final AbroadMainAct activity;

  HomeClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    this.activity.homeClicked();
  }
}
