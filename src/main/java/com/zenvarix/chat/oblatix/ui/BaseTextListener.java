/*
 * Supplies empty bodies for the three input callbacks so a subclass overrides only those it needs.
 */
package com.zenvarix.chat.oblatix.ui;

import listener.InputListener;

public abstract class BaseTextListener implements InputListener {
    public void onInput(String text) {

    }

    public void onConfirm() {

    }

    public void onDismiss() {

    }

}
