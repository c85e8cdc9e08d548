package app.selvolia;

/**
 * The screen that holds the selvolia tab fragments; it gives them the year on display.
 */
public interface SelvoliaHost {

    String getCurrentYear();
}
