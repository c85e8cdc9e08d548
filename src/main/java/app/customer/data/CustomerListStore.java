package app.customer.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer list last loaded without a filter, kept for the session so that the list, search
 * and picker screens open on it without asking the backend again; and the preference keys that
 * say whether the partner list was loaded and cached.
 */
public final class CustomerListStore {

    private static final ArrayList<Object> customers = new ArrayList<>();

    private CustomerListStore() {
    }

    /** The stored customers, as the caller's customer type (a copy). */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ArrayList<T> getCustomers() {
        return new ArrayList<>((List<T>) (List<?>) customers);
    }

    /** Replaces the stored customers; null empties the store. */
    public static synchronized void saveCustomers(List<?> list) {
        customers.clear();
        if (list != null) {
            customers.addAll(list);
        }
    }

    public static void setCustomers(List<?> list) {
        saveCustomers(list);
    }

    public static void save(List<?> list) {
        saveCustomers(list);
    }

    /** Preference key: the partner list has been loaded once. */
    public static String getInitKey() {
        return "customer_list_init";
    }

    /** Preference key: a cached partner list may be shown while the new one loads. */
    public static String getCacheFlagKey() {
        return "customer_list_cache_flag";
    }
}
