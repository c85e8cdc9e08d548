/*
 * Runs one of three static handlers chosen by type. Each branch casts target and argument to the
 * classes it needs, so the pair must match the type given.
 */
package camera.control;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.o_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import java.util.List;

public final class DeferredTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    public DeferredTask(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    @Override
    public final void run() {
        switch (type) {
            // Type 0 passes a completer to Camera2Control.onOptionsCleared, which swaps it in
            // through updateCompleter.
            case 0:
                Camera2Control.onOptionsCleared((Camera2Control) target, (CallbackToFutureAdapter.a_2) argument);
                return;
            case 1:
                o_2.b((o_2) target, (CameraInternal) argument);
                return;
            // Any type other than 0 and 1 ends here.
            default:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) target,
                        (List) argument);
                return;
        }
    }
}
