package form;

/**
 * Roles a form field plays for the form that holds it.
 */
public final class FormField {

    private FormField() {
    }

    /** A field that marks itself as wrong and clears the mark again. */
    public interface ErrorState {
        void showError();

        void clearError();
    }
}
