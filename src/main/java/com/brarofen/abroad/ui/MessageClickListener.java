package com.brarofen.abroad.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click target for layMessage; doClick forwards to messageClicked().
 */
final class MessageClickListener extends DebouncingOnClickListener {
  final AbroadMainAct activity;

  MessageClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.messageClicked();
  }
}
