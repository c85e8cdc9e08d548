/*
 * Collects a free-text feedback message and sends it after a confirmation dialog. The commit
 * button is enabled only while the field holds text, and a text watcher re-checks this after every
 * edit. Back, from the system or the left title button, asks before discarding typed text. One
 * CommonTwoButtonDialog, created on first use, serves both prompts: each flow sets its own
 * listener, body and button texts before showing it. A confirmed commit sends the trimmed text
 * with a loading string and a FeedbackCallback.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvarix.dialog.CommonTwoButtonDialog;

import androidx.camera.core.impl.utils.TextHelper;

import app.api.ApiClientManager;
import app.base.BaseActivity;
import app.res5.AppResources;

public class ActivityFeedback extends BaseActivity implements View.OnClickListener {

    private EditText feedbackEdit;
    private TextView leftView;
    private TextView titleView;
    private TextView commitButton;
    /**
     * Shared by the discard and commit prompts, so each use must set the listener and texts again.
     */
    private CommonTwoButtonDialog dialog;

    @Override
    public void onBackPressed() {
        // With an empty field, back closes the screen at once with no prompt.
        if(TextHelper.getTextLength(feedbackEdit) > 0)
        {
            if(dialog == null)
            {
                dialog = new CommonTwoButtonDialog(this, AppResources.StyleRes.dialog_untran);
            }

            // Set on every call, because the commit flow may have left its own listener on the
            // shared dialog.
            dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClick() {
                    // Calling finish directly skips the prompt that onBackPressed would show
                    // again.
                    finish();
                }
            });

            dialog.setBodyText(AppResources.StringIds.str_work_feedback_discard);
            dialog.setButtonTexts(AppResources.StringIds.str_common_discard, AppResources.StringIds.str_cancel);

            dialog.show();
        }
        else
        {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.activity_feedback);

        leftView = findViewById(AppResources.ViewIds.tv_left);
        leftView.setOnClickListener(this);

        titleView = findViewById(AppResources.ViewIds.tv_middle);
        titleView.setText(AppResources.StringIds.str_work_feedback_title);

        commitButton = findViewById(AppResources.ViewIds.tv_right);
        commitButton.setText(AppResources.StringIds.str_common_commit);
        commitButton.setOnClickListener(this);

        // Must come after setOnClickListener, which makes a view clickable on Android, or the
        // button would start out enabled.
        disableCommit();

        feedbackEdit = findViewById(AppResources.ViewIds.et_feedback);

        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every edit, so deleting all text disables commit again.
                if(TextHelper.getTextLength(feedbackEdit) > 0)
                {
                    enableCommit();
                }
                else
                {
                    disableCommit();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void enableCommit()
    {
        commitButton.setClickable(true);
        // The enabled and disabled text colours are the only visual cue of the button state.
        commitButton.setTextColor(getResources().getColor(AppResources.ColorResourceIds.common_top_bar_right_string_color));
    }

    private void disableCommit()
    {
        commitButton.setClickable(false);
        commitButton.setTextColor(getResources().getColor(AppResources.ColorResourceIds.im_bottom_text_disable));
    }

    @Override
    public void onClick(View v) {
        if (v == leftView) {
                // Goes through onBackPressed so the title's back button also asks before
                // discarding.
                onBackPressed();
        }
        else if(v == commitButton)
        {
            if(dialog == null)
            {
                dialog = new CommonTwoButtonDialog(this, AppResources.StyleRes.dialog_untran);
            }

            dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClick() {
                    // Sends the trimmed text, so leading and trailing whitespace never reaches the
                    // request.
                    doNetRequest(ApiClientManager.getInstance().addQuesFeedBack(feedbackEdit.getText().toString().trim()), AppResources.StringIds.loading, new FeedbackCallback(ActivityFeedback.this));
                }
            });

            dialog.setBodyText(AppResources.StringIds.str_work_feedback_confirm);
            dialog.setButtonTexts(AppResources.StringIds.str_common_commit, AppResources.StringIds.str_cancel);

            dialog.show();
        }
    }
}
