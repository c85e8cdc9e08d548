package com.brarofen.abroad.ui;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click target for layInstallIncentive; forwards to installIncentiveClicked().
 */
final class InstallIncentiveClickListener extends DebouncingClickListener {
  final AbroadMainAct activity;

  InstallIncentiveClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    this.activity.installIncentiveClicked();
  }
}
