package com.brarofen.abroad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click target for layCustomer; doClick forwards to customerClicked().
 */
final class CustomerClickListener extends DebouncingOnClickListener {
  final AbroadMainAct activity;

  CustomerClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.customerClicked();
  }
}
