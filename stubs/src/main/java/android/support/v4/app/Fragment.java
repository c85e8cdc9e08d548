package android.support.v4.app;

/**
 * Stands in for the old Android support library's Fragment, which this AndroidX build does not
 * have: ARouter's route compiler looks the type up to tell fragment routes apart, and fails when
 * it is missing. Nothing in the app extends it.
 */
public class Fragment {
}
