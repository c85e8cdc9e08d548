package com.zenvarix.uicomp.form.abroad;

/**
 * A form field whose typed text the input helpers (RouterTextHelper.isBlank,
 * FormTextHelper.trimmed) read, like a TextView's.
 */
public interface InputTextSource {
    CharSequence getInputText();
}
