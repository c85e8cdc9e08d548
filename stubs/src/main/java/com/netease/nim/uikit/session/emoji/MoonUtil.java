package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the NIM UI kit's MoonUtil (com.netease.nim.uikit.session.emoji.MoonUtil): puts a
 * message's text, with its emoji codes, into a text view.
 */
public class MoonUtil {

    /**
     * The text is shown as written: the emoji pictures the codes stand for are not part of this
     * stand-in.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}
