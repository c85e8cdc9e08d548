/*
 * Drives the AgreementSigningAct title progress bar from WebView load progress. The bar is hidden
 * at 100 and otherwise shown and set to the current value.
 */
package com.brarofen.abroad.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AgreementWebChromeClient extends WebChromeClient {
   final AgreementSigningAct activity;

   public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      // At 100 the bar is hidden rather than updated. A later page load below 100 makes it visible
      // again through the else branch.
      if (newProgress == 100) {
          this.activity.probarTitle.setVisibility(View.GONE);
      } else {
         if (this.activity.probarTitle.getVisibility() == View.GONE) {
             this.activity.probarTitle.setVisibility(View.VISIBLE);
         }

          this.activity.probarTitle.setProgress(newProgress);
      }

   }

   AgreementWebChromeClient(AgreementSigningAct ctx) {
      super();
      this.activity = ctx;
   }
}
