/*
 * Turns an item click in the problem feedback list into a call to
 * ProblemFeedbackLay.openProblemEditor, passing the layout and context captured at construction
 * together with the clicked index.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;

public final class ProblemFeedbackItemListener implements ProblemFeedbackLay.ProblemItemClickCallback {
    public final ProblemFeedbackLay feedbackLay;
    public final Context context;

    public ProblemFeedbackItemListener(ProblemFeedbackLay feedbackLay, Context context) {
        this.feedbackLay = feedbackLay;
        this.context = context;
    }

    @Override
    public void onItemClick(int index) {
        ProblemFeedbackLay.openProblemEditor(feedbackLay, context, index);
    }
}
