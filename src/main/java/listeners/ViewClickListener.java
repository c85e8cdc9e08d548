/*
 * Callback interface with one method that receives the clicked View.
 */
package listeners;

import android.view.View;

public interface ViewClickListener {
    void onViewClicked(View view);
}
