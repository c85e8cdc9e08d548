package com.brarofen.abroad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click target for layHome; doClick forwards to homeClicked().
 */
final class HomeClickListener extends DebouncingOnClickListener {
  final AbroadMainAct activity;

  HomeClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.homeClicked();
  }
}
