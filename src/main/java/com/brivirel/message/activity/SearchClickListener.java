package com.brivirel.message.activity;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final NoticeSearchActivity activity;
    public final View view;

    public SearchClickListener(NoticeSearchActivity noticeSearchActivity, View view) {
        this.activity = noticeSearchActivity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        NoticeSearchActivity noticeSearchActivity = this.activity;
        View view2 = this.view;
        // Waits 300 ms, posted through the captured view, then confirms the wheel's date and closes
        // the picker. The view passed to onClick is not used.
        view2.postDelayed(new androidx.camera.core.impl.p_2(noticeSearchActivity, 2), 300L);
    }
}
