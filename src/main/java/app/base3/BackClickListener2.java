/*
 * Click listener that sends a tap on the preview's back text to onBackPressed, so the result
 * handling there also runs.
 */
package app.base3;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {

    final ImagePreviewActivity activity;

    BackClickListener2(final ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();

    }
}
