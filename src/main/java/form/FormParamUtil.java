package form;

import com.zenvarix.uicomp.form.abroad.InputTextSource;

import java.util.Map;

/**
 * Puts form fields into a request's parameter map.
 */
public final class FormParamUtil {

    private FormParamUtil() {
    }

    /** The field's text as typed, under the key. */
    public static void putInputText(InputTextSource input, Map<String, String> params, String key) {
        params.put(key, input.getInputText().toString());
    }
}
