/*
 * Handles a click on a SecondCategoryAdapter row: it records the bind-time position as the
 * adapter's selection, reports it, and then rebinds every row.
 */
package com.zenvarix.course.adapter;

import android.view.View;

final class SecondCategoryClickListener implements View.OnClickListener {
   final SecondCategoryAdapter owner;

   @Override
   public void onClick(View view) {
      owner.selectedPosition = this.position;
      // The listener is called before the rebind, and a null listener throws, which skips the
      // rebind.
      owner.listener.onCategorySelected(this.position);
      owner.notifyDataSetChanged();
   }

   SecondCategoryClickListener(SecondCategoryAdapter owner, int position) {   this.owner = owner;
      this.position = position;
     }

     final int position;

}
