package com.zalterel.rnlib.bean;

import java.util.Observable;

/**
 * The hot update's state (RNUpdateState); every new value is passed on to the observers.
 */
public class RNStateObservable extends Observable {

    private Integer value;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
        setChanged();
        notifyObservers(value);
    }
}
