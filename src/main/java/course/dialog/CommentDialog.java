/*
 * Shows a bottom-anchored dialog in one of three modes held in mode: 0 rates a course with stars,
 * a preset text and optional tags, 1 writes a comment, and 2 replies to a given id. Each show
 * method sets the mode, title, hint, layout and submit state, then displays the dialog. Text and
 * rating changes then keep the submit button's clickability in step with that mode's rules.
 * Submitting hands the rating, trimmed text, reply id and selected tags to the CommentListener,
 * and a dismiss in rating mode also notifies it.
 */
package course.dialog;

import app.util.DensityUtil;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.TextFieldHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.course.adapter.CommentTagAdapter;
import com.zenvarix.course.model.CommentTags;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

import app.res8.ColorRes;
import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

import app.decoration.SpaceItemDecoration;

import app.common.CollectionUtil;

/**
 * The dialog is its own click listener for the close icon, the rating bar and the submit button,
 * and onClick tells them apart by object identity.
 */
public final class CommentDialog extends Dialog implements View.OnClickListener {
    private CommentListener listener;

    private ImageView closeButton;

    private RecyclerView tagRecycler;

    private CommentTagAdapter tagAdapter;

    private EditText commentInput;

    private SimpleRatingBar ratingBar;

    private TextView defaultCommentView;

    private TextView submitButton;

    /**
     * Set only by showForReply and sent with a submission in mode 2; the other modes submit 0 in
     * its place.
     */
    private int replyId;

    /**
     * Indexed by star count minus one, so 1 star maps to index 0 and 5 stars to index 4. Field
     * initializers run after the Dialog constructor, so getContext is already usable here.
     */
    private String[] rateTexts = {
        getContext().getResources().getString(StringResources.str_course_rate_one),
        getContext().getResources().getString(StringResources.str_course_rate_two),
        getContext().getResources().getString(StringResources.str_course_rate_three),
        getContext().getResources().getString(StringResources.str_course_rate_four),
        getContext().getResources().getString(StringResources.str_course_rate_five)
    };

    private TextView titleView;

    private Context context;

    /**
     * 0 is rating, 1 is comment and 2 is reply; the text watcher, onClick and dismiss all read it
     * to decide which rules apply.
     */
    private int mode = 0;

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(LayoutRes.dialog_coursecomment);
        titleView = findViewById(ViewIds.tv_title);
        commentInput = findViewById(ViewIds.et_comment);
        defaultCommentView = findViewById(ViewIds.tv_default_comment);
        closeButton = findViewById(ViewIds.iv_dialog_close);
        closeButton.setOnClickListener(this);
        ratingBar = findViewById(ViewIds.ratingbar);
        ratingBar.setOnClickListener(this);
        submitButton = findViewById(ViewIds.tv_commit);
        submitButton.setOnClickListener(this);
        tagRecycler = findViewById(ViewIds.recycler_tag);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window fills the screen width, sizes its height to the content, sits at the
            // bottom, and strongly dims what lies behind it.
            layoutParams.dimAmount = 0.85f;
            window.setAttributes(layoutParams);
        }
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In comment and reply modes, any non-whitespace content enables submit, and an
                // input of only spaces keeps it disabled.
                if (mode == 1 || mode == 2) {// 只有评论不能输入空
                    if (androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(commentInput) == 0) {
                        disableSubmit();
                    } else {
                        enableSubmit();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In rating mode, a rating of 4 or less needs non-blank text before submit is
                // enabled; at 5 stars the state set by showForRating or onClick is left as it is.
                if (mode == 0 && ((int) ratingBar.getRating()) <= 4) {
                    if (TextFieldHelper.isBlank(commentInput)) {
                        disableSubmit();
                    } else {
                        enableSubmit();
                    }
                }
            }
        });
        // Tags come from a JSON string in shared preferences. If it is absent or holds no list
        // items, tagAdapter stays null, the recycler stays empty, and a low rating submits null
        // tags.
        String commentTags = SpUtil.getString("sp_comment_tags");
        if (!TextUtils.isEmpty(commentTags)) {
            CommentTags tags = JSON.parseObject(commentTags, CommentTags.class);
            if (tags != null && !CollectionUtil.isEmpty(tags.list)) {
                tagAdapter = new CommentTagAdapter(tags.list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                tagRecycler.setLayoutManager(layoutManager);
                // Tags scroll horizontally with 10 dp gaps between them.
                tagRecycler.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(10)));
                tagRecycler.setAdapter(tagAdapter);
            }
        }
    }

    /**
     * Only clickability and the background change; the text watcher and onClick turn the button
     * back on.
     */
    private void disableSubmit() {
        submitButton.setClickable(false);
        submitButton.setBackgroundResource(DrawableResources.course_btn_send_bg_disabled);
    }

    private void enableSubmit() {
        submitButton.setClickable(true);
        submitButton.setBackgroundResource(DrawableResources.course_btn_send_bg_enabled);
    }

    /**
     * Used by comment and reply modes: hides the stars and the preset text and sets the input to
     * 15 dp side margins and a 7 dp top margin. showForRating later replaces these with its own
     * dimension resource.
     */
    private void showInputOnly() {
        ratingBar.setVisibility(View.GONE);
        defaultCommentView.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams margin = (RelativeLayout.LayoutParams) commentInput.getLayoutParams();
        margin.setMargins(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 7), DensityUtil.dip2px(context, 15), 0);
        commentInput.setLayoutParams(margin);
    }

    /**
     * Clears the text and calls Dialog.dismiss directly, which skips the keyboard hiding and the
     * onCommentDismissed callback done by the override below.
     */
    public void clearAndDismiss() {
        commentInput.setText("");
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Clearing here means the next show starts with an empty input. The keyboard is hidden
        // before the window closes, while commentInput still has a window token.
        commentInput.setText("");
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        commentInput.clearFocus();
        super.dismiss();
        // Only rating mode reports a dismissal; comment and reply closes are silent. Submitting
        // never dismisses here, so the caller decides when to close.
        if (mode == 0) {
            if (listener != null) {
                listener.onCommentDismissed();
            }
        }
    }

    /**
     * rateValue must be 1 to 5 because it indexes rateTexts after subtracting one. For example,
     * 3.0 shows rateTexts[2], shows the tags and disables submit until text is typed, while 5.0
     * hides the tags and enables submit at once.
     */
    public void showForRating(float rateValue) {
        mode = 0;
        titleView.setText(context.getString(StringResources.str_course_rate));
        commentInput.setHint(StringResources.str_course_comment_hint_good);
        commentInput.setHintTextColor(context.getResources().getColor(ColorRes.C_666666));
        ratingBar.setVisibility(View.VISIBLE);
        defaultCommentView.setVisibility(View.VISIBLE);
        // Restores the top margin that showInputOnly may have changed during an earlier show in
        // another mode.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) commentInput.getLayoutParams();
        marginLayoutParams.setMargins(DensityUtil.dip2px(context, 15),
                context.getResources().getDimensionPixelSize(DimenAndFontIds.course_comment_dialog_margin), DensityUtil.dip2px(context, 15), 0);
        commentInput.setLayoutParams(marginLayoutParams);
        ratingBar.setRating(rateValue);
        defaultCommentView.setText(rateTexts[(int) rateValue - 1]);
        if (((int) ratingBar.getRating()) <= 4) {
            disableSubmit();
            tagRecycler.setVisibility(View.VISIBLE);
            commentInput.setHint(StringResources.str_course_comment_hint_bad_input);
        } else {
            enableSubmit();
            hideTagList();
            commentInput.setHint(StringResources.str_course_comment_hint_good);
        }
        super.show();
    }

    /**
     * Submit starts disabled, and the text watcher enables it once the trimmed text is non-empty.
     */
    public void showForComment() {
        mode = 1;
        titleView.setText(context.getString(StringResources.str_course_comment));
        commentInput.setHint(StringResources.str_course_comment_hint_good);
        commentInput.setHintTextColor(context.getResources().getColor(ColorRes.C_666666));
        showInputOnly();
        hideTagList();
        disableSubmit();
        super.show();
    }

    /**
     * whosTalking fills the format argument of the reply hint, and replyId is kept for the
     * submission.
     */
    public void showForReply(int replyId, String whosTalking) {
        mode = 2;
        titleView.setText(context.getString(StringResources.str_course_replay));
        commentInput.setHint(context.getString(StringResources.str_course_replay_hint, whosTalking));
        commentInput.setHintTextColor(context.getResources().getColor(ColorRes.C_999999));
        this.replyId = replyId;
        showInputOnly();
        hideTagList();
        disableSubmit();
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Taps on the rating bar arrive here. Each tap updates the preset text and, in rating
        // mode, reapplies the submit, hint and tag rules that showForRating uses.
        if (v == ratingBar) {
            // A rating of 0 is raised to 1 before it is used, so rateTexts is never indexed
            // at -1.
            if (((int) ratingBar.getRating()) == 0) {
                ratingBar.setRating(1);
            }
            defaultCommentView.setText(rateTexts[(int) ratingBar.getRating() - 1]);
            if (mode == 0) {// 评论和回复模式不用处理切换
                if (((int) ratingBar.getRating()) <= 4) {
                    if (TextFieldHelper.isBlank(commentInput)) {
                        disableSubmit();
                    } else {
                        enableSubmit();
                    }
                    commentInput.setHint(StringResources.str_course_comment_hint_bad_input);
                    tagRecycler.setVisibility(View.VISIBLE);
                } else {
                    enableSubmit();
                    commentInput.setHint(StringResources.str_course_comment_hint_good);
                    hideTagList();
                }
            }
        } else if (v == submitButton) {
            if (listener != null) {
                if (mode == 0) {// 评价
                    // A rating of 4 or below sends the trimmed text and the selected tags. Above
                    // 4, blank text is replaced by the preset text, so 5 stars with an empty box
                    // submits rateTexts[4].
                    int rate = (int) ratingBar.getRating();
                    if (rate <= 4) {// 4分及以下
                        listener.onCommentSubmitted(rate, com.airbnb.lottie.parser.moshi.FieldText.trimmed(commentInput), 0,
                            tagAdapter == null ? null : tagAdapter.getSelectedTags());
                    } else {// 4分以上
                        if (androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(commentInput) == 0) {
                            listener.onCommentSubmitted(rate, rateTexts[rate - 1], 0, null);
                        } else {
                            listener.onCommentSubmitted(rate, commentInput.getText().toString().trim(), 0, null);
                        }
                    }
                } else if (mode == 1) {// 评论
                    // Comment and reply both send rating 0; only a reply carries replyId.
                    listener.onCommentSubmitted(0, commentInput.getText().toString().trim(), 0, null);
                } else {// 回复
                    listener.onCommentSubmitted(0, com.airbnb.lottie.parser.moshi.FieldText.trimmed(commentInput), replyId, null);
                }
            }
        } else if (v == closeButton) {
            // Goes through the overridden dismiss, so rating mode also reports onCommentDismissed.
            this.dismiss();
        }
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    private void hideTagList() {
        tagRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * onCommentSubmitted receives the rating, content, reply id and tag ids. onCommentDismissed
     * fires only when the overridden dismiss closes the dialog in rating mode.
     */
    public interface CommentListener {
        void onCommentSubmitted(int courseRate, String content, int replayId, List<Integer> attr);
        void onCommentDismissed();
    }
}
