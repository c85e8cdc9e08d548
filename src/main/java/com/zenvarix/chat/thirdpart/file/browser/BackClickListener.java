/*
 * Click handler that closes the file browser screen it was built with by finishing that activity,
 * so any view it is attached to acts as a back button.
 */
package com.zenvarix.chat.thirdpart.file.browser;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
   final FileBrowserActivity activity;

   //~--- constructors --------------------------------------------------------

   BackClickListener(FileBrowserActivity activity)
   {
      this.activity = activity;
   }

   //~--- methods -------------------------------------------------------------

   public void onClick(View view)
   {
      activity.finish();
   }
}
