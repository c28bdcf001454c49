package app.screens;

/**
 * Has no members; any type can implement it to travel between screens.
 */
public interface ScreenParams {
    // This is a marker for different screen params that we pass between screens
}
