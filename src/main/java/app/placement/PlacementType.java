/*
 * Lists the two placement kinds a PlacementData can carry.
 */
package app.placement;

public enum PlacementType {
    FIXED_SET,
    REPEATED,
}
