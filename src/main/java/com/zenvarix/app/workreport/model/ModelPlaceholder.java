/*
 * An empty final class that holds no data and has no behavior.
 */
package com.zenvarix.app.workreport.model;

public final class ModelPlaceholder {
}
