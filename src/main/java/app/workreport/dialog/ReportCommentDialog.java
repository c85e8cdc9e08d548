/*
 * Bottom-sheet dialog for writing a comment, note or reply on a report. The show...Mode methods
 * set mode, hint and title, disable sending and show the dialog. A text watcher turns send on
 * whenever TextMathHelper.trimmedLength of the field is not 0. Commit passes the text to
 * onCommentSubmit in modes 1 and 3, or to onReplySubmit with the stored reply item otherwise.
 * show() focuses the field and opens the keyboard 100 ms later through DeferredCall; dismiss()
 * clears the text and hides the keyboard.
 */
package app.workreport.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.utils.TextMathHelper;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.model.ReportReplyItem;

public final class ReportCommentDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView titleView;
    private ImageView closeView;
    /**
     * 1 comment, 2 reply, 3 note; onClick treats any value other than 1 or 3 as a reply.
     */
    private int mode = 1;
    private EditText contentEdit;
    private TextView commitView;
    private ReportCommentListener listener;
    /**
     * Set only by showReplyMode and kept across later modes, but read only in reply mode.
     */
    private ReportReplyItem replyTo;

    public ReportCommentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(LayoutRes.dialog_reportcomment);
        titleView = findViewById(ViewIds.tv_title);
        contentEdit = findViewById(ViewIds.et_comment);
        closeView = findViewById(ViewIds.iv_dialog_close);
        closeView.setOnClickListener(this);
        commitView = findViewById(ViewIds.tv_commit);
        commitView.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.dimAmount = 0.85f;
            window.setAttributes(layoutParams);
        }
        contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change. Send is off while TextMathHelper.trimmedLength returns 0 for the field and
                // on otherwise.
                if (TextMathHelper.trimmedLength(contentEdit) == 0) {
                    disableSend();
                } else {
                    ReportCommentDialog.enableSend(ReportCommentDialog.this);
                }
            }
        });
    }

    @Override
    public final void dismiss() {
        // Clearing the text fires the watcher, which disables send, so the next show starts empty
        // and disabled.
        contentEdit.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        contentEdit.clearFocus();
        super.dismiss();
    }

    public final void setOnCommentListener(ReportCommentListener listener) {
        this.listener = listener;
    }

    public final void showCommentMode() {
        mode = 1;
        contentEdit.setHint(StringIds.report_reply_hint);
        // Send stays off until the watcher sees text; an unclickable commit view delivers no
        // clicks.
        disableSend();
        show();
    }

    public final void showNoteMode() {
        mode = 3;
        // Only note mode sets the title; comment and reply modes keep whatever title is currently
        // shown.
        titleView.setText(StringIds.str_note_hint);
        contentEdit.setHint(StringIds.report_reply_hint);
        disableSend();
        show();
    }

    public final void showReplyMode(ReportReplyItem replyItem) {
        mode = 2;
        // The hint is formatted with the replied-to nickname.
        contentEdit.setHint(context.getString(StringIds.str_course_replay_hint, replyItem.fromNickname));
        replyTo = replyItem;
        disableSend();
        show();
    }

    @Override
    public void onClick(View v) {
        // Submitting leaves the dialog open and the text in place.
        if (v == commitView) {
            if (listener != null) {
                if (mode == 1 || mode == 3) {
                    listener.onCommentSubmit(contentEdit.getText().toString().trim());
                } else {
                    listener.onReplySubmit(com.airbnb.lottie.parser.moshi.FieldText.trimmed(contentEdit), replyTo);
                }
            }
        } else if (v == closeView) {
            dismiss();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void show() {
        super.show();

        // Focus is requested at once; the keyboard is opened 100 ms later by DeferredCall kind 0.
        new Handler().postDelayed(new DeferredCall(this, 0), 100);
        contentEdit.requestFocus();
    }

    /**
     * Run by DeferredCall; does nothing if no InputMethodManager is returned.
     */
    public static void showKeyboard(ReportCommentDialog dialog) {
        InputMethodManager imm = (InputMethodManager) dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusView = dialog.contentEdit;
            imm.showSoftInput(focusView, 0);
        }
    }

    /**
     * Making the view unclickable is what blocks empty submits; the background only shows the
     * state.
     */
    private void disableSend() {
        commitView.setClickable(false);
        commitView.setBackgroundResource(DrawableIds.course_btn_send_bg_disabled);
    }

    static void enableSend(ReportCommentDialog dialog) {
        dialog.commitView.setClickable(true);
        dialog.commitView.setBackgroundResource(DrawableIds.course_btn_send_bg_enabled);
    }

    public interface ReportCommentListener {
        void onCommentSubmit(String content);

        void onReplySubmit(String content, ReportReplyItem replyItem);
    }
}
