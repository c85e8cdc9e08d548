/*
 * Shows a block of text collapsed to maxLines, with a checkbox that expands it to full height and
 * collapses it again. The expand and collapse animate the text view's height between
 * collapsedHeight and actualHeight. setText and setPrefixedText store fullText and post a delayed
 * runnable. onPreDraw measures the laid-out line count and height, decides whether the toggle is
 * shown, and clamps the line count. onCheckedChanged is the hub for each toggle: it swaps the icon
 * and label through setSwitchStyle, notifies the expand listener and starts the height animation.
 * When needEllipsis is on, ellipsizeText builds a truncated copy of fullText, and setSwitchStyle
 * swaps between that copy and fullText as the box toggles.
 */
package com.zenvarix.uicomp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.clicklistener2.RunnableDispatcher;

import com.zenvarix.uicomp.utils.TextViewHelper;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkTextView;
import com.brarofen.abroad.R;

import java.util.Objects;

public class MoreTextView extends LinearLayout implements CompoundButton.OnCheckedChangeListener, ViewTreeObserver.OnPreDrawListener {

    public static final int DEFAULT_STATE = 0;
    private MaxHeightScrollView contentScrollView;
    private AutoLinkTextView contentTextView;
    private CheckBox toggleCheckBox;

    /**
     * Truncated copy shown while collapsed. ellipsizeText builds it and reset empties it.
     */
    private CharSequence ellipsizedText;
    private CharSequence expandText;
    private CharSequence collapseText;
    /**
     * The untruncated text last given to setText or setPrefixedText. It is the source for
     * ellipsizeText.
     */
    private CharSequence fullText;

    /**
     * maxLines is the collapse threshold: the toggle appears only when the text needs more lines
     * than this.
     */
    private int minLines;
    private int maxLines;

    private Drawable downIcon; //展开icon(向下)
    private Drawable upIcon; //收起icon(向上)

    private int moreTextColor;
    private float moreTextSize;

    private int actualLine;
    private OnActualLineListener  actualLineListener;
    private OnActualHeightListener  actualHeightListener;
    /**
     * Target height in px for collapsing. It stays 0 until setMaxHeight or saveCollapsedHeight
     * sets it.
     */
    private int collapsedHeight;
    /**
     * Full text height: the sum of the layout's line heights computed in onPreDraw, or a value
     * from setActualHeight.
     */
    private int actualHeight;
    /**
     * Shared by collapse and onCheckedChanged. After the first use it is reused with a new target
     * value.
     */
    private ObjectAnimator heightAnimator;

    private OnMaxHeightListener  maxHeightListener;
    private OnExpandChangedListener  expandListener;
    /**
     * Delay in ms before the runnable posted by setText and setPrefixedText runs.
     */
    private long postDelayTime = 300;

    public interface OnMaxHeightListener {
        public void onMaxHeight();
    }

    public interface OnExpandChangedListener {
        public void onExpandChanged();
    }

    public interface OnActualLineListener {
        public void onActualLine();
    }

    public interface OnActualHeightListener {
        public void onActualHeight();
    }

    /**
     * Values 1 to 4 select the start, top, end or bottom slot in setCompoundDrawablesRelative. Any
     * other value leaves the checkbox without an icon.
     */
    private int drawablePosition = 1;
    private boolean initialState = true;
    private boolean needEllipsis;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MoreTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, app.resource5.StyleableRes.MoreTextView, defStyle, 0);
        minLines = a.getInt(app.resource5.StyleableRes.MoreTextView_minLine, 1);
        maxLines = a.getInt(app.resource5.StyleableRes.MoreTextView_maxLine, 2);
        moreTextColor = a.getColor(app.resource5.StyleableRes.MoreTextView_moreTextColor, ContextCompat.getColor(context, app.resource5.ColorResources.C_666666));
        // Read in pixels and applied below with COMPLEX_UNIT_PX, so it is not scaled a second
        // time.
        moreTextSize = a.getDimension(app.resource5.StyleableRes.MoreTextView_moreTextSize, getResources().getDimensionPixelSize(app.resource5.DimenRes.FONT_12));

        needEllipsis = a.getBoolean(app.resource5.StyleableRes.MoreTextView_needEllipsis, false);
        a.recycle();

        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(app.resource5.LayoutRes.layout_more_textview, this, true);

        contentScrollView = view.findViewById(app.resource5.ResourceIds.sv_content);

        contentTextView = view.findViewById(app.resource5.ResourceIds.tv_content);
        contentTextView.setMinLines(minLines);
        contentTextView.setMaxLines(maxLines);
        contentTextView.setTextColor(moreTextColor);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, moreTextSize);
        contentTextView.setAutoLinkModes(AutoLinkMode.MODE_CUSTOM);
        // Links are found only by this custom pattern for web, wap, ftp and file style addresses,
        // not by the built-in modes.
        contentTextView.setCustomRegexText("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
        // onPreDraw unregisters itself as its first step, so each registration yields one
        // measurement. expandNoLimit calls onPreDraw directly.
        contentTextView.getViewTreeObserver().addOnPreDrawListener(this);
        contentTextView.setAutoLinkOnClickListener(new androidx.camera.core.ScreenListenerForwarder(this, 12));

        toggleCheckBox = view.findViewById(app.resource5.ResourceIds.cb_checked);
        toggleCheckBox.setOnCheckedChangeListener(this);

        upIcon = getContext().getDrawable(app.resource5.DrawableRes.icon_fold);
        downIcon = getContext().getDrawable(app.resource5.DrawableRes.icon_expand);
        // The box starts unchecked, so the collapsed (down) icon and the expand label apply.
        setSwitchStyle(downIcon);

    }

    public void setUnfoldHeightLimit(boolean unfoldHeightLimit) {
        // True caps the expanded scroll area at 250 dp. False passes -1, which MaxHeightScrollView
        // treats as no cap.
        int unfoldMaxHeight = unfoldHeightLimit ? app.util.DensityUtil.dpToPx(getContext(), 250) : -1;//px
        contentScrollView.setMaxHeight(unfoldMaxHeight);
    }

    private void setSwitchStyle(Drawable drawable){
        Objects.requireNonNull(drawable, "drawable is null !!!!!!!!");
        // setCompoundDrawablesRelative draws with the drawable's existing bounds, so the bounds
        // must be set first or the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (drawablePosition == 1) {
            toggleCheckBox.setCompoundDrawablesRelative(drawable, null, null, null);
        } else if (drawablePosition == 2) {
            toggleCheckBox.setCompoundDrawablesRelative(null, drawable, null, null);
        } else if (drawablePosition == 3) {
            toggleCheckBox.setCompoundDrawablesRelative(null, null, drawable, null);
        } else if (drawablePosition == 4) {
            toggleCheckBox.setCompoundDrawablesRelative(null, null, null, drawable);
        }

        // The label follows the checked state and is blank when no label is configured. The body
        // text is swapped only when ellipsis is on, the toggle is visible and the matching stored
        // text exists.
        if (toggleCheckBox.isChecked()) {
            if (!TextUtils.isEmpty(collapseText)) {
                toggleCheckBox.setText(collapseText);
            } else {
                toggleCheckBox.setText("");
            }
            if (needEllipsis && toggleCheckBox.getVisibility() == View.VISIBLE && fullText != null) {
                contentTextView.setText(fullText);
            }
        } else {
            if (!TextUtils.isEmpty(expandText)) {
                toggleCheckBox.setText(expandText);
            }else{
                toggleCheckBox.setText("");
            }
            if (needEllipsis && toggleCheckBox.getVisibility() == View.VISIBLE && ellipsizedText != null) {
                contentTextView.setText(ellipsizedText);
            }
        }
    }

    public final void collapse(){
        // Does nothing when the text already fits within maxLines.
        if (contentTextView.getLineCount() <= maxLines) {
            return;
        }

        toggleCheckBox.setChecked(false);
        contentTextView.clearAnimation();
        final int height = contentTextView.getHeight();
        // height + dif is just collapsedHeight. For example, height 300 and collapsedHeight 120
        // give dif -180 and a target of 120.
        final int dif = collapsedHeight - height;

        if (heightAnimator == null) {
            heightAnimator = ObjectAnimator.ofInt(contentTextView, "height", height + dif);
            heightAnimator.setDuration(350);
        } else {
            heightAnimator.setIntValues(height + dif);
        }
        // Drops any end listener left by onCheckedChanged, so that handler does not run for this
        // animation.
        heightAnimator.removeAllListeners();
        heightAnimator.start();
    }

    public final void reset(){
        initialState = true;
        ellipsizedText = "";
        contentTextView.setMinLines(minLines);
        contentTextView.setMaxLines(maxLines);
        // The listener is detached around setChecked so a reset neither animates nor notifies the
        // expand listener. It is re-attached afterwards.
        toggleCheckBox.setOnCheckedChangeListener(null);
        toggleCheckBox.setChecked(false);
        toggleCheckBox.setOnCheckedChangeListener(this);
    }

    public void setEllipsisEnabled(boolean enabled) {
        needEllipsis = enabled;
        refreshEllipsis();
    }

    public final void refreshEllipsis() {
        if (needEllipsis && toggleCheckBox.getVisibility() == View.VISIBLE) {
            // Posted so it runs after the pending layout. It is skipped when the toggle is hidden,
            // meaning the text fits.
            contentTextView.post(new androidx.core.widget.e_2(this, 6));
        }
    }

    /**
     * A static helper that works on the given view's private fields.
     */
    public static void ellipsizeText(MoreTextView mtv) {
        try {
            int toBeCutIndex = mtv.contentTextView.getLayout().getLineEnd(mtv.maxLines - 1);
            SpannableStringBuilder ssb = new SpannableStringBuilder(mtv.fullText);
            ssb.replace(toBeCutIndex - 2, toBeCutIndex, "...\n");
            mtv.ellipsizedText = ssb;
            // An expanded view keeps showing fullText. The truncated copy waits until the next
            // collapse.
            if (!mtv.toggleCheckBox.isChecked()) {
                mtv.contentTextView.setText(mtv.ellipsizedText);
            }
        } catch (IndexOutOfBoundsException e) {
            // do nothing, just let ellipsize be false
        }
    }

    public final void applyDefaultStyle(){
        // Puts the arrow icon in the end slot, then re-applies the icon that matches the current
        // state.
        drawablePosition = 3;
        String hideText = getContext().getString(R.string.str_collapse);
        String showText = getContext().getString(R.string.str_see_more);
        upIcon = getContext().getDrawable(R.drawable.icon_arrow_gray_up);
        downIcon = getContext().getDrawable(R.drawable.icon_arrow_gray_down);
        collapseText = hideText;
        expandText = showText;
        if (toggleCheckBox.isChecked()) {
            setSwitchStyle(upIcon);
        } else {
            setSwitchStyle(downIcon);
        }
    }

    public final void setPrefixedText(String prefix,
                                int prefixTextColorResId,
                                CharSequence text,
                                int textAppearanceResId){

        // Joining into a String drops any spans carried by text. Only the prefix span added below
        // survives.
        SpannableStringBuilder ssb = new SpannableStringBuilder(prefix + text);
        final ColorStateList textColor =
                ColorStateList.valueOf(getResources().getColor(prefixTextColorResId));
        // textAppearanceResId is read as a dimension resource in px for the prefix size.
        final TextAppearanceSpan textStyleSpan = new TextAppearanceSpan(
                "sans",
                Typeface.BOLD,
                getResources().getDimensionPixelSize(textAppearanceResId), textColor, textColor);
        // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the prefix also takes the bold
        // style.
        ssb.setSpan(textStyleSpan, 0, prefix.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        contentTextView.setText(ssb);

        fullText = ssb;
        postDelayed(new RunnableDispatcher(this, 2), postDelayTime);
    }

    public void setText(CharSequence text){
        contentTextView.setText(text);
        final boolean isRtl = ViewHelper.isRtl();
        // Alignment follows ViewHelper.isRtl(): right-aligned when it returns true, left
        // otherwise.
        contentTextView.setGravity(isRtl ? Gravity.RIGHT : Gravity.LEFT);
        fullText = text;
        postDelayed(new androidx.core.widget.d_2(this, 3), postDelayTime);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        contentTextView.clearAnimation();
        final int height = contentTextView.getHeight();
        int dif = 0;

        if (isChecked) {
            // The expand target is actualHeight and the collapse target is collapsedHeight. height
            // + dif equals that target. For example, height 60 and actualHeight 200 give dif 140.
            dif = actualHeight - height;
            setSwitchStyle(upIcon);
        } else {
            dif = collapsedHeight - height;
            setSwitchStyle(downIcon);
        }

        // The listener is told before the animation starts, so it sees the new checked state but
        // the old height.
        if (expandListener != null) {
            expandListener.onExpandChanged();
        }

        if (heightAnimator == null) {
            heightAnimator = ObjectAnimator.ofInt(contentTextView, "height", height + dif);
            heightAnimator.setDuration(350);
        } else {
            heightAnimator.setIntValues(height + dif);
        }

        // Clears the listener added on the previous toggle so end listeners do not pile up.
        heightAnimator.removeAllListeners();

        final int finalDif = dif;
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Only an expansion (positive dif) pins the final height to actualHeight when the
                // animation ends.
                if (finalDif > 0) {
                    contentTextView.setHeight(actualHeight);
                }
            }
        });
        heightAnimator.start();
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so that the height and line changes below do not trigger this measurement
        // again.
        contentTextView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (initialState){
            initialState =  false;
        }
        actualLine = TextViewHelper.getVisibleLineCount(contentTextView, contentTextView.getWidth());

        Layout layout = contentTextView.getLayout();
        int textviewHeight = 0;
        // The loop sums bottom minus top for each line, which equals the full text height without
        // padding. For example, three 20 px lines give 60.
        for (int i = 0, count = layout.getLineCount(); i < count; i++) {
            int lineHeight = layout.getLineBottom(i) - layout.getLineTop(i);
            textviewHeight += lineHeight;
        }

        actualHeight = textviewHeight;

        if (actualLineListener != null) {
            actualLineListener.onActualLine();
        }

        if (actualHeightListener != null) {
            actualHeightListener.onActualHeight();
        }

        // Returning false cancels this draw pass so the view redraws with the new height and
        // lines.
        if (toggleCheckBox.isChecked()) {
            contentTextView.setHeight(actualHeight);
            if (actualLine > maxLines) {
                toggleCheckBox.setVisibility(View.VISIBLE);
            }else{
                toggleCheckBox.setVisibility(View.GONE);
            }
            return false;
        } else {
            if (actualLine > maxLines) {
                // Too long while collapsed: clamp to maxLines, post the runnable and show the
                // toggle.
                contentTextView.setLines(maxLines);
                contentTextView.post(new com.zenvarix.course.wedgit.SwitchRunnable(this, 1));
                toggleCheckBox.setVisibility(View.VISIBLE);
                return false;
            }
            // The text fits, so the line count is fixed to exactly what it uses and the toggle is
            // hidden.
            contentTextView.setLines(actualLine);
            toggleCheckBox.setVisibility(View.GONE);
            return true;
        }
    }

    public void setOnCheckedChangeListener(OnExpandChangedListener listener) {
        expandListener = listener;
    }

    public void setOnMaxHeightListener(OnMaxHeightListener listener) {
        maxHeightListener = listener;
    }

    public void setTextHeight(int height) {
        contentTextView.setHeight(height);
    }

    public void setChecked(boolean flag) {
        toggleCheckBox.setChecked(flag);
    }

    public void setOnActualHeightListener(OnActualHeightListener  listener) {
        actualHeightListener = listener;
    }

    public void setOnActualLineListener(OnActualLineListener listener) {
        actualLineListener = listener;
    }

    public void setActualHeight(int actualHeight) {
        this.actualHeight = actualHeight;
    }

    public void setActualLine(int actualLine) {
        this.actualLine = actualLine;
    }

    public void setMaxHeight(int height) {
        // Sets the collapse target in px that collapse and onCheckedChanged animate to.
        collapsedHeight = height;
    }

    public void setCheckBoxTextColor(int color) {
        toggleCheckBox.setTextColor(color);
    }

    public void setCheckBoxTextSize(float textSize) {
        toggleCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setPostDelayTime(long delayTime) {
        postDelayTime = delayTime;
    }

    public static void expandNoLimit(MoreTextView mtv) {
        // Lifts the line limit so the layout holds every line, then measures immediately and
        // refreshes the ellipsis.
        mtv.contentTextView.setMaxLines(Integer.MAX_VALUE);
        mtv.onPreDraw();
        mtv.refreshEllipsis();
    }

    public static void expandNoLimitRedraw(MoreTextView mtv) {
        // Runs the same steps as expandNoLimit.
        mtv.contentTextView.setMaxLines(Integer.MAX_VALUE);
        mtv.onPreDraw();
        mtv.refreshEllipsis();
    }

    public static void saveCollapsedHeight(MoreTextView mtv) {
        // Records the current rendered height as the collapse target, so it must run after layout,
        // because getHeight is 0 before that.
        mtv.collapsedHeight = mtv.contentTextView.getHeight();
        if (mtv.maxHeightListener != null) {
            mtv.maxHeightListener.onMaxHeight();
        }
    }
}
