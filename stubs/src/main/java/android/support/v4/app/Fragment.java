package android.support.v4.app;

/**
 * Stands in for the support library's Fragment (com.android.support:support-fragment), which the
 * app's AndroidX build no longer carries: it is the AndroidX fragment under its old name. ARouter's
 * route compiler looks this class up to tell fragment routes from activity routes.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
