/*
 * Opens a tapped draft from ActivityDraftBox in ActivityFormSubmit, with request code 101 and the
 * box's template type.
 */
package com.zenvarix.app.workreport.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.app.workreport.model.VisitItem;

import app.res5.StringIds;

final class DraftItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityDraftBox box;

    DraftItemClickListener(ActivityDraftBox box) {

        this.box = box;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VisitItem item = this.box.drafts.get(position);
        // A draft whose tempName is null or empty gets the default visit report name written into
        // it before it opens.
        if (item != null && TextUtils.isEmpty(item.tempName))
            item.tempName = this.box.getString(StringIds.report_default_visit);
        this.box.getString(StringIds.str_work_visit_add);
        ActivityFormSubmit.startWithDraft(this.box, item, 101, this.box.templateType);
    }
}
