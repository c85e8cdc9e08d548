/*
 * Draws a string with its own Canvas calls, wrapping at word boundaries for up to six lines. When
 * text is left over after the last line, that line is shortened and gets an ellipsis plus a
 * moreText label in a second color. getLineText is the shared line breaker. countLines, onMeasure
 * and onDraw each walk the content with it, moving past every line plus one separator character,
 * so measure and draw agree on breaks only for the same width. setContent must run before the
 * first measure, because content starts null and both onMeasure and onDraw read its length.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.StringUtils;

public class MulTextEndMoreView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint moreTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content;
    /**
     * Scratch output array for breakText. It is written but not read.
     */
    float[] measuredWidths = new float[1];
    private int maxLines = 6;
    private String ellipsis = " ... ";
    private String moreText ;
    /**
     * Added in raw pixels below each line's font spacing.
     */
    private int lineSpacing = 10;

    public MulTextEndMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        moreText = context.getString(app.resource5.StringIds.str_more);

        textPaint.setTextSize(app.util.DensityUtil.dipToPx(14));
        Paint.FontMetrics metrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(metrics);
        textPaint.setColor(ContextCompat.getColor(context, app.resource5.ColorResources.C_666666));

        moreTextPaint.setTextSize(app.util.DensityUtil.dipToPx(14));
        moreTextPaint.setColor(ContextCompat.getColor(context, app.resource5.ColorResources.brand1));
    }

    // 计算文本总行数
    private int countLines(int svWidth) {
        int textLength = content.length();
        int start = 0;
        int lines = 0;

        while (start < textLength) {
            int lineLength = getLineText(start, textLength, svWidth).length();
            // The +1 steps over the space that ended the line. For example, 25 characters split as
            // 12 + 12 move start to 13, then 26, giving 2 lines. An empty line still advances
            // start by 1, so the loop always ends.
            start += lineLength + 1;
            lines++;
        }
        return lines;
    }

    // 计算单行文本（避免割裂单词）
    private String getLineText(int start, int textLength, int svWidth) {
        // Counts how many characters from start, measured forward, fit within svWidth.
        int charCount = textPaint.breakText(
                content,
                start,
                textLength,
                true,
                svWidth,
                measuredWidths
        );

        String lineText = content.substring(start, start + charCount);

        // 尝试避免割裂单词
        int lastSpace = lineText.lastIndexOf(' ');
        // For example, "hello world again" with 13 characters fitting gives "hello world a". The
        // next character 'g' is not whitespace, so the line is cut back to "hello world" at the
        // last space.
        if (lastSpace != -1 && charCount < textLength - start  // 不是最后一行
                && !Character.isWhitespace(content.charAt(start + charCount))) // 断点落在单词中间
        {
            lineText = content.substring(start, start + lastSpace);
        }
        return lineText;
    }

    public final void setContent(String content, String more) {
        this.content = content;
        moreText = more;
        // requestLayout is needed because the line count sets the height, and invalidate redraws
        // the new text.
        requestLayout();
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int textLength = content.length();
        float maxWidth = moreTextPaint.measureText(moreText);
        float ellipsisWidth = textPaint.measureText(ellipsis);
        // The first baseline sits at -ascent, so the tops of the glyphs touch the top of the view.
        float textHeight = -textPaint.getFontMetrics().ascent;

        int start = 0;
        int lines = 0;
        int needLines = countLines(getWidth());

        while (start < textLength && lines < Math.min(needLines, maxLines)) {
            // Only the line at index maxLines - 1 can get the ellipsis and moreText suffix.
            boolean needInsertEllipsis = (lines == maxLines - 1);
            int finalWidth = getWidth();

            if (needInsertEllipsis) {
                String text = getLineText(start, textLength, getWidth());
                // If no text remains after this line, it is drawn plain with no suffix. Otherwise
                // the width shrinks to make room for the ellipsis and moreText.
                if (start + text.length() + 1 >= textLength) {
                    finalWidth = getWidth();
                } else {
                    // maxWidth holds the width of moreText. Both widths are reserved before the
                    // line is broken again at the narrower width.
                    finalWidth -= (int) (ellipsisWidth + maxWidth);
                }
            }

            String drawText = getLineText(start, textLength, finalWidth);

            // A width different from the full width means space was reserved, so the suffix is
            // drawn.
            if(needInsertEllipsis && finalWidth != getWidth()) {
                canvas.drawText(StringUtils.newBuilder(drawText)
                                .append(ellipsis).toString(),
                        0,
                        textHeight,
                        textPaint);
                // The label starts after the ellipsis plus the drawn text, right behind "text ...
                // ".
                canvas.drawText(moreText,
                        ellipsisWidth + textPaint.measureText(drawText),
                        textHeight,
                        moreTextPaint);
            } else {
                canvas.drawText(drawText,
                        0,
                        textHeight,
                        textPaint);
            }

            start += drawText.length() + 1;
            textHeight += textPaint.getFontSpacing() + lineSpacing;
            lines++;
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. Height is lines × (font spacing + lineSpacing); for example,
        // 3 lines at 19 + 10 px give 87.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float maxWidth = moreTextPaint.measureText(moreText);
        float ellipsisWidth = textPaint.measureText(ellipsis);
        int textLength = content.length();
        int needLines = countLines(width);

        float textHeight = 0;
        int totalLines = 0;
        int start = 0;

        while (start < textLength && totalLines < Math.min(needLines, maxLines)) {
            boolean needInsertEnd = (totalLines == maxLines - 1);
            int finalWidth = width;

            if (needInsertEnd) {
                String text = getLineText(start, textLength, width);
                float textWidth = textPaint.measureText(text) + ellipsisWidth + maxWidth;
                // Space is reserved here only when the line plus the suffix would overflow the
                // width.
                if (textWidth > width) {
                    float remaining = width - (ellipsisWidth + maxWidth);
                    finalWidth = (int) remaining;
                }
            }

            String drawText = getLineText(start, textLength, finalWidth);
            textHeight += textPaint.getFontSpacing() + lineSpacing;
            start += drawText.length() + 1;
            totalLines++;
        }
        setMeasuredDimension(width, Math.round(textHeight));
    }
}
