// Stand-in: the maker's game library's list item event: an item of a list that changed.
package shared.game.core

/** An item of a list that changed. */
data class ItemEvent<T>(val item: T)
