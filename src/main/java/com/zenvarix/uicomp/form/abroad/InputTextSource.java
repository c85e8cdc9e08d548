package com.zenvarix.uicomp.form.abroad;

/**
 * A form field whose typed text the input helpers (RouterTextHelper.isBlank, p_2.b) read, like a TextView's.
 */
public interface InputTextSource {
    CharSequence getInputText();
}
