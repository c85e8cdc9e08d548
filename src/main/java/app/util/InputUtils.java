/*
 * Helpers for EditText input: filters that refuse spaces, newlines or non-matching text as it is
 * typed, plus string cleanup and an email check. Each setter replaces the field's whole filter
 * list, putting the content filter before a length cap.
 */
package app.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class InputUtils
{
    public static void stripLastInvalidChar(EditText editText, Editable s)
    {
        int cursor = editText.getSelectionStart();
        // cursor must be at least 2, so a character at index 0 is never checked, and charAt(cursor
        // - 2) below stays in range.
        if (cursor - 1 > 0)
        {
            char codePoint = s.charAt(cursor - 1);
            // A char never exceeds 0xFFFF, so the last range never matches; surrogate halves
            // (0xD800 to 0xDFFF) therefore reach the delete branch, removing an emoji just before
            // the cursor.
            if ((codePoint == 0x0) ||
                    (codePoint == 0x9) ||
                    (codePoint == 0xA) ||
                    (codePoint == 0xD) ||
                    ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                    ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                    ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)))
            {

            }
            else
            {
                // Removes the invalid char just before the cursor, or the whole surrogate pair
                // when it ends one.
                int from = (Character.isLowSurrogate(codePoint) && Character.isHighSurrogate(s.charAt(cursor - 2))) ? cursor - 2 : cursor - 1;
                editText.getText().delete(from, cursor);
            }
        }
    }

    public static void setMaxLengthFilter(EditText editText, int length)
    {
        InputFilter filter = new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // Only an insertion that is exactly one newline is dropped; pasted text containing
                // newlines passes.
                if ("\n".equals(source))
                {
                    return "";
                }
                return null;
            }
        };
        InputFilter filter1 = new InputFilter.LengthFilter(length);
        InputFilter[] filters = {filter, filter1};
        editText.setFilters(filters);
    }

    public static void setNoSpaceFilter(EditText editText)
    {
        InputFilter filter = new SpaceFilter();
        InputFilter filter1 = new InputFilter.LengthFilter(64);
        InputFilter[] filters = {filter, filter1};
        editText.setFilters(filters);
    }

    public static String filterNonAlphanumeric(String str) throws PatternSyntaxException
    {
        // Keeps ASCII letters, digits, common CJK ideographs and both ASCII and full-width
        // parentheses, e.g. "a b-(1)" becomes "ab(1)".
        String regEx = "[^a-zA-Z0-9\u4e00-\u9fa5()（）]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String replaceStr = "";
        if (m != null)
        {
            replaceStr = m.replaceAll("");
        }
        return replaceStr.trim();
    }

    public static String removeChinese(String str) throws PatternSyntaxException
    {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String replaceStr = "";
        if (m != null)
        {
            replaceStr = m.replaceAll("");
        }
        return replaceStr.trim();
    }

    public static InputFilter createAlphanumericFilter()
    {
        InputFilter filter = new InputFilter(){
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                String speChat = "^[A-Za-z0-9\u4e00-\u9fa5]+$";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());

                // The whole inserted text must match, so a paste with one disallowed character is
                // rejected entirely.
                if (!matcher.matches()) {
                    return "";
                }
                return null;
            }

        };
        return filter;
    }

    public static boolean isEmail(String strEmail)
    {
        String strPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
        if (strEmail.matches(strPattern))
        {
            return true;
        }
        return false;
    }

    public static InputFilter createDigitsOnlyFilter()
    {
        InputFilter filter = new InputFilter(){
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // end is 0 for deletions, which are let through; otherwise any non-digit rejects
                // the whole insertion.
                if (end > 0)
                {
                    if (!String.valueOf(source).matches("^[0-9]*$"))
                    {
                        return "";
                    }
                }
                return null;
            }

        };
        return filter;
    }
}
