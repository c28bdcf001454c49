package app.screen.list;

/**
 * Marker interface.
 */
public interface ItemMarker {
}
