// Stand-in: the maker's game library's optional value (lib.core.game.Optional, also spelled lib.base.app.Result and lib.shared.core.ItemEvent in the code): a value, or none.
package lib.core.game

sealed class Optional<out T> {
    data class Some<out T>(val value: T) : Optional<T>()

    object None : Optional<Nothing>()
}
