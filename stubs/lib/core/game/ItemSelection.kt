// Stand-in: the maker's game library's level selection (lib.core.game.ItemSelection, also spelled lib.common.core, lib.core.app, sdk.core.game, shared.game.core in the code): the player's level, points and progress to the next level in percent.
package lib.core.game

data class ItemSelection(var level: Int = 0, var points: Int = 0, var progress: Int = 0)
