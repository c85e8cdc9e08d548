package com.brarofen.abroad.ui;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click target for layProduct; a() forwards to productClicked().
 */
final class ProductClickListener extends DebouncingClickListener {
  final AbroadMainAct activity;

  ProductClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    this.activity.productClicked();
  }
}
