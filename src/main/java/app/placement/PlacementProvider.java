/*
 * Gives access to a placement's shared PlacementData; FixedSetPlacement and RepeatedPlacement
 * implement it.
 */
package app.placement;

public interface PlacementProvider {

    PlacementData getData();

}
