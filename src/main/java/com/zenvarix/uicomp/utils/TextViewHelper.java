/*
 * Builds styled text for TextView widgets and measures how many lines a TextView will show at a
 * given width. One helper colors a character range of a string, one turns matching substrings of a
 * string resource into LinkSpan links, and one lays the view's current text out in a StaticLayout
 * set up like the view itself. The methods are static, keep no state and do not call each other.
 */
package com.zenvarix.uicomp.utils;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.zenvarix.dialog.model.StringPair;

import spans.LinkSpan;

public final class TextViewHelper {
    /**
     * start and end index into qtyDes, with end exclusive, so for "Qty: 3" start 5 and end 6 color
     * only the "3"; indices outside the text, or start after end, make setSpan throw.
     * Exclusive-exclusive means text later inserted at either edge is not colored.
     */
    public static SpannableStringBuilder createColoredText(Context context, String qtyDes, @ColorRes int color, int start, int end) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(qtyDes);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, color));
        spannableString.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void setClickableLinks(TextView textView, @StringRes int resId, final StringPair... linkPairs) {
        textView.setText(resId);
        // Link spans respond to taps only when the view has a LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(textView.getContext().getString(resId));
        for (StringPair linkPair : linkPairs) {
            // Only the first occurrence of each search string gets a link, and a pair whose first
            // string is absent is skipped; with no pairs the resource text is shown with no spans.
            final int spanStart = textView.getContext().getString(resId).indexOf(linkPair.getFirst());
            if (spanStart != -1) {
                LinkSpan linkSpan = new LinkSpan(textView.getContext(), linkPair.getSecond());
                spannableString.setSpan(linkSpan, spanStart, spanStart + linkPair.getFirst().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Replaces the plain text set above with the copy that carries the spans.
        textView.setText(spannableString);
    }

    public static int getVisibleLineCount(@NonNull TextView textView, int maxWidth) {
        // Width left for text: maxWidth 500 with compound padding of 20 on the left and 30 on the
        // right gives 450.
        int maxVisibleText = maxWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        StaticLayout tempL = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Copies the view's line spacing, font padding, break and hyphenation settings so the
            // measured line count matches what the view draws; unlimited max lines become
            // Integer.MAX_VALUE.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(),
                    textView.getPaint(), maxVisibleText)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                    .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                    .setIncludePad(textView.getIncludeFontPadding())
                    .setBreakStrategy(textView.getBreakStrategy())
                    .setHyphenationFrequency(textView.getHyphenationFrequency())
                    .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE :
                            textView.getMaxLines());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setJustificationMode(textView.getJustificationMode());
            }
            // Ellipsizing is applied only to text that is not editable, meaning an ellipsize mode
            // is set and no key listener is attached.
            boolean singleLine = textView.getEllipsize() != null
                    && textView.getKeyListener() == null;
            if (singleLine) {
                builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(maxVisibleText);
            }
            tempL = builder.build();
        } else {
            //noinspection deprecation
            tempL = new StaticLayout(textView.getText(), 0, textView
                    .getText().length(), textView.getPaint(), maxVisibleText
                    , Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier()
                    , textView.getLineSpacingExtra(), textView.getIncludeFontPadding()
                    , textView.getEllipsize(), maxVisibleText);
        }

        int realLines = tempL.getLineCount();
        int visibleLines = textView.getMaxLines();
        // Returns the smaller of the measured line count and getMaxLines(), where -1 means unlimited.
        return visibleLines == -1 || visibleLines > realLines ? realLines:visibleLines;

    }
}
