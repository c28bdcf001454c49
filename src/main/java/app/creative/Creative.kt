package app.creative

/**
 * One creative of a promo template: what the promo shows.
 */
abstract class Creative {
    abstract val data: CreativeData

    val id: String
        get() = data.id
}
