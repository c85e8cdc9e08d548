/*
 * Passes the one value read from the launch intent, the disabled-account extra, on to each screen
 * this contact picker opens: the scanner, the customer contact-select route and group search.
 * Every screen gets it under the same extra key.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.view.View;

import app.router.RouterManager;

public final class ContactSelectActivity extends BaseContactActivity {
   private String disabledAccount;

   @Override
   protected final void readIntentExtras(Intent intent) {
      // getStringExtra gives null when the extra is absent, and that null is then forwarded as-is
      // to every screen opened below.
      this.disabledAccount = intent.getStringExtra("extra_disable_selacc");
   }

   @Override
   public final void openScanner() {
      Intent intent;
      (intent = new Intent(this, SearchCaptureActivity.class)).putExtra("scanType", 3);
      intent.putExtra("extra_disable_selacc", this.disabledAccount);
      this.startActivity(intent);
   }

   @Override
   public void selFromCustomerClick(View view) {
      RouterManager.getInstance().build("/customer/contactselect").withInt("extra_select_type", 1).withString("extra_disable_selacc", this.disabledAccount).navigation();
   }

   @Override
   public void searchClicked(View view) {
      Intent intent;
      (intent = new Intent(this, GroupSearchActivity.class)).putExtra("extra_create_group", true);
      intent.putExtra("extra_disable_selacc", this.disabledAccount);
      this.startActivity(intent);
   }
}
