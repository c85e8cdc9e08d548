/*
 * Callback contract receiving a clicked view and an int argument.
 */
package app.click;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int i);
}
