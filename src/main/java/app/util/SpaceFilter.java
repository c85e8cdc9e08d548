/*
 * An input filter that drops an insertion of exactly one space; longer text containing spaces
 * passes unchanged.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

final class SpaceFilter implements InputFilter
{
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        if (" ".equals(source))
        {
            return "";
        }
        return null;
    }

    SpaceFilter()
    {

    }
}
