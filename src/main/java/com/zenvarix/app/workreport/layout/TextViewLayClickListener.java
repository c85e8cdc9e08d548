/*
 * Click listener that opens the dialog of the TextViewLay it was created with, through the static
 * TextViewLay.showDialog.
 */
package com.zenvarix.app.workreport.layout;

import android.view.View;

final class TextViewLayClickListener implements View.OnClickListener {
    final TextViewLay textLay;

    TextViewLayClickListener(TextViewLay textLay) {
        this.textLay = textLay;
    }

    @Override
    public void onClick(View v) {
        TextViewLay.showDialog(textLay);
    }
}
