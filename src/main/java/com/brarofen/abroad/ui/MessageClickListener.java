package com.brarofen.abroad.ui;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click target for layMessage; a() forwards to messageClicked().
 */
final class MessageClickListener extends DebouncingClickListener {
  final AbroadMainAct activity;

  MessageClickListener(AbroadMainAct activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    this.activity.messageClicked();
  }
}
