package com.zenvarix.uicomp.widget.autolinktext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.DynamicLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatTextView;

import app.autolink.AutoLinkCallback;
import app.resource5.StyleableRes;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view that turns web, email, phone and custom-regex matches into clickable spans, each mode
 * with its own color.
 */
public class AutoLinkTextView extends AppCompatTextView {

    private static final String WEB_URL_PATTERN = Patterns.WEB_URL.pattern();
    private static final String PHONE_PATTERN = Patterns.PHONE.pattern();
    private static final String EMAIL_PATTERN = Patterns.EMAIL_ADDRESS.pattern();

    /**
     * Bit flags. The auto_link_modes attribute is read as a mask of these bits, so web plus phone
     * is 5.
     */
    private static final int WEB_URL_MATCHER = 1;
    private static final int EMAIL_URL_MATCHER = 1 << 1;
    private static final int PHONE_URL_MATCHER = 1 << 2;
    private static final int CUSTOM_URL_MATCHER = 1 << 3;

    private boolean underlineEnabled;
    private String customRegex;
    private int selectedColor;
    private int phoneModeColor;
    private int emailModeColor;
    private int customModeColor;
    private int webModeColor;
    private int autoLinkModeFlags;

    AutoLinkCallback clickListener;

    private String matchText;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Text set by the superclass constructor reaches the overridden setText before these
        // fields are read, with flags still 0, so it gets no links. Only to_match_text below is
        // linked at creation.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.AutoLinkTextView);
        if (ta != null) {
            underlineEnabled = ta.getBoolean(StyleableRes.AutoLinkTextView_underlineEnabled, false);
            selectedColor = ta.getColor(StyleableRes.AutoLinkTextView_default_selected_color, Color.LTGRAY);
            webModeColor = ta.getColor(StyleableRes.AutoLinkTextView_web_mode_color, Color.BLUE);
            phoneModeColor = ta.getColor(StyleableRes.AutoLinkTextView_phone_mode_color, Color.BLUE);
            emailModeColor = ta.getColor(StyleableRes.AutoLinkTextView_email_mode_color, Color.BLUE);
            customModeColor = ta.getColor(StyleableRes.AutoLinkTextView_custom_mode_color, Color.BLUE);
            customRegex = ta.getString(StyleableRes.AutoLinkTextView_custom_regex_text);
            autoLinkModeFlags = ta.getInt(StyleableRes.AutoLinkTextView_auto_link_modes, 0);
            matchText = ta.getString(StyleableRes.AutoLinkTextView_to_match_text);

            ta.recycle();
        }

        if (!TextUtils.isEmpty(matchText)) {
            setText(matchText);
        }
    }

    @Override
    public void setHighlightColor(int color) {
        // Always transparent, so the selection that marks a pressed link paints no background;
        // pressed links show through the selected color instead.
        super.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // Null or empty text skips span building, and the movement method is left as it was.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        SpannableString spannableString = new SpannableString(text);

        /*Init the auto link modes*/
        if (autoLinkModes != null) {
            // Modes are OR-ed into the flags on every call and never cleared, so modes accumulate
            // and a shorter list set later removes none. Any mode other than web, phone or email
            // counts as custom.
            for (AutoLinkMode autoLinkMode : autoLinkModes) {
                if (autoLinkMode == AutoLinkMode.MODE_WEB) {
                    autoLinkModeFlags |= WEB_URL_MATCHER;
                } else if (autoLinkMode == AutoLinkMode.MODE_PHONE) {
                    autoLinkModeFlags |= PHONE_URL_MATCHER;
                } else if (autoLinkMode == AutoLinkMode.MODE_EMAIL) {
                    autoLinkModeFlags |= EMAIL_URL_MATCHER;
                } else {
                    autoLinkModeFlags |= CUSTOM_URL_MATCHER;
                }
            }
        }

        int color;
        Pattern pattern;
        Matcher matcher;
        // Matches are not deduplicated, so overlapping text can carry spans from more than one
        // mode.
        LinkedList<AutoLinkMatch> autoLinkMatches = new LinkedList<>();
        if ((autoLinkModeFlags & WEB_URL_MATCHER) != 0) {
            pattern = Pattern.compile(WEB_URL_PATTERN);
            matcher = pattern.matcher(text);
            while (matcher.find()) {
                autoLinkMatches.add(new AutoLinkMatch(matcher.start(), matcher.end(), matcher.group(), AutoLinkMode.MODE_WEB));
            }
        }
        if ((autoLinkModeFlags & EMAIL_URL_MATCHER) != 0) {
            pattern = Pattern.compile(EMAIL_PATTERN);
            matcher = pattern.matcher(text);
            while (matcher.find()) {
                autoLinkMatches.add(new AutoLinkMatch(matcher.start(), matcher.end(), matcher.group(), AutoLinkMode.MODE_EMAIL));
            }
        }
        if ((autoLinkModeFlags & PHONE_URL_MATCHER) != 0) {
            pattern = Pattern.compile(PHONE_PATTERN);
            matcher = pattern.matcher(text);
            while (matcher.find()) {
                // Phone matches of 8 characters or fewer are skipped, separators included;
                // 555-1234 has 8 and gets no link.
                if (matcher.group().length() > 8) {
                    autoLinkMatches.add(new AutoLinkMatch(matcher.start(), matcher.end(), matcher.group(), AutoLinkMode.MODE_PHONE));
                }
            }
        }
        // A custom regex takes effect only when longer than 2 characters. An invalid pattern
        // throws from setText.
        if ((autoLinkModeFlags & CUSTOM_URL_MATCHER) != 0 && customRegex != null && !customRegex.isEmpty() &&
                customRegex.length() > 2) {
            pattern = Pattern.compile(customRegex);
            matcher = pattern.matcher(text);
            while (matcher.find()) {
                autoLinkMatches.add(new AutoLinkMatch(matcher.start(), matcher.end(), matcher.group(), AutoLinkMode.MODE_CUSTOM));
            }
        }

        for (AutoLinkMatch autoLinkMatch : autoLinkMatches) {
            switch (autoLinkMatch.getMode()) {
                case MODE_WEB:
                    color = webModeColor;
                    break;
                case MODE_PHONE:
                    color = phoneModeColor;
                    break;
                case MODE_EMAIL:
                    color = emailModeColor;
                    break;
                case MODE_CUSTOM:
                    color = customModeColor;
                    break;
                default:
                    color = Color.BLUE;
                    break;
            }

            // Exclusive bounds keep text inserted at a link's edges out of the link.
            spannableString.setSpan(new AutoLinkSpan(this, color, selectedColor, underlineEnabled, autoLinkMatch),
                    autoLinkMatch.getStart(),
                    autoLinkMatch.getEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // Set on every non-empty text; span clicks and pressed colors depend on it.
        setMovementMethod(new AutoLinkMovementMethod());
        super.setText(spannableString, type);

    }

    /**
     * The auto link modes
     */
    private AutoLinkMode[] autoLinkModes;

    /**
     * Add the auto link mode to the textview, If custom mode is added, and the regex String is null, it will be no effect to
     * the custom mode.
     *
     * @param modes The modes that will be added
     * @see AutoLinkMode#MODE_CUSTOM
     */
    public final void setAutoLinkModes(AutoLinkMode... modes) {
        // Takes effect on the next setText; the current text keeps its spans.
        autoLinkModes = modes;
    }

    /**
     * Try to get the StaticLayout shared by DynamicLayout with reflection and limit its visible line count
     * to the max lines while measuring.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reflection on hidden platform fields. If either is missing, measuring falls back to the
        // plain superclass behaviour.
        Field sStaticLayout = null;
        StaticLayout layout = null;
        try {
            Class<?> sStaticLayoutClass = DynamicLayout.class;
            sStaticLayout = sStaticLayoutClass.getDeclaredField("sStaticLayout");
            sStaticLayout.setAccessible(true);
            // Static field, so the argument to get is ignored.
            layout = ((StaticLayout) sStaticLayout.get(DynamicLayout.class));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        Field mMaximumVisibleLineCount = null;
        if (layout != null) {
            try {
                mMaximumVisibleLineCount = StaticLayout.class.getDeclaredField("mMaximumVisibleLineCount");
                mMaximumVisibleLineCount.setAccessible(true);
                mMaximumVisibleLineCount.setInt(layout, getMaxLines());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The line limit must hold only for this measure call, because the layout object is
        // shared.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Reset the max line count to Integer.MAX_VALUE
        if (layout != null && mMaximumVisibleLineCount != null) {
            try {
                mMaximumVisibleLineCount.setInt(layout, Integer.MAX_VALUE);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set the listener that is called when an autoLink is clicked
     *
     * @param listener the listener that will be called
     */
    public void setAutoLinkOnClickListener(AutoLinkCallback listener) {
        // Read at click time, so it can be set after the text.
        clickListener = listener;
    }

    /**
     * Set the color used to display when the auto link is on normal state.
     *
     * @param webModeColor the color to be set
     */
    public void setWebModeColor(int webModeColor) {
        // Applies to links built by the next setText; existing spans keep their color. The same
        // holds for the other color setters.
        this.webModeColor = webModeColor;
    }

    /**
     * Set the color used to display when the auto link is on normal state.
     *
     * @param phoneModeColor the color to be set
     */
    public void setPhoneModeColor(int phoneModeColor) {
        this.phoneModeColor = phoneModeColor;
    }

    /**
     * Set the color used to display when the auto link is on normal state.
     *
     * @param emailModeColor the color to be set
     */
    public void setEmailModeColor(int emailModeColor) {
        this.emailModeColor = emailModeColor;
    }

    /**
     * Set the color used to display when the auto link is on normal state.
     *
     * @param customModeColor the color to be set
     */
    public void setCustomModeColor(int customModeColor) {
        this.customModeColor = customModeColor;
    }

    /**
     * Set the color used to display when the auto link is on onSelected state.
     *
     * @param colorStateColor the color to be set
     */
    public void setSelectedStateColor(int colorStateColor) {
        selectedColor = colorStateColor;
    }

    /**
     * Set if the auto link has underline.
     *
     * @param underlineEnabled The flag indicate if the auto link has underline.
     */
    public void setUnderlineEnabled(boolean underlineEnabled) {
        // Applies only to links built by the next setText.
        this.underlineEnabled = underlineEnabled;
    }

    /**
     * Set the custom regex expression <code>String</code> to the auto link
     *
     * @param customRegex The custom regex to be used in custom mode.
     */
    public void setCustomRegexText(String customRegex) {
        // When to_match_text was given, this replaces the current text with it; other text is not
        // relinked.
        this.customRegex = customRegex;
        if (!TextUtils.isEmpty(matchText)) {
            setText(matchText);
        }
    }

}
