package app.inapp

/** A product the config names: its store id and its type ("subs" or "inapp"). */
data class InApp(
    val productId: String,
    val productType: String
)
