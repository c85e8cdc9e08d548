package com.zenvarix.basic;

/**
 * A screen that hosts several pages and names the one it shows.
 */
public interface PageKeyProvider {

    String getPageKeyProperty();
}
