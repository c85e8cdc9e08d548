/*
 * Debounced click listener for the install-incentive layout that forwards each accepted click to
 * installIncentiveClicked on the held activity.
 */
package com.brarofen.abroad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class InstallIncentiveClickListener extends DebouncingOnClickListener {
  final AbroadMainAct activity;

  InstallIncentiveClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.installIncentiveClicked();
  }
}
