/*
 * Empty type that every list item's data implements so a holder can bind it.
 */
package app.screen.list;

public interface ItemData {
}
