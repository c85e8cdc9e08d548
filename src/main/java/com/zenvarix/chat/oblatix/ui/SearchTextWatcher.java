/*
 * Keeps the group search send button in step with the search box. Empty or whitespace-only input
 * disables it, and any other input enables it.
 */
package com.zenvarix.chat.oblatix.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
   final GroupSearchActivity activity;

   SearchTextWatcher(GroupSearchActivity addGroupMemberAct) {
      this.activity = addGroupMemberAct;
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // The check reads the activity's searchInput, not the text argument, and it runs on every
      // change.
      if (androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(this.activity.searchInput) == 0) {
         this.activity.disableSendButton();
      } else {
         GroupSearchActivity.enableSendButton(this.activity);
      }

   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }
}
