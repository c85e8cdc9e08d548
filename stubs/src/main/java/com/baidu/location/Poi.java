package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Poi (com.baidu.location.Poi): a named place near a location.
 */
public class Poi {
    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
