package app.core;

import com.zalterel.dblib.dao.Customer;

import java.util.Comparator;

/**
 * Orders search results by shop name, then contact name; a missing name counts as empty and
 * sorts first.
 */
public final class CustomerComparator implements Comparator<Customer> {
    @Override
    public final int compare(Customer c1, Customer c2) {
        int byShop = text(c1.getShop_name()).compareTo(text(c2.getShop_name()));
        if (byShop != 0) {
            return byShop;
        }
        return text(c1.getContacts_name()).compareTo(text(c2.getContacts_name()));
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }
}
