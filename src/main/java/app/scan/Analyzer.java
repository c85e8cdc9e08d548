package app.scan;

import androidx.annotation.NonNull;

/**
 * Implementations report through ResultCallback: onSuccess with a non-null result, or onFailure
 * with no detail.
 */
public interface Analyzer<T> {

    interface ResultCallback<T> {
        void onSuccess(@NonNull T result);
        void onFailure();
    }

}
