/*
 * A rating row for a confirm screen: a five-star bar with a text label, plus a comment box. When
 * the bound ReportConfirmModel already has a nonzero confirmedScore, the row only displays that
 * score and remark. When the score is 0, the user picks a rating; clicks update the label, and
 * touches on the comment box are routed through ViewTouchDispatcher type 0 into onCommentTouch.
 * buildScoreModel then validates the row: it paints an error background and returns null when no
 * star is set. Otherwise it returns a Parcelable ScoreModel carrying the integer score and the
 * remark.
 */
package com.zenvarix.app.workreport.activity.confirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DensityUtil;

import com.zenvarix.app.workreport.model.ReportConfirmModel;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class ScoreTypeView extends LinearLayout implements View.OnClickListener {
    private final Context context;
    private LinearLayout lineScore;
    private TextView defaultCommentView;
    private EditText commentEdit;
    private SimpleRatingBar ratingBar;
    /**
     * Field initializers run after super(context) has returned, so getContext() already works
     * here. Label index is rating minus one, so a rating of 1 maps to index 0 and 5 maps to index
     * 4.
     */
    private final String[] scoreLabels = new String[] { getContext().getResources().getString(StringIds.str_score_rate_one),
            getContext().getResources().getString(StringIds.str_score_rate_two),
            getContext().getResources().getString(StringIds.str_score_rate_three),
            getContext().getResources().getString(StringIds.str_score_rate_four),
            getContext().getResources().getString(StringIds.str_score_rate_five) };

    public ScoreTypeView(Context context) {
        this(context, null);
    }


    public ScoreTypeView(Context context, ReportConfirmModel confirmModel) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.view_line_score,this);

        // With a null model only the layout is inflated and every child field stays null, so the
        // other methods must not be called on such an instance.
        if (confirmModel == null) {
            return;
        }
        lineScore = findViewById(ViewIds.line_score);
        defaultCommentView = findViewById(ViewIds.tv_default_comment);
        commentEdit = findViewById(ViewIds.et_comment);
        ratingBar = findViewById(ViewIds.ratingbar);
        ratingBar.setOnClickListener(this);

        int score = confirmModel.confirmedScore;
        String remark = confirmModel.confirmedRemark;

        if (score == 0) {
            // Type 0 makes the dispatcher forward comment-box touches to onCommentTouch on this
            // view.
            commentEdit.setOnTouchListener(new ViewTouchDispatcher(this,0));
        } else {
            // A stored score turns the row into a read-only display: the bar becomes an indicator,
            // and the comment box loses focus, background and its editing size.
            ratingBar.setIndicator(true);
            commentEdit.setFocusable(false);
            commentEdit.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            commentEdit.setBackground(null);
            commentEdit.setPadding(0, (int) DensityUtil.dpToPx(5.0F), 0, 0);
            try {
                ratingBar.setRating(score);
                // For a stored score of 3 the label is scoreLabels[2]. An index outside 0..4
                // throws; the catch logs it and the label is left unset.
                defaultCommentView.setText(scoreLabels[(int) ratingBar.getRating() - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            commentEdit.setText(remark);
            // An empty remark hides the comment box entirely rather than showing an empty field.
            commentEdit.setVisibility(TextUtils.isEmpty(remark) ? GONE : VISIBLE);
        }
    }

    // While the comment box can still scroll, keep the parent from taking the touch events.
    public static void onCommentTouch(ScoreTypeView view, View v, MotionEvent event) {
        // Only touches on the comment field are handled; any other view id is ignored.
        if (v.getId() == ViewIds.et_comment) {
            EditText editText = view.commentEdit;
            int scrollY = editText.getScrollY();
            // The scroll range is the laid-out text height minus the visible content height. For
            // example, text 300px, view 120px and paddings 10px and 10px give 300 - 100 = 200.
            int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
            boolean flag = !(scrollRange == 0 || (scrollY <= 0 && scrollY >= scrollRange - 1));
            if (flag) {
                v.getParent().requestDisallowInterceptTouchEvent(true);

                // Lifting the finger hands interception back to the parent, so later gestures
                // outside the box scroll the page again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    public final ScoreModel buildScoreModel() {
        // The background is reset on every call, so an earlier error highlight clears once a star
        // is set.
        lineScore.setBackground(ratingBar.getRating() > 0 ? ContextCompat.getDrawable(this.context, DrawableIds.bg_white_round_8) : ContextCompat.getDrawable(this.context, DrawableIds.bg_white_round_error_8));
        // No rating chosen: nothing to submit
        if (ratingBar.getRating() <= 0) {
            return null;
        }

        ScoreModel model = new ScoreModel();
        // The cast truncates, so a rating of 3.5 becomes 3.
        model.score = (int) ratingBar.getRating();
        model.remark = com.airbnb.lottie.parser.moshi.FieldText.trimmed(commentEdit);
        return model;
    }

    public static class ScoreModel implements Parcelable {

        /**
         * 分数
         */
        public int score;

        /**
         * 评论语
         */
        public String remark;



        public ScoreModel(){

        }

        /**
         * Fields must be read in the same order writeToParcel writes them: the int first, then the
         * string.
         */
        public void readFromParcel(Parcel parcel) {
            this.score = parcel.readInt();
            this.remark = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.score);
            parcel.writeString(this.remark);
        }

        /**
         * Used by ScoreModelCreator; it reads in the same int-then-string order as writeToParcel.
         */
        protected ScoreModel(Parcel in) {
            score = in.readInt();
            remark = in.readString();
        }

        public static final Creator<ScoreModel> CREATOR = new ScoreModelCreator();

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        // A click with no stars set forces the rating to 1. This keeps the label index at least 0;
        // for example, rating 4 shows scoreLabels[3].
        if (view == ratingBar) {
            int rating = (int)ratingBar.getRating();
            if(rating == 0){
                ratingBar.setRating(1);
            }
            defaultCommentView.setText(scoreLabels[(int)ratingBar.getRating() - 1]);
        }
    }
}
