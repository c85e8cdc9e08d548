/*
 * Sends a click in GroupSearchActivity to requestCreateGroup when the activity's createGroup flag
 * is set, and to addUserToGroup otherwise. The flag is read at click time.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class SwitchClickListener implements View.OnClickListener {
   final GroupSearchActivity activity;

   SwitchClickListener(GroupSearchActivity addGroupMemberAct) {
      this.activity = addGroupMemberAct;
   }

   @Override
   public void onClick(View view) {
      if (this.activity.createGroup) {
         GroupSearchActivity.requestCreateGroup(this.activity);
      } else {
         GroupSearchActivity.addUserToGroup(this.activity);
      }

   }
}
