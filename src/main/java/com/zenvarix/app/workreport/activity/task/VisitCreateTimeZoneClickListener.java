/*
 * Opens the time zone picker from the create-visit screen with startActivityForResult and request
 * code 308, so the chosen zone comes back through the activity's result handling under that code.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;
import android.view.View;

import com.zenvarix.app.workreport.activity.TimeZoneSelectAct;

final class VisitCreateTimeZoneClickListener implements View.OnClickListener {
    final VisitCreateActivity this$0;

    VisitCreateTimeZoneClickListener(VisitCreateActivity visitCreateActivity) {
        this.this$0 = visitCreateActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        VisitCreateActivity visitCreateActivity = this.this$0;
        visitCreateActivity.startActivityForResult(new Intent(visitCreateActivity, TimeZoneSelectAct.class), 308);
    }
}
