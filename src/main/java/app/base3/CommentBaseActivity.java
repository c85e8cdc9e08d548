/*
 * Base comment-entry screen with a cancel button, a title from getTitleText, a text field whose
 * hint includes getHintText, and a save button. The save button is enabled only while the field
 * holds non-blank text. Tapping save trims the text and passes it to onCommentSubmit. Subclasses
 * supply the texts and the submit action.
 */
package app.base3;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseActivity;
import app.click.SimpleTextWatcher;
import app.clicklistener2.SearchClickDispatcher;
import app.common.NumberFormatUtil;
import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

/**
 * 评论页面基类
 */
public abstract class CommentBaseActivity extends BaseActivity implements View.OnClickListener {

    private TextView leftText;
    private TextView middleText;
    private TextView rightText;
    private EditText commentEdit;

    @Override
    protected final void initImmersionBar () {
        NumberFormatUtil
            .applyBarColors(ImmersionBar.with(this), ColorResources.C1, ColorResources.C1, true,
                true);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_base_comment);

        leftText = findViewById(ResourceIds.tv_left);
        // Removes the left button's drawables, so it shows only the cancel text.
        leftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        leftText.setText(StringIds.str_cancel);
        leftText.setOnClickListener(new SearchClickDispatcher(this, 17));

        middleText = findViewById(ResourceIds.tv_middle);
        middleText.setText(getTitleText());

        rightText = findViewById(ResourceIds.tv_right);
        rightText.setText(StringIds.comment_save);
        // Starts disabled because the field is empty when the screen opens; the watcher below
        // enables it again.
        rightText.setEnabled(false);

        commentEdit = findViewById(ResourceIds.et_comment);

        commentEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public final void onTextChanged (final CharSequence s, final int start, final int before,
                final int count ) {
                // Runs on every change, so typing only spaces keeps save disabled, and deleting
                // back to blank disables it again.
                if (androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(commentEdit) == 0) {
                    rightText.setEnabled(false);
                } else {
                    rightText.setEnabled(true);
                }
            }
        });
        // The result of getHintText fills the placeholder in str_course_replay_hint.
        commentEdit.setHint(getString(StringIds.str_course_replay_hint, getHintText()));
        commentEdit.requestFocus();
        rightText.setOnClickListener(this);
    }

    public abstract String getTitleText();    // 获取中间标题文案

    public abstract String getHintText();    // 获取评论输入框提示文案

    // 提交
    public abstract void onCommentSubmit (String content ) ;

    @Override
    public void onClick(View v) {
        if (v == leftText) {
            onBackPressed();
        } else if (v == rightText) {
            // The text is trimmed, so leading and trailing whitespace never reach onCommentSubmit.
            // Because the button's enabled state follows the field, a tap on save does not submit
            // blank text.
            String content = commentEdit.getText().toString().trim();
            onCommentSubmit(content);
        }
    }
}
