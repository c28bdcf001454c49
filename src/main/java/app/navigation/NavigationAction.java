/*
 * The two ways a navigator moves: push a screen or pop back.
 */
package app.navigation;

public enum NavigationAction {
    PUSH,
    POP;
}
