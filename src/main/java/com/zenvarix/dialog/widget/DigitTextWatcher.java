/*
 * Moves text typed into the hidden EditText of a NumberInputView into its inputList, one character
 * per box, then clears the EditText and redraws. While boxes are free, a single character is
 * appended and the next box highlighted; longer input such as a paste is split into characters and
 * cut to the free boxes. checkCodes runs after every non-empty change, including when the row was
 * already full.
 */
package com.zenvarix.dialog.widget;

import android.text.Editable;

import app.click.SimpleTextWatcher;


final class DigitTextWatcher extends SimpleTextWatcher {
    @Override
    public final void afterTextChanged(Editable it) {
        // The empty text produced by setText("") re-enters this method and stops here.
        if (it != null && it.length() > 0) {
            owner.editText.setText("");
            if (owner.inputList.size() < owner.itemNum) {
                if (it.length() == 1) {
                    /**
                     * 设置输入第一个之后第二个背景为可输入
                     */
                    owner.setItemBackground(owner.inputList.size() + 1, owner.itemFocusBackground);
                    owner.inputList.add((owner.inputList.size()), it.toString().trim());
                } else {
                    int inputListSize = owner.inputList.size();
                    char[] chars = it.toString().toCharArray();
                    int sum = chars.length;
                    for (int i = 0; i < sum; i++) {
                        // Highlighting stops one short of the fill. With 4 boxes, 1 filled and
                        // "12345" pasted, boxes 2 and 3 are highlighted, "123" is added and "45"
                        // is dropped.
                        if (i < owner.itemNum - inputListSize - 1) {
                            /**
                             * 设置输入第一个之后第二个背景为可输入
                             */
                            owner.setItemBackground(owner.inputList.size() + 1, owner.itemFocusBackground);
                        }

                        if (i < owner.itemNum - inputListSize) {
                            owner.inputList.add((owner.inputList.size()), String.valueOf(chars[i]));
                        }
                    }
                }

                owner.updateTexts();
            }

            owner.checkCodes();
        }
    }

    DigitTextWatcher(NumberInputView view) {
        super();
        owner = view;
    }

    final NumberInputView owner;
}
