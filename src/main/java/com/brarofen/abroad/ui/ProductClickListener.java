package com.brarofen.abroad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click target for layProduct; doClick forwards to productClicked().
 */
final class ProductClickListener extends DebouncingOnClickListener {
  final AbroadMainAct activity;

  ProductClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.productClicked();
  }
}
