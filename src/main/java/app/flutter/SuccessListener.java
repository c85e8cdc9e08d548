package app.flutter;

/**
 * Where a native service called from Flutter reports its result.
 */
public interface SuccessListener {

    void onSuccess(Object result);
}
