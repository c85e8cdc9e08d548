package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast of the given text and duration (Toast.LENGTH_SHORT or LENGTH_LONG).
 */
public final class CustomToast {

    private CustomToast() {
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
