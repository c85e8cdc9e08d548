/*
 * Interface for objects that supply one title string through getTitle3.
 */
package app.base;

public interface TitleProvider {

    String getTitle3();

}
