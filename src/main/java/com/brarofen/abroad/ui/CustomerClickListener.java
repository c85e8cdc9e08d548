package com.brarofen.abroad.ui;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click target for layCustomer; a() forwards to customerClicked().
 */
final class CustomerClickListener extends DebouncingClickListener {
  final AbroadMainAct activity;

  CustomerClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    this.activity.customerClicked();
  }
}
