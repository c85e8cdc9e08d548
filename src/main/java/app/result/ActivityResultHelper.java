package app.result;

import android.content.Intent;
import android.util.SparseArray;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for a result and hands the result to a callback instead of the caller's
 * onActivityResult. A fragment without a view, added to the activity once, receives the results.
 */
public final class ActivityResultHelper {

    private static final String TAG = "ActivityResultHelper";

    /** Receives the result code and data of the activity started for it. */
    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final ResultFragment fragment;

    private ActivityResultHelper(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment found = (ResultFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new ResultFragment();
            manager.beginTransaction().add(found, TAG).commitNowAllowingStateLoss();
        }
        fragment = found;
    }

    public static ActivityResultHelper with(FragmentActivity activity) {
        return new ActivityResultHelper(activity);
    }

    public void startForResult(Intent intent, int requestCode, ActivityResultCallback callback) {
        fragment.callbacks.put(requestCode, callback);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Starts with a request code of its own choosing. */
    public void startForResult(Intent intent, ActivityResultCallback callback) {
        int requestCode = fragment.nextRequestCode++;
        startForResult(intent, requestCode, callback);
    }

    /**
     * Opens a router destination (a Postcard from RouterManager.build, with its extras) for a
     * result. A path with no route throws ARouter's NoRouteFoundException.
     */
    public void navigationForResult(Postcard postcard, ActivityResultCallback callback) {
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(fragment.requireActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startForResult(intent, callback);
    }

    /** Holds the callbacks by request code until their results come back. */
    public static final class ResultFragment extends Fragment {
        final SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();
        int nextRequestCode = 0x1000;

        public ResultFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ActivityResultCallback callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
