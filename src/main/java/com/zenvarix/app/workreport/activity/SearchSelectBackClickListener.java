/*
 * Closes SearchSelectAct when the view it is attached to is clicked, without setting a result.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

final class SearchSelectBackClickListener implements View.OnClickListener {

    final SearchSelectAct activity;

    SearchSelectBackClickListener(SearchSelectAct activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
