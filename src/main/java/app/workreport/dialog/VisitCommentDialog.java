/*
 * Bottom sheet for entering a change comment on a visit, with a checkbox for whether to notify. A
 * text watcher keeps the commit button enabled only while the comment is non-empty.
 * refreshCommitState sets the same state from the current text and then shows the dialog. Commit
 * passes the comment and the checkbox, as 1 or 0, to VisitCreateActivity.submitUpdate through the
 * listener, which must be a VisitCreateCallback. show and dismiss raise and hide the soft keyboard
 * for the comment field.
 */
package app.workreport.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.utils.TextHelper;

import app.click.SimpleTextWatcher;
import app.res5.AppResources;
import workreport.visit.VisitCreateCallback;

import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;

/**
 * 拜访变更说明
 * 填写变更原因
 */

public final class VisitCommentDialog extends Dialog implements View.OnClickListener {
    private final ImageView closeButton;
    private final TextView commitButton;
    private final EditText commentInput;
    private final CheckBox tellVisitBox;
    private final Context context;
    private CommitListener listener;

    public VisitCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(AppResources.LayoutRes.dialog_visit_change);
        commentInput = findViewById(AppResources.ViewIds.et_comment);
        closeButton = findViewById(AppResources.ViewIds.iv_dialog_close);
        closeButton.setOnClickListener(this);
        commitButton = findViewById(AppResources.ViewIds.tv_commit);
        commitButton.setOnClickListener(this);
        tellVisitBox = findViewById(AppResources.ViewIds.ck_tell_visit);

        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            // The sheet spans the full width at its
            // content height. dimAmount darkens the screen behind it.
            winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            winParams.dimAmount = 0.85f;
            win.setAttributes(winParams);
        }

        commentInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public final void onTextChanged(CharSequence contents, int arg1, int arg2, int arg3) {
                // The helper call in each branch runs last and decides the state: empty text ends
                // disabled, and any text ends enabled.
                if (TextHelper.getTextLength(commentInput) == 0){
                    commitButton.setEnabled(true);
                    disableCommit(VisitCommentDialog.this);
                }else{
                    commitButton.setEnabled(false);
                    enableCommit(VisitCommentDialog.this);
                }
            }
        });
    }

    /**
     * Sets the commit button from the text already in the field before showing, because the
     * watcher only fires on edits.
     */
    public final void refreshCommitState() {
        if (commentInput != null && TextHelper.getTextLength(commentInput) == 0) {
            commitButton.setEnabled(false);
        } else {
            commitButton.setEnabled(true);
        }
        show();
    }

    @Override
    public void onClick(View view) {
        if (view == commitButton) {
            // Commit does not dismiss the dialog here, and nothing happens if no listener is set.
            CommitListener listener = this.listener;
            if (listener != null) {
                String comment = commentInput.getText().toString();
                int tellVisit = tellVisitBox.isChecked() ? 1 : 0;
                // The listener is cast to VisitCreateCallback, so any other CommitListener
                // implementation throws ClassCastException at this point.
                VisitCreateCallback callback = (VisitCreateCallback) listener;
                VisitCreateActivity.submitUpdate(callback.activity, callback.params, comment, tellVisit);
            }
        } else if (view == closeButton) {
            dismiss();
        }
    }

    @Override
    public final void show() {
        super.show();
        // The keyboard is requested 100 ms after show on the main looper. Focus is requested at
        // once, so the field already has focus when the keyboard call runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showKeyboard(VisitCommentDialog.this), 100);
        commentInput.requestFocus();
    }

    public static void showKeyboard(VisitCommentDialog visitCommentDialog) {
        InputMethodManager imm = (InputMethodManager) visitCommentDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(visitCommentDialog.commentInput, 0);
        }
    }

    @Override
    public final void dismiss(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the field's window token before super.dismiss takes the
        // window down.
        imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        commentInput.clearFocus();
        super.dismiss();
    }

    /**
     * Called by the text watcher for an empty comment, after its own setEnabled call.
     */
    static void disableCommit(VisitCommentDialog visitCommentDialog) {
        visitCommentDialog.commitButton.setEnabled(false);

    }

    static void enableCommit(VisitCommentDialog visitCommentDialog) {
        visitCommentDialog.commitButton.setEnabled(true);
    }

    public final void setListener(CommitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Interface with no methods. onClick requires the instance to be a VisitCreateCallback.
     */
    public interface CommitListener {
    }
}
